/*
 * Holds the order details screen's arguments in an untyped map under the keys "orderKey" and
 * "orderId". It converts them to and from a Bundle or a SavedStateHandle. fromBundle and
 * fromSavedStateHandle always put both keys, so a missing order becomes null and a missing id
 * becomes -1. The Builder copies or fills the map but has no setter for orderId. Built args
 * therefore read -1 unless they were copied from args that held an id.
 */
package club.dalvevan.gorkiybar.view.delivery.historyorders.orders;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import club.dalvevan.gorkiybar.models.OrderDelivery;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments of the order details screen: the order to show, absent when the screen is opened by order id.
 */
public class OrderDetailsFragmentArgs implements NavArgs {
  /**
   * Whether a key is present (containsKey) is tracked apart from its value, and equals and
   * toBundle depend on that.
   */
  private final HashMap arguments = new HashMap();

  private OrderDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OrderDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OrderDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OrderDetailsFragmentArgs __result = new OrderDetailsFragmentArgs();
    // Set before reading, so that a Parcelable OrderDelivery is unparceled with this class's class
    // loader.
    bundle.setClassLoader(OrderDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("orderKey")) {
      OrderDelivery orderKey;
      // The check is on the class, not the value, so it passes or throws the same way for every
      // bundle. A stored null casts to null.
      if (Parcelable.class.isAssignableFrom(OrderDelivery.class) || Serializable.class.isAssignableFrom(OrderDelivery.class)) {
        orderKey = (OrderDelivery) bundle.get("orderKey");
      } else {
        throw new UnsupportedOperationException(OrderDelivery.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("orderKey", orderKey);
    } else {
      __result.arguments.put("orderKey", null);
    }
    // The default of -1 covers a bundle without orderId.
    __result.arguments.put("orderId", bundle.getLong("orderId", -1L));
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OrderDetailsFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    OrderDetailsFragmentArgs __result = new OrderDetailsFragmentArgs();
    if (savedStateHandle.contains("orderKey")) {
      OrderDelivery orderKey;
      // SavedStateHandle returns whatever was stored. The cast to OrderDelivery happens when the
      // value is assigned, so a wrong type fails here.
      orderKey = savedStateHandle.get("orderKey");
      __result.arguments.put("orderKey", orderKey);
    } else {
      __result.arguments.put("orderKey", null);
    }
    Long orderId = savedStateHandle.get("orderId");
    // An absent or null id becomes -1, the same as in fromBundle.
    __result.arguments.put("orderId", orderId != null ? orderId : -1L);
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public OrderDelivery getOrderKey() {
    return (OrderDelivery) arguments.get("orderKey");
  }

  /** The id of the order to load, -1 when the order itself is given. */
  public long getOrderId() {
    Object orderId = arguments.get("orderId");
    // Falls back to -1 when the map lacks the key, as with args built by the Builder.
    return orderId != null ? (long) orderId : -1L;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("orderKey")) {
      OrderDelivery orderKey = (OrderDelivery) arguments.get("orderKey");
      // A null order still goes through putParcelable, so the key is written with a null value.
      if (Parcelable.class.isAssignableFrom(OrderDelivery.class) || orderKey == null) {
        __result.putParcelable("orderKey", Parcelable.class.cast(orderKey));
      } else if (Serializable.class.isAssignableFrom(OrderDelivery.class)) {
        __result.putSerializable("orderKey", Serializable.class.cast(orderKey));
      } else {
        throw new UnsupportedOperationException(OrderDelivery.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // Always written, so -1 survives a round trip through a Bundle.
    __result.putLong("orderId", getOrderId());
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("orderKey")) {
      OrderDelivery orderKey = (OrderDelivery) arguments.get("orderKey");
      __result.set("orderKey", orderKey);
    }
    __result.set("orderId", getOrderId());
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OrderDetailsFragmentArgs that = (OrderDetailsFragmentArgs) object;
    // Args that never had orderKey differ from args holding a null one, even though getOrderKey
    // returns null for both.
    if (arguments.containsKey("orderKey") != that.arguments.containsKey("orderKey")) {
      return false;
    }
    if (getOrderKey() != null ? !getOrderKey().equals(that.getOrderKey()) : that.getOrderKey() != null) {
      return false;
    }
    return getOrderId() == that.getOrderId();
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getOrderKey() != null ? getOrderKey().hashCode() : 0);
    // Folds the 64-bit id into an int the way Long.hashCode does. For example, -1 gives
    // 0xFFFFFFFF00000000 after the XOR, which casts to 0.
    result = 31 * result + (int) (getOrderId() ^ (getOrderId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "OrderDetailsFragmentArgs{"
        + "orderKey=" + getOrderKey()
        + ", orderId=" + getOrderId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull OrderDetailsFragmentArgs original) {
      // Copies the entries, so changes made through the Builder leave the original args untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public OrderDetailsFragmentArgs build() {
      // The constructor copies the map again, so setter calls made after build don't change the
      // built args.
      OrderDetailsFragmentArgs result = new OrderDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setOrderKey(@Nullable OrderDelivery orderKey) {
      this.arguments.put("orderKey", orderKey);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public OrderDelivery getOrderKey() {
      return (OrderDelivery) arguments.get("orderKey");
    }
  }
}
