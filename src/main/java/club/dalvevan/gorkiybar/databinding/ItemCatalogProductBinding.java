/*
 * Binds one product row from item_catalog_product: an image, a name, a description, a nettoProduct
 * text, old and new prices, a labels RecyclerView, an indicator view, a favorite image, and add
 * and count controls. inflate serves fresh rows; bind can also wrap an existing tree. bind
 * resolves eleven ids in a fixed order and treats the root itself as productContainer. It throws a
 * NullPointerException naming the first id that fails.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * Binding for item_catalog_product.
 */
public final class ItemCatalogProductBinding implements ViewBinding {
  /**
   * This is the same object as productContainer; both come from the single root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * addProductBtn is typed as an image view and countProductBtn as a text view, despite the Btn
   * suffix on both names.
   */
  @NonNull
  public final AppCompatImageView addProductBtn;

  @NonNull
  public final AppCompatTextView countProductBtn;

  @NonNull
  public final AppCompatImageView favoriteImage;

  /**
   * The indicator is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View indicator;

  /**
   * This is a nested list inside the row, found like any other child and not configured here.
   */
  @NonNull
  public final RecyclerView labelsRv;

  @NonNull
  public final AppCompatTextView nettoProduct;

  @NonNull
  public final AppCompatTextView newPrice;

  @NonNull
  public final AppCompatTextView oldPrice;

  /**
   * productContainer is never looked up by id. It is the root cast to ConstraintLayout, so a
   * change made through it is a change to getRoot's view.
   */
  @NonNull
  public final ConstraintLayout productContainer;

  @NonNull
  public final AppCompatTextView productDescription;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatTextView productName;

  /**
   * The constructor only stores the thirteen references; bind is the only caller and has already
   * rejected any null.
   */
  private ItemCatalogProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addProductBtn, @NonNull AppCompatTextView countProductBtn,
      @NonNull AppCompatImageView favoriteImage, @NonNull View indicator,
      @NonNull RecyclerView labelsRv, @NonNull AppCompatTextView nettoProduct,
      @NonNull AppCompatTextView newPrice, @NonNull AppCompatTextView oldPrice,
      @NonNull ConstraintLayout productContainer, @NonNull AppCompatTextView productDescription,
      @NonNull AppCompatImageView productImage, @NonNull AppCompatTextView productName) {
    this.rootView = rootView;
    this.addProductBtn = addProductBtn;
    this.countProductBtn = countProductBtn;
    this.favoriteImage = favoriteImage;
    this.indicator = indicator;
    this.labelsRv = labelsRv;
    this.nettoProduct = nettoProduct;
    this.newPrice = newPrice;
    this.oldPrice = oldPrice;
    this.productContainer = productContainer;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productName = productName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the row gets its layout params; when attachToParent is false,
    // the caller adds the view later.
    View root = inflater.inflate(R.layout.item_catalog_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogProductBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // Each lookup overwrites id before searching, so leaving through any break keeps exactly the
    // id that was not found.
    missingId: {
      id = R.id.addProductBtn;
      AppCompatImageView addProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (addProductBtn == null) {
        break missingId;
      }

      id = R.id.countProductBtn;
      AppCompatTextView countProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (countProductBtn == null) {
        break missingId;
      }

      id = R.id.favoriteImage;
      AppCompatImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = R.id.indicator;
      // Any View type is accepted for indicator; the only requirement is that a view with this id
      // exists.
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.labelsRv;
      RecyclerView labelsRv = ViewBindings.findChildViewById(rootView, id);
      if (labelsRv == null) {
        break missingId;
      }

      id = R.id.nettoProduct;
      AppCompatTextView nettoProduct = ViewBindings.findChildViewById(rootView, id);
      if (nettoProduct == null) {
        break missingId;
      }

      id = R.id.newPrice;
      AppCompatTextView newPrice = ViewBindings.findChildViewById(rootView, id);
      if (newPrice == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      AppCompatTextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      // There is no lookup here: the root is cast directly, so this step can never trigger the
      // break, and id still holds oldPrice's id. A root that is not a ConstraintLayout throws
      // ClassCastException before productDescription is searched.
      ConstraintLayout productContainer = (ConstraintLayout) rootView;

      id = R.id.productDescription;
      AppCompatTextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.productImage;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productName;
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as productContainer, so the two fields
      // share one object.
      return new ItemCatalogProductBinding((ConstraintLayout) rootView, addProductBtn,
          countProductBtn, favoriteImage, indicator, labelsRv, nettoProduct, newPrice, oldPrice,
          productContainer, productDescription, productImage, productName);
    }
    // If productImage and productName are both missing, only productImage is named, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
