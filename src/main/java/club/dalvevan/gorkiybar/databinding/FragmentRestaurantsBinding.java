/*
 * Gives typed access to the fragment_restaurants views: an empty-state text, a title, a
 * SwipeRefreshLayout, a RecyclerView and an included error block. The error block is wrapped in
 * its own LocalErrorBinding. inflate creates the tree and defers to bind. bind checks five ids in
 * a fixed order and either builds the binding or throws a NullPointerException for the first id it
 * cannot find.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * Binding for fragment_restaurants, the establishments tab.
 */
public final class FragmentRestaurantsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView restaurantsEmptyTv;

  /**
   * This is not a raw view but a nested binding made from the view with id restaurants_error, so
   * the error block's children are reached through it.
   */
  @NonNull
  public final LocalErrorBinding restaurantsError;

  @NonNull
  public final SwipeRefreshLayout restaurantsRefreshView;

  @NonNull
  public final RecyclerView restaurantsRv;

  @NonNull
  public final AppCompatTextView restaurantsTitle;

  private FragmentRestaurantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView restaurantsEmptyTv, @NonNull LocalErrorBinding restaurantsError,
      @NonNull SwipeRefreshLayout restaurantsRefreshView, @NonNull RecyclerView restaurantsRv,
      @NonNull AppCompatTextView restaurantsTitle) {
    this.rootView = rootView;
    this.restaurantsEmptyTv = restaurantsEmptyTv;
    this.restaurantsError = restaurantsError;
    this.restaurantsRefreshView = restaurantsRefreshView;
    this.restaurantsRv = restaurantsRv;
    this.restaurantsTitle = restaurantsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted; the parent is still supplied so the root gets
    // layout params that suit that parent's type.
    View root = inflater.inflate(R.layout.fragment_restaurants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantsBinding bind(@NonNull View rootView) {
    // This is reassigned before every lookup and read only after a failed one, to name the missing
    // view.
    int id;
    missingId: {
      id = R.id.restaurants_empty_tv;
      AppCompatTextView restaurantsEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsEmptyTv == null) {
        break missingId;
      }

      id = R.id.restaurants_error;
      // This is looked up as a plain View because it is only the root of the included block; its
      // typed children are left to LocalErrorBinding.bind.
      View restaurantsError = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsError == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so whatever it does happens before the refresh
      // view, list or title are checked.
      LocalErrorBinding bindingRestaurantsError = LocalErrorBinding.bind(restaurantsError);

      id = R.id.restaurants_refresh_view;
      SwipeRefreshLayout restaurantsRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsRefreshView == null) {
        break missingId;
      }

      id = R.id.restaurants_rv;
      RecyclerView restaurantsRv = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsRv == null) {
        break missingId;
      }

      id = R.id.restaurants_title;
      AppCompatTextView restaurantsTitle = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException, not the missing-view exception, if the layout's
      // root is not a ConstraintLayout.
      return new FragmentRestaurantsBinding((ConstraintLayout) rootView, restaurantsEmptyTv,
          bindingRestaurantsError, restaurantsRefreshView, restaurantsRv, restaurantsTitle);
    }
    // This is reached only through a break. If restaurants_title were absent after the other four
    // were found, the message would end with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
