/*
 * Binds the fragment_catalog layout. inflate builds the tree and bind resolves a
 * SwipeRefreshLayout, two RecyclerViews and an included empty-state block in that order, then
 * stores them in final fields through the private constructor. The first id that cannot be found
 * ends bind with a NullPointerException naming it.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

public final class FragmentCatalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout fragmentCatalogRefreshView;

  @NonNull
  public final RecyclerView fragmentCatalogRv;

  @NonNull
  public final RecyclerView fragmentCategoriesRv;

  /**
   * The included empty-state layout, held as its own binding; its child views are reached through
   * it. FragmentChangeEstablishmentBinding uses the same binding type.
   */
  @NonNull
  public final EmptyEstablishmentsBlockBinding restaurantsEmptyBlockLayout;

  private FragmentCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout fragmentCatalogRefreshView,
      @NonNull RecyclerView fragmentCatalogRv, @NonNull RecyclerView fragmentCategoriesRv,
      @NonNull EmptyEstablishmentsBlockBinding restaurantsEmptyBlockLayout) {
    this.rootView = rootView;
    this.fragmentCatalogRefreshView = fragmentCatalogRefreshView;
    this.fragmentCatalogRv = fragmentCatalogRv;
    this.fragmentCategoriesRv = fragmentCategoriesRv;
    this.restaurantsEmptyBlockLayout = restaurantsEmptyBlockLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies LayoutParams. Attaching happens through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    // id is updated before each lookup, so a break leaves it holding the id that was not found.
    missingId: {
      id = R.id.fragment_catalog_refresh_view;
      SwipeRefreshLayout fragmentCatalogRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCatalogRefreshView == null) {
        break missingId;
      }

      id = R.id.fragment_catalog_rv;
      RecyclerView fragmentCatalogRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCatalogRv == null) {
        break missingId;
      }

      id = R.id.fragment_categories_rv;
      RecyclerView fragmentCategoriesRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCategoriesRv == null) {
        break missingId;
      }

      id = R.id.restaurants_empty_block_layout;
      View restaurantsEmptyBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsEmptyBlockLayout == null) {
        break missingId;
      }
      // The empty block is bound right after its root is found, and the constructor receives this
      // nested binding instead of the raw view.
      EmptyEstablishmentsBlockBinding bindingRestaurantsEmptyBlockLayout = EmptyEstablishmentsBlockBinding.bind(restaurantsEmptyBlockLayout);

      // The cast requires the root passed to bind to be a ConstraintLayout. The two RecyclerView
      // arguments share a type, so swapping them would compile but bind the wrong lists.
      return new FragmentCatalogBinding((ConstraintLayout) rootView, fragmentCatalogRefreshView,
          fragmentCatalogRv, fragmentCategoriesRv, bindingRestaurantsEmptyBlockLayout);
    }
    // Example: if fragment_catalog_rv is absent, the second check breaks with id set to
    // R.id.fragment_catalog_rv, and the message ends with its resource name;
    // fragment_categories_rv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
