/*
 * Wraps an inflated restaurant_item tree. inflate reads the layout and passes its root to bind.
 * bind then finds eleven required children in a fixed order: text views, image views, two
 * containers, a RecyclerView, and one nested RestaurantDistanceBinding. The nested part is bound
 * through RestaurantDistanceBinding.bind, so its own checks run in the middle of this lookup. The
 * root and every part are stored once in final fields, and the binding refers only to the tree it
 * was built from.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * Binding for restaurant_item.
 */
public final class RestaurantItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat establishmentAddressContainer;

  /**
   * Only stored here; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView flexRv;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final FrameLayout logoContainer;

  @NonNull
  public final AppCompatTextView restaurantItemAddressTv;

  @NonNull
  public final AppCompatTextView restaurantItemDateTv;

  /**
   * A binding, not a view. Its text view is reached as restaurantItemDistance.restaurantDistanceTv
   * and its root through getRoot().
   */
  @NonNull
  public final RestaurantDistanceBinding restaurantItemDistance;

  @NonNull
  public final AppCompatImageView restaurantItemImage;

  @NonNull
  public final AppCompatTextView restaurantItemMessageTv;

  @NonNull
  public final AppCompatTextView restaurantItemTitleTv;

  @NonNull
  public final AppCompatImageView workTimeRestIv;

  private RestaurantItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat establishmentAddressContainer, @NonNull RecyclerView flexRv,
      @NonNull AppCompatImageView ivLogo, @NonNull FrameLayout logoContainer,
      @NonNull AppCompatTextView restaurantItemAddressTv,
      @NonNull AppCompatTextView restaurantItemDateTv,
      @NonNull RestaurantDistanceBinding restaurantItemDistance,
      @NonNull AppCompatImageView restaurantItemImage,
      @NonNull AppCompatTextView restaurantItemMessageTv,
      @NonNull AppCompatTextView restaurantItemTitleTv,
      @NonNull AppCompatImageView workTimeRestIv) {
    this.rootView = rootView;
    this.establishmentAddressContainer = establishmentAddressContainer;
    this.flexRv = flexRv;
    this.ivLogo = ivLogo;
    this.logoContainer = logoContainer;
    this.restaurantItemAddressTv = restaurantItemAddressTv;
    this.restaurantItemDateTv = restaurantItemDateTv;
    this.restaurantItemDistance = restaurantItemDistance;
    this.restaurantItemImage = restaurantItemImage;
    this.restaurantItemMessageTv = restaurantItemMessageTv;
    this.restaurantItemTitleTv = restaurantItemTitleTv;
    this.workTimeRestIv = workTimeRestIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.restaurant_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out with id naming that view. Lookups follow constructor-parameter
    // order, so of several missing views only the earliest is reported.
    missingId: {
      id = R.id.establishmentAddressContainer;
      LinearLayoutCompat establishmentAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (establishmentAddressContainer == null) {
        break missingId;
      }

      id = R.id.flexRv;
      RecyclerView flexRv = ViewBindings.findChildViewById(rootView, id);
      if (flexRv == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.logoContainer;
      FrameLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.restaurant_item_address_tv;
      AppCompatTextView restaurantItemAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemAddressTv == null) {
        break missingId;
      }

      id = R.id.restaurant_item_date_tv;
      AppCompatTextView restaurantItemDateTv = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemDateTv == null) {
        break missingId;
      }

      id = R.id.restaurant_item_distance;
      // Found as a plain View because its type is checked by the cast inside
      // RestaurantDistanceBinding.bind.
      View restaurantItemDistance = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemDistance == null) {
        break missingId;
      }
      // Failure here throws its own exception, and the later ids are never checked. If
      // restaurant_distance_tv is missing, the message names
      // club.dalvevan.gorkiybar:id/restaurant_distance_tv rather than an id of this layout.
      RestaurantDistanceBinding binding_restaurantItemDistance = RestaurantDistanceBinding.bind(restaurantItemDistance);

      id = R.id.restaurant_item_image;
      AppCompatImageView restaurantItemImage = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemImage == null) {
        break missingId;
      }

      id = R.id.restaurant_item_message_tv;
      AppCompatTextView restaurantItemMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemMessageTv == null) {
        break missingId;
      }

      id = R.id.restaurant_item_title_tv;
      AppCompatTextView restaurantItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemTitleTv == null) {
        break missingId;
      }

      id = R.id.workTimeRestIv;
      AppCompatImageView workTimeRestIv = ViewBindings.findChildViewById(rootView, id);
      if (workTimeRestIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise ClassCastException is thrown after all
      // lookups succeed.
      return new RestaurantItemBinding((ConstraintLayout) rootView, establishmentAddressContainer,
          flexRv, ivLogo, logoContainer, restaurantItemAddressTv, restaurantItemDateTv,
          binding_restaurantItemDistance, restaurantItemImage, restaurantItemMessageTv,
          restaurantItemTitleTv, workTimeRestIv);
    }
    // For a missing workTimeRestIv, the message ends in club.dalvevan.gorkiybar:id/workTimeRestIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
