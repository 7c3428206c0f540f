/*
 * Binds item_delivery_type. Its LinearLayoutCompat root, exposed both by getRoot and as
 * fragmentRestaurantsDistanceCont, must hold an image view with ID restaurant_delivery_type_iv and
 * a text view with ID restaurant_delivery_type_tv. inflate creates the tree, optionally adds it to
 * a parent, and passes the root to bind. bind checks the image first and the text second, and
 * throws a NullPointerException naming the first one it cannot find.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

public final class ItemDeliveryTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, with no lookup.
   */
  @NonNull
  public final LinearLayoutCompat fragmentRestaurantsDistanceCont;

  @NonNull
  public final AppCompatImageView restaurantDeliveryTypeIv;

  @NonNull
  public final AppCompatTextView restaurantDeliveryTypeTv;

  private ItemDeliveryTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat fragmentRestaurantsDistanceCont,
      @NonNull AppCompatImageView restaurantDeliveryTypeIv,
      @NonNull AppCompatTextView restaurantDeliveryTypeTv) {
    this.rootView = rootView;
    this.fragmentRestaurantsDistanceCont = fragmentRestaurantsDistanceCont;
    this.restaurantDeliveryTypeIv = restaurantDeliveryTypeIv;
    this.restaurantDeliveryTypeTv = restaurantDeliveryTypeTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_delivery_type, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast before the lookups, so a root that is not a LinearLayoutCompat throws
      // ClassCastException even when both children exist.
      LinearLayoutCompat fragmentRestaurantsDistanceCont = (LinearLayoutCompat) rootView;

      // id is updated before each lookup, so the message after the block names the view that
      // failed. If both children are missing, only restaurant_delivery_type_iv is reported,
      // because the block exits at the first null.
      id = R.id.restaurant_delivery_type_iv;
      AppCompatImageView restaurantDeliveryTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (restaurantDeliveryTypeIv == null) {
        break missingId;
      }

      id = R.id.restaurant_delivery_type_tv;
      AppCompatTextView restaurantDeliveryTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (restaurantDeliveryTypeTv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root is passed twice, as rootView and as the
      // container field.
      return new ItemDeliveryTypeBinding((LinearLayoutCompat) rootView,
          fragmentRestaurantsDistanceCont, restaurantDeliveryTypeIv, restaurantDeliveryTypeTv);
    }
    // getResourceName converts the stored ID into its package:type/entry name and throws
    // Resources.NotFoundException for an ID these resources do not hold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
