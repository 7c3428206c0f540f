/*
 * Wraps a restaurant_distance tree: a LinearLayoutCompat root with one text view. It is built
 * either by inflating the layout or by bind on an existing view. RestaurantItemBinding.bind uses
 * the latter for the view with id restaurant_item_distance, so that view has to satisfy this
 * class's checks.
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
 * Binding for restaurant_distance.
 */
public final class RestaurantDistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView restaurantDistanceTv;

  private RestaurantDistanceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView restaurantDistanceTv) {
    this.rootView = rootView;
    this.restaurantDistanceTv = restaurantDistanceTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.restaurant_distance, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDistanceBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // A break leaves id naming the missing view, which the message after the block reports.
    missingId: {
      id = R.id.restaurant_distance_tv;
      AppCompatTextView restaurantDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (restaurantDistanceTv == null) {
        break missingId;
      }

      // When called from RestaurantItemBinding, the view found there must be a LinearLayoutCompat,
      // or this cast throws ClassCastException.
      return new RestaurantDistanceBinding((LinearLayoutCompat) rootView, restaurantDistanceTv);
    }
    // A missing text view gives a message ending in
    // club.dalvevan.gorkiybar:id/restaurant_distance_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
