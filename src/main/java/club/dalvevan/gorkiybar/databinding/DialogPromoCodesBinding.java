/*
 * Binds dialog_promo_codes, a LinearLayoutCompat root with tvPromoCodesTitle, tvPromoCodesEmpty
 * and a container. bind looks up the three views in order and either builds the binding or throws
 * a NullPointerException naming the first absent id. The inflate overloads inflate the layout and
 * delegate to bind.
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
 * Binding for dialog_promo_codes.
 */
public final class DialogPromoCodesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvPromoCodesTitle;

  @NonNull
  public final AppCompatTextView tvPromoCodesEmpty;

  @NonNull
  public final LinearLayoutCompat promoCodesContainer;

  /**
   * Only bind reaches this constructor, with every argument already checked for null.
   */
  private DialogPromoCodesBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView tvPromoCodesTitle, @NonNull AppCompatTextView tvPromoCodesEmpty, @NonNull LinearLayoutCompat promoCodesContainer) {
    this.rootView = rootView;
    this.tvPromoCodesTitle = tvPromoCodesTitle;
    this.tvPromoCodesEmpty = tvPromoCodesEmpty;
    this.promoCodesContainer = promoCodesContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromoCodesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value, which bind casts to
    // LinearLayoutCompat.
    View root = inflater.inflate(R.layout.dialog_promo_codes, parent, false);
    // A null parent with a true flag throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromoCodesBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // On any break, control skips the return and reaches the throw with id set to the failed
    // lookup.
    missingId: {
      id = R.id.tvPromoCodesTitle;
      AppCompatTextView tvPromoCodesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCodesTitle == null) {
        break missingId;
      }

      id = R.id.tvPromoCodesEmpty;
      AppCompatTextView tvPromoCodesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCodesEmpty == null) {
        break missingId;
      }

      id = R.id.promoCodesContainer;
      LinearLayoutCompat promoCodesContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoCodesContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayoutCompat.
      return new DialogPromoCodesBinding((LinearLayoutCompat) rootView, tvPromoCodesTitle, tvPromoCodesEmpty, promoCodesContainer);
    }
    // For example, a layout without the container passes the first two lookups and reports a name
    // ending in id/promoCodesContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
