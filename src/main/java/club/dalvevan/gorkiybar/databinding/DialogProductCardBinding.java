/*
 * Binds dialog_product_card, whose root is a NestedScrollView, to eight views: an add button, a
 * description, an image, a modifications container, a netto text, a price, an IncrDecrView and a
 * title. The inflate overloads inflate the layout and pass its root to bind. bind looks the views
 * up in field order and stops at the first absent one, throwing a NullPointerException that names
 * it. Otherwise it builds a binding whose fields are all non-null.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

import club.dalvevan.gorkiybar.usecases.library.customviews.incrdecrview.IncrDecrView;

/**
 * Immutable holder: each view reference is fixed at construction and never reassigned.
 */
public final class DialogProductCardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton productCardAddBtn;

  @NonNull
  public final AppCompatTextView productCardDescription;

  @NonNull
  public final AppCompatImageView productCardImage;

  @NonNull
  public final LinearLayoutCompat productCardModifications;

  @NonNull
  public final AppCompatTextView productCardNetto;

  @NonNull
  public final AppCompatTextView productCardPrice;

  /**
   * The layout element with this id must be an IncrDecrView, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final IncrDecrView productCardQuantity;

  @NonNull
  public final AppCompatTextView productCardTitle;

  /**
   * Private constructor; bind supplies the arguments in the same order as the fields.
   */
  private DialogProductCardBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatButton productCardAddBtn, @NonNull AppCompatTextView productCardDescription, @NonNull AppCompatImageView productCardImage, @NonNull LinearLayoutCompat productCardModifications, @NonNull AppCompatTextView productCardNetto, @NonNull AppCompatTextView productCardPrice, @NonNull IncrDecrView productCardQuantity, @NonNull AppCompatTextView productCardTitle) {
    this.rootView = rootView;
    this.productCardAddBtn = productCardAddBtn;
    this.productCardDescription = productCardDescription;
    this.productCardImage = productCardImage;
    this.productCardModifications = productCardModifications;
    this.productCardNetto = productCardNetto;
    this.productCardPrice = productCardPrice;
    this.productCardQuantity = productCardQuantity;
    this.productCardTitle = productCardTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself; with true it would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_product_card, parent, false);
    // Needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductCardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path can still read the id of the failed
    // lookup.
    int id;
    // Any break leaves the block and falls through to the throw; only a full set of views reaches
    // the return.
    missingId: {
      // Lookups run in field order, and the first null stops the chain, so later views are not
      // checked.
      id = R.id.productCardAddBtn;
      // findChildViewById searches the root's descendants, not the root itself.
      AppCompatButton productCardAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (productCardAddBtn == null) {
        break missingId;
      }

      id = R.id.productCardDescription;
      AppCompatTextView productCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (productCardDescription == null) {
        break missingId;
      }

      id = R.id.productCardImage;
      AppCompatImageView productCardImage = ViewBindings.findChildViewById(rootView, id);
      if (productCardImage == null) {
        break missingId;
      }

      id = R.id.productCardModifications;
      LinearLayoutCompat productCardModifications = ViewBindings.findChildViewById(rootView, id);
      if (productCardModifications == null) {
        break missingId;
      }

      id = R.id.productCardNetto;
      AppCompatTextView productCardNetto = ViewBindings.findChildViewById(rootView, id);
      if (productCardNetto == null) {
        break missingId;
      }

      id = R.id.productCardPrice;
      AppCompatTextView productCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (productCardPrice == null) {
        break missingId;
      }

      id = R.id.productCardQuantity;
      IncrDecrView productCardQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productCardQuantity == null) {
        break missingId;
      }

      id = R.id.productCardTitle;
      AppCompatTextView productCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (productCardTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a NestedScrollView.
      return new DialogProductCardBinding((NestedScrollView) rootView, productCardAddBtn, productCardDescription, productCardImage, productCardModifications, productCardNetto, productCardPrice, productCardQuantity, productCardTitle);
    }
    // Resource name of the failed id; for example, it ends in id/productCardNetto when that view
    // is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
