/*
 * Gives typed access to the restaurant gallery layout: a ConstraintLayout root, a close image and
 * a RecyclerView. Both inflate overloads build the view tree and pass it to bind. bind finds each
 * child by id and either returns the binding or throws. bind can also wrap a tree that was
 * inflated elsewhere.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * Binding for fragment_restaurant_gallery.
 */
public final class FragmentRestaurantGalleryBinding implements ViewBinding {
  /**
   * This field is private and only leaves the class through getRoot, so callers get the root
   * already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView restaurantGalleryClose;

  @NonNull
  public final RecyclerView restaurantGalleryRv;

  private FragmentRestaurantGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView restaurantGalleryClose,
      @NonNull RecyclerView restaurantGalleryRv) {
    this.rootView = rootView;
    this.restaurantGalleryClose = restaurantGalleryClose;
    this.restaurantGalleryRv = restaurantGalleryRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root's layout params are not built for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; attaching is left to addView below, so attachToParent true
    // with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_restaurant_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantGalleryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the return, with id still
    // holding the id that was just searched.
    missingId: {
      id = R.id.restaurant_gallery_close;
      AppCompatImageView restaurantGalleryClose = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGalleryClose == null) {
        break missingId;
      }

      id = R.id.restaurant_gallery_rv;
      RecyclerView restaurantGalleryRv = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGalleryRv == null) {
        break missingId;
      }

      return new FragmentRestaurantGalleryBinding((ConstraintLayout) rootView,
          restaurantGalleryClose, restaurantGalleryRv);
    }
    // getResourceName gives the full name, for example
    // club.dalvevan.gorkiybar:id/restaurant_gallery_rv when the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
