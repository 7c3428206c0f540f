/*
 * Binds the item_promo_code layout: a LinearLayoutCompat root with three text views, an image
 * view, an edit text and two buttons. inflate builds the tree and calls bind. bind looks up all
 * seven children in field order and throws NullPointerException naming the first one it cannot
 * find, so a returned binding holds non-null references in every field. The binding adds no
 * listeners and sets no visibility, so the relation between btnAddPromo, btnDeletePromo and
 * ivPromoApplied is entirely the caller's to manage.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * Binding for item_promo_code.
 */
public final class ItemPromoCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvPromoTitle;

  @NonNull
  public final AppCompatImageView ivPromoApplied;

  @NonNull
  public final AppCompatEditText etPromoCode;

  /**
   * btnAddPromo and btnDeletePromo are separate required views. Both must be present in the layout
   * for bind to succeed, whichever one the caller shows.
   */
  @NonNull
  public final AppCompatButton btnAddPromo;

  @NonNull
  public final AppCompatButton btnDeletePromo;

  @NonNull
  public final AppCompatTextView tvPromoDescription;

  @NonNull
  public final AppCompatTextView tvSelectPromo;

  private ItemPromoCodeBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView tvPromoTitle, @NonNull AppCompatImageView ivPromoApplied, @NonNull AppCompatEditText etPromoCode, @NonNull AppCompatButton btnAddPromo, @NonNull AppCompatButton btnDeletePromo, @NonNull AppCompatTextView tvPromoDescription, @NonNull AppCompatTextView tvSelectPromo) {
    this.rootView = rootView;
    this.tvPromoTitle = tvPromoTitle;
    this.ivPromoApplied = ivPromoApplied;
    this.etPromoCode = etPromoCode;
    this.btnAddPromo = btnAddPromo;
    this.btnDeletePromo = btnDeletePromo;
    this.tvPromoDescription = tvPromoDescription;
    this.tvSelectPromo = tvSelectPromo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the item's own root, which bind casts. addView below
    // does the attaching when the caller asks for it.
    View root = inflater.inflate(R.layout.item_promo_code, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, since the parent may be null only when
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoCodeBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tvPromoTitle;
      AppCompatTextView tvPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoTitle == null) {
        break missingId;
      }

      id = R.id.ivPromoApplied;
      AppCompatImageView ivPromoApplied = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoApplied == null) {
        break missingId;
      }

      id = R.id.etPromoCode;
      AppCompatEditText etPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (etPromoCode == null) {
        break missingId;
      }

      id = R.id.btnAddPromo;
      AppCompatButton btnAddPromo = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPromo == null) {
        break missingId;
      }

      id = R.id.btnDeletePromo;
      AppCompatButton btnDeletePromo = ViewBindings.findChildViewById(rootView, id);
      if (btnDeletePromo == null) {
        break missingId;
      }

      id = R.id.tvPromoDescription;
      AppCompatTextView tvPromoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoDescription == null) {
        break missingId;
      }

      id = R.id.tvSelectPromo;
      AppCompatTextView tvSelectPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPromo == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayoutCompat; another root type fails with
      // ClassCastException.
      return new ItemPromoCodeBinding((LinearLayoutCompat) rootView, tvPromoTitle, ivPromoApplied, etPromoCode, btnAddPromo, btnDeletePromo, tvPromoDescription, tvSelectPromo);
    }
    // Reached only by a break from the block above, with id left at the failed lookup. For
    // example, it holds R.id.btnDeletePromo when the first four views exist but that button does
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
