/*
 * Binds the views of one catalog item layout: a card with an image, plus a content block showing
 * title, netto and price, and an add block with an amount and a plus icon. Either inflate overload
 * inflates R.layout.item_catalog and passes the root to bind. bind resolves the nine child views
 * by id in a fixed order and hands them, with the root, to the private constructor. A binding is
 * only ever returned with all nine fields set; the first id that finds nothing ends bind with a
 * NullPointerException naming it. The three-argument overload with attachToParent false gives a
 * root sized for the parent but not yet added to it.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dalvevan.gorkiybar.R;

public final class ItemCatalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemCatalogContentBlock;

  @NonNull
  public final AppCompatTextView itemCatalogContentBlockAddAmount;

  @NonNull
  public final ConstraintLayout itemCatalogContentBlockAddBlock;

  @NonNull
  public final AppCompatImageView itemCatalogContentBlockAddPlus;

  @NonNull
  public final AppCompatTextView itemCatalogContentBlockNetto;

  @NonNull
  public final AppCompatTextView itemCatalogContentBlockPrice;

  @NonNull
  public final AppCompatTextView itemCatalogContentBlockTitle;

  @NonNull
  public final CardView itemCatalogCv;

  @NonNull
  public final AppCompatImageView itemCatalogIv;

  /**
   * The constructor is private so that the only route to an instance is bind, which checks each
   * argument for null before calling it.
   */
  private ItemCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemCatalogContentBlock,
      @NonNull AppCompatTextView itemCatalogContentBlockAddAmount,
      @NonNull ConstraintLayout itemCatalogContentBlockAddBlock,
      @NonNull AppCompatImageView itemCatalogContentBlockAddPlus,
      @NonNull AppCompatTextView itemCatalogContentBlockNetto,
      @NonNull AppCompatTextView itemCatalogContentBlockPrice,
      @NonNull AppCompatTextView itemCatalogContentBlockTitle, @NonNull CardView itemCatalogCv,
      @NonNull AppCompatImageView itemCatalogIv) {
    this.rootView = rootView;
    this.itemCatalogContentBlock = itemCatalogContentBlock;
    this.itemCatalogContentBlockAddAmount = itemCatalogContentBlockAddAmount;
    this.itemCatalogContentBlockAddBlock = itemCatalogContentBlockAddBlock;
    this.itemCatalogContentBlockAddPlus = itemCatalogContentBlockAddPlus;
    this.itemCatalogContentBlockNetto = itemCatalogContentBlockNetto;
    this.itemCatalogContentBlockPrice = itemCatalogContentBlockPrice;
    this.itemCatalogContentBlockTitle = itemCatalogContentBlockTitle;
    this.itemCatalogCv = itemCatalogCv;
    this.itemCatalogIv = itemCatalogIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the item layout itself; parent, when given, only
    // determines the layout params applied to it.
    View root = inflater.inflate(R.layout.item_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in field order; with item_catalog_content_block_price and item_catalog_cv both
    // absent, the price check fails first, so the exception names the price view and the card is
    // never searched.
    missingId: {
      id = R.id.item_catalog_content_block;
      // findViewById searches rootView itself and all its descendants, so each view may sit at any
      // depth inside the item layout, including inside the card.
      ConstraintLayout itemCatalogContentBlock = rootView.findViewById(id);
      if (itemCatalogContentBlock == null) {
        break missingId;
      }

      id = R.id.item_catalog_content_block_add_amount;
      AppCompatTextView itemCatalogContentBlockAddAmount = rootView.findViewById(id);
      if (itemCatalogContentBlockAddAmount == null) {
        break missingId;
      }

      id = R.id.item_catalog_content_block_add_block;
      ConstraintLayout itemCatalogContentBlockAddBlock = rootView.findViewById(id);
      if (itemCatalogContentBlockAddBlock == null) {
        break missingId;
      }

      id = R.id.item_catalog_content_block_add_plus;
      AppCompatImageView itemCatalogContentBlockAddPlus = rootView.findViewById(id);
      if (itemCatalogContentBlockAddPlus == null) {
        break missingId;
      }

      id = R.id.item_catalog_content_block_netto;
      AppCompatTextView itemCatalogContentBlockNetto = rootView.findViewById(id);
      if (itemCatalogContentBlockNetto == null) {
        break missingId;
      }

      id = R.id.item_catalog_content_block_price;
      AppCompatTextView itemCatalogContentBlockPrice = rootView.findViewById(id);
      if (itemCatalogContentBlockPrice == null) {
        break missingId;
      }

      id = R.id.item_catalog_content_block_title;
      AppCompatTextView itemCatalogContentBlockTitle = rootView.findViewById(id);
      if (itemCatalogContentBlockTitle == null) {
        break missingId;
      }

      id = R.id.item_catalog_cv;
      CardView itemCatalogCv = rootView.findViewById(id);
      if (itemCatalogCv == null) {
        break missingId;
      }

      id = R.id.item_catalog_iv;
      AppCompatImageView itemCatalogIv = rootView.findViewById(id);
      if (itemCatalogIv == null) {
        break missingId;
      }

      // The root cast requires the item layout's top element to be a ConstraintLayout.
      return new ItemCatalogBinding((ConstraintLayout) rootView, itemCatalogContentBlock,
          itemCatalogContentBlockAddAmount, itemCatalogContentBlockAddBlock,
          itemCatalogContentBlockAddPlus, itemCatalogContentBlockNetto, itemCatalogContentBlockPrice,
          itemCatalogContentBlockTitle, itemCatalogCv, itemCatalogIv);
    }
    // The integer id is turned back into its resource name, such as package:id/item_catalog_iv, so
    // the failure points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
