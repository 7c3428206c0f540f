/*
 * Wraps one inflated item_promo_code_choice tree. Both inflate overloads read the layout and pass
 * its root to bind. bind finds the two text views below that root and builds the binding. The root
 * and the views sit in final fields set once by the private constructor, so each binding belongs
 * to exactly one view tree and bind is the only way to make one.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * Binding for item_promo_code_choice.
 */
public final class ItemPromoCodeChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvPromoChoiceTitle;

  @NonNull
  public final AppCompatTextView tvPromoChoiceDescription;

  private ItemPromoCodeChoiceBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView tvPromoChoiceTitle, @NonNull AppCompatTextView tvPromoChoiceDescription) {
    this.rootView = rootView;
    this.tvPromoChoiceTitle = tvPromoChoiceTitle;
    this.tvPromoChoiceDescription = tvPromoChoiceDescription;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoCodeChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have nothing to build layout params from, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoCodeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent instead of the new root. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_promo_code_choice, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoCodeChoiceBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // The title is checked before the description, so when both are absent only the title's id
      // is reported.
      id = R.id.tvPromoChoiceTitle;
      AppCompatTextView tvPromoChoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoChoiceTitle == null) {
        break missingId;
      }

      id = R.id.tvPromoChoiceDescription;
      AppCompatTextView tvPromoChoiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoChoiceDescription == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayoutCompat.
      return new ItemPromoCodeChoiceBinding((LinearLayoutCompat) rootView, tvPromoChoiceTitle, tvPromoChoiceDescription);
    }
    // getResourceName returns package:type/entry, so a missing title gives a message ending in
    // club.dalvevan.gorkiybar:id/tvPromoChoiceTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
