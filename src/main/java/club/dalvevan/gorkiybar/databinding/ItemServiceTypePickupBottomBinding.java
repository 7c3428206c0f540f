/*
 * Binds a linear pickup layout to typed fields. inflate builds the view tree from
 * item_service_type_pickup_bottom, optionally adds it to a parent, and hands the root to bind.
 * bind looks up the two text views by id and throws a NullPointerException naming the first id it
 * cannot find. The root also serves as pickupContainer, so that field and getRoot return the same
 * view.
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

public final class ItemServiceTypePickupBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat pickupContainer;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvPickupAddress;

  private ItemServiceTypePickupBottomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat pickupContainer, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvPickupAddress) {
    this.rootView = rootView;
    this.pickupContainer = pickupContainer;
    this.tvAddress = tvAddress;
    this.tvPickupAddress = tvPickupAddress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceTypePickupBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceTypePickupBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater size the root with the parent's
    // layout parameters without adding it. The add happens on the next lines, so when
    // attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.item_service_type_pickup_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceTypePickupBottomBinding bind(@NonNull View rootView) {
    // This cast sits outside the labeled block, so a root that is not a LinearLayoutCompat throws
    // ClassCastException instead of the missing-view message.
    LinearLayoutCompat pickupContainer = (LinearLayoutCompat) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv__address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_pickup_address;
      AppCompatTextView tvPickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupAddress == null) {
        break missingId;
      }

      return new ItemServiceTypePickupBottomBinding((LinearLayoutCompat) rootView, pickupContainer,
          tvAddress, tvPickupAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
