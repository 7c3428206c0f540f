/*
 * Binds the fragment_catalog_search layout to typed fields: a SearchLayout, a product
 * RecyclerView, a LinearLayoutCompat container and three included layouts, each wrapped in its own
 * binding. inflate builds the tree and hands it to bind, which checks six ids in a fixed order.
 * bind calls the private constructor only when all six are found. The first absent id is reported
 * through a NullPointerException carrying its resource name.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;
import club.dalvevan.gorkiybar.usecases.library.customviews.SearchLayout;

public final class FragmentCatalogSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Included layouts here, this one and the basket and toolbar fields, are exposed as nested
   * bindings, not as raw views.
   */
  @NonNull
  public final EmptyBlockBinding catalogEmptyBlockLayout;

  /**
   * A view type from the app's own customviews package; bind stores it as found and does no setup
   * on it.
   */
  @NonNull
  public final SearchLayout catalogSearchLayout;

  @NonNull
  public final BottomBasketContainerBinding fragmentCatalogBasket;

  /**
   * A separate lookup from fragmentCatalogBasket, so this container and the included basket layout
   * are two distinct views.
   */
  @NonNull
  public final LinearLayoutCompat fragmentCatalogBasketContainer;

  @NonNull
  public final ToolbarBinding searchCatalogToolbar;

  @NonNull
  public final RecyclerView searchProductsRv;

  private FragmentCatalogSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyBlockBinding catalogEmptyBlockLayout,
      @NonNull SearchLayout catalogSearchLayout,
      @NonNull BottomBasketContainerBinding fragmentCatalogBasket,
      @NonNull LinearLayoutCompat fragmentCatalogBasketContainer,
      @NonNull ToolbarBinding searchCatalogToolbar, @NonNull RecyclerView searchProductsRv) {
    this.rootView = rootView;
    this.catalogEmptyBlockLayout = catalogEmptyBlockLayout;
    this.catalogSearchLayout = catalogSearchLayout;
    this.fragmentCatalogBasket = fragmentCatalogBasket;
    this.fragmentCatalogBasketContainer = fragmentCatalogBasketContainer;
    this.searchCatalogToolbar = searchCatalogToolbar;
    this.searchProductsRv = searchProductsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root, not parent, reaches bind. parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_catalog_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    // Each id is assigned before its lookup, so after a break it names the view that was not
    // found.
    missingId: {
      id = R.id.catalog_empty_block_layout;
      View catalogEmptyBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (catalogEmptyBlockLayout == null) {
        break missingId;
      }
      // The nested binding is created before the later ids are checked, and the constructor
      // receives it instead of the raw view.
      EmptyBlockBinding bindingCatalogEmptyBlockLayout = EmptyBlockBinding.bind(catalogEmptyBlockLayout);

      // The R.id names here mix camelCase and snake_case; each one mirrors an android:id in the
      // layout, so renaming one requires renaming the other.
      id = R.id.catalogSearchLayout;
      SearchLayout catalogSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (catalogSearchLayout == null) {
        break missingId;
      }

      id = R.id.fragment_catalog_basket;
      View fragmentCatalogBasket = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCatalogBasket == null) {
        break missingId;
      }
      BottomBasketContainerBinding bindingFragmentCatalogBasket = BottomBasketContainerBinding.bind(fragmentCatalogBasket);

      id = R.id.fragment_catalog_basket_container;
      LinearLayoutCompat fragmentCatalogBasketContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCatalogBasketContainer == null) {
        break missingId;
      }

      id = R.id.searchCatalogToolbar;
      View searchCatalogToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchCatalogToolbar == null) {
        break missingId;
      }
      ToolbarBinding bindingSearchCatalogToolbar = ToolbarBinding.bind(searchCatalogToolbar);

      id = R.id.searchProductsRv;
      RecyclerView searchProductsRv = ViewBindings.findChildViewById(rootView, id);
      if (searchProductsRv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException. Arguments
      // follow the constructor's parameter order.
      return new FragmentCatalogSearchBinding((ConstraintLayout) rootView,
          bindingCatalogEmptyBlockLayout, catalogSearchLayout, bindingFragmentCatalogBasket,
          fragmentCatalogBasketContainer, bindingSearchCatalogToolbar, searchProductsRv);
    }
    // Example: if the empty block and the search layout exist but fragment_catalog_basket does
    // not, id was last set to R.id.fragment_catalog_basket, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
