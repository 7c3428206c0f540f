/*
 * Builds the NavDirections for the order-table screens. A static factory for each action creates
 * an object that pairs a fixed action id with its arguments. The arguments are kept by name in a
 * private map and copied into a new Bundle whenever the navigator asks for them. The main-screen
 * action carries an int, and each of the four payment actions carries one PaymentUi. Constructors
 * and setters reject null, so the map always holds every argument. Two directions are equal, and
 * hash alike, when their class, action id and argument values match.
 */
package club.dalvevan.gorkiybar;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import club.dalvevan.gorkiybar.models.ordertable.payment.PaymentUi;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Graph-wide actions of order_table_navigation.
 */
public class OrderTableNavigationDirections {
  /**
   * Private so the class only holds the static factories below.
   */
  private OrderTableNavigationDirections() {
  }

  @NonNull
  public static ToMainOrderTableFragment toMainOrderTableFragment(int currentFragment) {
    return new ToMainOrderTableFragment(currentFragment);
  }

  @NonNull
  public static ToPaymentOrderTableFragment toPaymentOrderTableFragment(@NonNull PaymentUi order) {
    return new ToPaymentOrderTableFragment(order);
  }

  @NonNull
  public static ToSchemePaymentOrderTableFragment toSchemePaymentOrderTableFragment(@NonNull PaymentUi order) {
    return new ToSchemePaymentOrderTableFragment(order);
  }

  @NonNull
  public static ToSchemeTipPaymentOrderTableFragment toSchemeTipPaymentOrderTableFragment(@NonNull PaymentUi order) {
    return new ToSchemeTipPaymentOrderTableFragment(order);
  }

  @NonNull
  public static ToTipPaymentOrderTableFragment toTipPaymentOrderTableFragment(@NonNull PaymentUi order) {
    return new ToTipPaymentOrderTableFragment(order);
  }

  /**
   * Directions to the main order-table screen with a single int argument under the key
   * "currentFragment".
   */
  public static class ToMainOrderTableFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value; the constructor always fills the one key, so the
     * getters and equals never meet a missing entry.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToMainOrderTableFragment(int currentFragment) {
      this.arguments.put("currentFragment", currentFragment);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMainOrderTableFragment setCurrentFragment(int currentFragment) {
      this.arguments.put("currentFragment", currentFragment);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changing it afterwards does not touch the stored
      // arguments.
      Bundle __result = new Bundle();
      if (arguments.containsKey("currentFragment")) {
        int currentFragment = (Integer) arguments.get("currentFragment");
        // Unboxed and written as a primitive int under the same key the map uses.
        __result.putInt("currentFragment", currentFragment);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_mainOrderTableFragment;
    }

    @SuppressWarnings("unchecked")
    public int getCurrentFragment() {
      // Unboxing a missing entry would throw NullPointerException; the constructor's put rules
      // that out.
      return (Integer) arguments.get("currentFragment");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Comparing classes instead of using instanceof keeps directions of different action classes
      // unequal even when their values match.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMainOrderTableFragment that = (ToMainOrderTableFragment) object;
      // Presence is compared first, so an entry held on only one side counts as a difference
      // before any value is read.
      if (arguments.containsKey("currentFragment") != that.arguments.containsKey("currentFragment")) {
        return false;
      }
      if (getCurrentFragment() != that.getCurrentFragment()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A 31-based mix with the argument first, then the action id: with currentFragment 2 the
      // first step gives 31 * 1 + 2 = 33, and the result is 31 * 33 + actionId = 1023 + actionId,
      // wrapping on int overflow.
      result = 31 * result + getCurrentFragment();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id and the argument, e.g.
      // ToMainOrderTableFragment(actionId=<id>){currentFragment=2}.
      return "ToMainOrderTableFragment(actionId=" + getActionId() + "){"
          + "currentFragment=" + getCurrentFragment()
          + "}";
    }
  }

  /**
   * Directions to the payment screen, carrying one PaymentUi under the key "order".
   */
  public static class ToPaymentOrderTableFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToPaymentOrderTableFragment(@NonNull PaymentUi order) {
      // @NonNull is only an annotation, so Java callers can still pass null; this check throws at
      // creation instead.
      if (order == null) {
        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("order", order);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToPaymentOrderTableFragment setOrder(@NonNull PaymentUi order) {
      if (order == null) {
        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("order", order);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("order")) {
        PaymentUi order = (PaymentUi) arguments.get("order");
        // The class checks give the same answer on every call. A Parcelable PaymentUi goes in with
        // putParcelable, which wins when the type is both Parcelable and Serializable. A null
        // order would also take this branch, since Class.cast accepts null, but the null checks
        // keep that from arising.
        if (Parcelable.class.isAssignableFrom(PaymentUi.class) || order == null) {
          __result.putParcelable("order", Parcelable.class.cast(order));
        } else if (Serializable.class.isAssignableFrom(PaymentUi.class)) {
          // Used only when PaymentUi is Serializable but not Parcelable.
          __result.putSerializable("order", Serializable.class.cast(order));
        } else {
          // This surfaces only when arguments are requested, not when the directions are created.
          throw new UnsupportedOperationException(PaymentUi.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_paymentOrderTableFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentUi getOrder() {
      // Returns the stored instance itself, not a copy.
      return (PaymentUi) arguments.get("order");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToPaymentOrderTableFragment that = (ToPaymentOrderTableFragment) object;
      if (arguments.containsKey("order") != that.arguments.containsKey("order")) {
        return false;
      }
      // Null-aware comparison that leaves equality of the order to PaymentUi.equals.
      if (getOrder() != null ? !getOrder().equals(that.getOrder()) : that.getOrder() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A null order would hash as 0; otherwise PaymentUi.hashCode decides, matching how equals
      // compares it.
      result = 31 * result + (getOrder() != null ? getOrder().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Appends the order's own toString output.
      return "ToPaymentOrderTableFragment(actionId=" + getActionId() + "){"
          + "order=" + getOrder()
          + "}";
    }
  }

  /**
   * Same shape as ToPaymentOrderTableFragment, carrying one PaymentUi under "order"; only the
   * action id differs.
   */
  public static class ToSchemePaymentOrderTableFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToSchemePaymentOrderTableFragment(@NonNull PaymentUi order) {
      // Throws IllegalArgumentException for null, so the map always holds an order.
      if (order == null) {
        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("order", order);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToSchemePaymentOrderTableFragment setOrder(@NonNull PaymentUi order) {
      if (order == null) {
        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("order", order);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("order")) {
        PaymentUi order = (PaymentUi) arguments.get("order");
        // Parcelable is tried before Serializable; the chosen branch depends only on the PaymentUi
        // type, so it is the same for every call.
        if (Parcelable.class.isAssignableFrom(PaymentUi.class) || order == null) {
          __result.putParcelable("order", Parcelable.class.cast(order));
        } else if (Serializable.class.isAssignableFrom(PaymentUi.class)) {
          __result.putSerializable("order", Serializable.class.cast(order));
        } else {
          throw new UnsupportedOperationException(PaymentUi.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This is the only value that differs from ToPaymentOrderTableFragment; equals still fails
      // between the two because of the class check.
      return R.id.to_schemePaymentOrderTableFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentUi getOrder() {
      // @NonNull holds because the constructor and setter refuse null.
      return (PaymentUi) arguments.get("order");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToSchemePaymentOrderTableFragment that = (ToSchemePaymentOrderTableFragment) object;
      if (arguments.containsKey("order") != that.arguments.containsKey("order")) {
        return false;
      }
      if (getOrder() != null ? !getOrder().equals(that.getOrder()) : that.getOrder() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The hash follows equals: the order's hash first, then the action id, both mixed with 31.
      result = 31 * result + (getOrder() != null ? getOrder().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToSchemePaymentOrderTableFragment(actionId=" + getActionId() + "){"
          + "order=" + getOrder()
          + "}";
    }
  }

  /**
   * Directions to the scheme tip payment screen, also carrying one PaymentUi under "order".
   */
  public static class ToSchemeTipPaymentOrderTableFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToSchemeTipPaymentOrderTableFragment(@NonNull PaymentUi order) {
      if (order == null) {
        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("order", order);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToSchemeTipPaymentOrderTableFragment setOrder(@NonNull PaymentUi order) {
      // Same null rule as the constructor, so no setter call can leave the map without an order.
      if (order == null) {
        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("order", order);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true after construction, since the order key is put before the object is returned.
      if (arguments.containsKey("order")) {
        PaymentUi order = (PaymentUi) arguments.get("order");
        if (Parcelable.class.isAssignableFrom(PaymentUi.class) || order == null) {
          __result.putParcelable("order", Parcelable.class.cast(order));
        } else if (Serializable.class.isAssignableFrom(PaymentUi.class)) {
          __result.putSerializable("order", Serializable.class.cast(order));
        } else {
          throw new UnsupportedOperationException(PaymentUi.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_schemeTipPaymentOrderTableFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentUi getOrder() {
      return (PaymentUi) arguments.get("order");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToSchemeTipPaymentOrderTableFragment that = (ToSchemeTipPaymentOrderTableFragment) object;
      if (arguments.containsKey("order") != that.arguments.containsKey("order")) {
        return false;
      }
      // Equality needs the same class, an equal order and the same action id.
      if (getOrder() != null ? !getOrder().equals(that.getOrder()) : that.getOrder() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getOrder() != null ? getOrder().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToSchemeTipPaymentOrderTableFragment(actionId=" + getActionId() + "){"
          + "order=" + getOrder()
          + "}";
    }
  }

  /**
   * Directions to the tip payment screen with one PaymentUi under "order".
   */
  public static class ToTipPaymentOrderTableFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToTipPaymentOrderTableFragment(@NonNull PaymentUi order) {
      if (order == null) {
        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("order", order);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToTipPaymentOrderTableFragment setOrder(@NonNull PaymentUi order) {
      if (order == null) {
        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
      }
      // Replaces the previous order rather than adding a second entry, since the map key stays
      // "order".
      this.arguments.put("order", order);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each call returns a new Bundle that holds just the "order" entry.
      Bundle __result = new Bundle();
      if (arguments.containsKey("order")) {
        PaymentUi order = (PaymentUi) arguments.get("order");
        if (Parcelable.class.isAssignableFrom(PaymentUi.class) || order == null) {
          __result.putParcelable("order", Parcelable.class.cast(order));
        } else if (Serializable.class.isAssignableFrom(PaymentUi.class)) {
          __result.putSerializable("order", Serializable.class.cast(order));
        } else {
          throw new UnsupportedOperationException(PaymentUi.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed for each class; the navigator looks this id up in the graph to find where to go.
      return R.id.to_tipPaymentOrderTableFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentUi getOrder() {
      return (PaymentUi) arguments.get("order");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToTipPaymentOrderTableFragment that = (ToTipPaymentOrderTableFragment) object;
      if (arguments.containsKey("order") != that.arguments.containsKey("order")) {
        return false;
      }
      if (getOrder() != null ? !getOrder().equals(that.getOrder()) : that.getOrder() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getOrder() != null ? getOrder().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToTipPaymentOrderTableFragment(actionId=" + getActionId() + "){"
          + "order=" + getOrder()
          + "}";
    }
  }
}
