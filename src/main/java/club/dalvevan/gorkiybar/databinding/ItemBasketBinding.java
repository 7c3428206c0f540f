/*
 * Groups the views of the item_basket layout: description, price and title text views plus an
 * IncrDecrView, under a ConstraintLayout root. The inflate overloads create the tree, optionally
 * attach it, and call bind. bind fetches the four children by ID in field order, stops at the
 * first one missing, and raises an exception naming it. The binding's fields give later code
 * direct, non-null access to each view.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;
import club.dalvevan.gorkiybar.usecases.library.customviews.incrdecrview.IncrDecrView;

public final class ItemBasketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemBasketContentBlockDescription;

  @NonNull
  public final AppCompatTextView itemBasketContentBlockPrice;

  @NonNull
  public final AppCompatTextView itemBasketContentBlockTitle;

  /**
   * Its name follows the ID item_catalog_content_block_quantity rather than the item_basket prefix
   * of the other views, so search for that ID in the layout.
   */
  @NonNull
  public final IncrDecrView itemCatalogContentBlockQuantity;

  private ItemBasketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemBasketContentBlockDescription,
      @NonNull AppCompatTextView itemBasketContentBlockPrice,
      @NonNull AppCompatTextView itemBasketContentBlockTitle,
      @NonNull IncrDecrView itemCatalogContentBlockQuantity) {
    this.rootView = rootView;
    this.itemBasketContentBlockDescription = itemBasketContentBlockDescription;
    this.itemBasketContentBlockPrice = itemBasketContentBlockPrice;
    this.itemBasketContentBlockTitle = itemBasketContentBlockTitle;
    this.itemCatalogContentBlockQuantity = itemCatalogContentBlockQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach gives a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater leaves the view unattached even with a parent; addView attaches it when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasketBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // Lookups run as description, price, title, quantity. For example, with price absent, id
    // equals R.id.item_basket_content_block_price when the block is left, and title and quantity
    // are never searched.
    missingId: {
      id = R.id.item_basket_content_block_description;
      AppCompatTextView itemBasketContentBlockDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketContentBlockDescription == null) {
        break missingId;
      }

      id = R.id.item_basket_content_block_price;
      AppCompatTextView itemBasketContentBlockPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketContentBlockPrice == null) {
        break missingId;
      }

      id = R.id.item_basket_content_block_title;
      AppCompatTextView itemBasketContentBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketContentBlockTitle == null) {
        break missingId;
      }

      id = R.id.item_catalog_content_block_quantity;
      // findChildViewById is generic, so the type is checked only when the result is assigned. A
      // view of another class under this ID throws ClassCastException rather than causing the
      // break.
      IncrDecrView itemCatalogContentBlockQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogContentBlockQuantity == null) {
        break missingId;
      }

      // Reached only when all four views are found; the root must be a ConstraintLayout or the
      // cast throws.
      return new ItemBasketBinding((ConstraintLayout) rootView,
          itemBasketContentBlockDescription, itemBasketContentBlockPrice,
          itemBasketContentBlockTitle, itemCatalogContentBlockQuantity);
    }
    // Converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
