/*
 * Binds the item_points layout: a ConstraintLayout root with an edit text, etBonus, and two text
 * views. inflate builds the view tree and hands it to bind, which looks up etBonus,
 * tvPointsAvailable and tvPointsDescription in that order. Either all three are found and a
 * binding is returned, or bind throws NullPointerException naming the first id it could not find.
 * The binding reads and writes no text; input in etBonus is for the caller to handle.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * Binding for item_points.
 */
public final class ItemPointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etBonus;

  @NonNull
  public final AppCompatTextView tvPointsAvailable;

  @NonNull
  public final AppCompatTextView tvPointsDescription;

  private ItemPointsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText etBonus,
      @NonNull AppCompatTextView tvPointsAvailable,
      @NonNull AppCompatTextView tvPointsDescription) {
    this.rootView = rootView;
    this.etBonus = etBonus;
    this.tvPointsAvailable = tvPointsAvailable;
    this.tvPointsDescription = tvPointsDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the item root even when a parent is given.
    // Attachment waits for the addView call.
    View root = inflater.inflate(R.layout.item_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.etBonus;
      AppCompatEditText etBonus = ViewBindings.findChildViewById(rootView, id);
      if (etBonus == null) {
        break missingId;
      }

      id = R.id.tvPointsAvailable;
      AppCompatTextView tvPointsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsAvailable == null) {
        break missingId;
      }

      id = R.id.tvPointsDescription;
      AppCompatTextView tvPointsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsDescription == null) {
        break missingId;
      }

      // ClassCastException here means the view given to bind is not a ConstraintLayout, even if it
      // contains all three ids.
      return new ItemPointsBinding((ConstraintLayout) rootView, etBonus, tvPointsAvailable,
          tvPointsDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
