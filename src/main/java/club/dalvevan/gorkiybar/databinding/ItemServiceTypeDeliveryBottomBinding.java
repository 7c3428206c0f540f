/*
 * Binds the delivery bottom layout: an address container, edit fields for address, apartment,
 * entrance and floor, and their hint and label text views, all under a ConstraintLayout root.
 * inflate builds the tree and calls bind, which checks ten child ids in a fixed order and throws
 * on the first absent one. The root is stored twice, as rootView and as deliveryContainer, since
 * bind takes deliveryContainer from rootView itself instead of searching for it.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

public final class ItemServiceTypeDeliveryBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintAddressContainer;

  /**
   * This is the same object as rootView. No id lookup is made for it, so it can never be reported
   * missing.
   */
  @NonNull
  public final ConstraintLayout deliveryContainer;

  @NonNull
  public final AppCompatEditText etAddress;

  @NonNull
  public final AppCompatEditText etApartment;

  @NonNull
  public final AppCompatEditText etEntrance;

  @NonNull
  public final AppCompatEditText etFloor;

  @NonNull
  public final AppCompatTextView fragmentCheckoutTvApartmentHint;

  @NonNull
  public final AppCompatTextView fragmentCheckoutTvEntranceHint;

  @NonNull
  public final AppCompatTextView fragmentCheckoutTvFloorHint;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvObtainingAddressHint;

  private ItemServiceTypeDeliveryBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintAddressContainer,
      @NonNull ConstraintLayout deliveryContainer, @NonNull AppCompatEditText etAddress,
      @NonNull AppCompatEditText etApartment, @NonNull AppCompatEditText etEntrance,
      @NonNull AppCompatEditText etFloor,
      @NonNull AppCompatTextView fragmentCheckoutTvApartmentHint,
      @NonNull AppCompatTextView fragmentCheckoutTvEntranceHint,
      @NonNull AppCompatTextView fragmentCheckoutTvFloorHint, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvObtainingAddressHint) {
    this.rootView = rootView;
    this.constraintAddressContainer = constraintAddressContainer;
    this.deliveryContainer = deliveryContainer;
    this.etAddress = etAddress;
    this.etApartment = etApartment;
    this.etEntrance = etEntrance;
    this.etFloor = etFloor;
    this.fragmentCheckoutTvApartmentHint = fragmentCheckoutTvApartmentHint;
    this.fragmentCheckoutTvEntranceHint = fragmentCheckoutTvEntranceHint;
    this.fragmentCheckoutTvFloorHint = fragmentCheckoutTvFloorHint;
    this.tvAddress = tvAddress;
    this.tvObtainingAddressHint = tvObtainingAddressHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceTypeDeliveryBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceTypeDeliveryBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. attachToParent decides the addView
    // below, and with a null parent it must be false.
    View root = inflater.inflate(R.layout.item_service_type_delivery_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceTypeDeliveryBottomBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so the code after the block can name whichever view was
    // missing. The block either returns or falls through to the throw.
    missingId: {
      id = R.id.constraintAddressContainer;
      ConstraintLayout constraintAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintAddressContainer == null) {
        break missingId;
      }

      // The root itself is the delivery container, so it is cast rather than searched for.
      // findChildViewById only searches below rootView and would not find it.
      ConstraintLayout deliveryContainer = (ConstraintLayout) rootView;

      id = R.id.etAddress;
      AppCompatEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      // From here on the resource ids use snake_case while the fields are camelCase; for example,
      // R.id.et_apartment fills etApartment. Renaming an id in the layout changes which constant
      // must be used here.
      id = R.id.et_apartment;
      AppCompatEditText etApartment = ViewBindings.findChildViewById(rootView, id);
      if (etApartment == null) {
        break missingId;
      }

      id = R.id.et_entrance;
      AppCompatEditText etEntrance = ViewBindings.findChildViewById(rootView, id);
      if (etEntrance == null) {
        break missingId;
      }

      id = R.id.et_floor;
      AppCompatEditText etFloor = ViewBindings.findChildViewById(rootView, id);
      if (etFloor == null) {
        break missingId;
      }

      // Each hint lookup is typed AppCompatTextView. A view of another class under this id makes
      // the assignment throw ClassCastException.
      id = R.id.fragment_checkout_tv_apartment_hint;
      AppCompatTextView fragmentCheckoutTvApartmentHint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCheckoutTvApartmentHint == null) {
        break missingId;
      }

      id = R.id.fragment_checkout_tv_entrance_hint;
      AppCompatTextView fragmentCheckoutTvEntranceHint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCheckoutTvEntranceHint == null) {
        break missingId;
      }

      id = R.id.fragment_checkout_tv_floor_hint;
      AppCompatTextView fragmentCheckoutTvFloorHint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCheckoutTvFloorHint == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_obtaining_address_hint;
      AppCompatTextView tvObtainingAddressHint = ViewBindings.findChildViewById(rootView, id);
      if (tvObtainingAddressHint == null) {
        break missingId;
      }

      // deliveryContainer is passed both as the root and as the container field, so getRoot and
      // deliveryContainer return the same view.
      return new ItemServiceTypeDeliveryBottomBinding(deliveryContainer,
          constraintAddressContainer, deliveryContainer, etAddress, etApartment, etEntrance,
          etFloor, fragmentCheckoutTvApartmentHint, fragmentCheckoutTvEntranceHint,
          fragmentCheckoutTvFloorHint, tvAddress, tvObtainingAddressHint);
    }
    // For example, if the layout lacks tv_address, id still holds R.id.tv_address here and the
    // message ends with that resource's full name. tv_obtaining_address_hint is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
