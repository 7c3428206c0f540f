/*
 * Builds the NavDirections the checkout screen navigates with. Actions without arguments return an
 * ActionOnlyNavDirections that holds just the action id. Actions with arguments return a nested
 * class that keeps each value in a HashMap under its argument name, turns the values into a Bundle
 * in getArguments, and names the action in getActionId. The to* methods and the
 * actionOrdersFragment* methods only forward to MainNavigationDirections, so they return exactly
 * what that class builds. A caller picks a factory, may change values through setters that return
 * the same object for chaining, and then navigates with the result.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import club.dalvevan.gorkiybar.MainNavigationDirections;
import club.dalvevan.gorkiybar.R;
import club.dalvevan.gorkiybar.model.network.dtos.PrivateNotificationsObject;
import club.dalvevan.gorkiybar.models.OrderDelivery;
import club.dalvevan.gorkiybar.models.OrderResponseObject;
import club.dalvevan.gorkiybar.models.basket.BasketItem;
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse;
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject;
import club.dalvevan.gorkiybar.ui.screens.establishmentdetails.WorkTimeType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation actions of the checkout screen, plus the graph-wide actions of main_navigation.
 */
public class CheckoutFragmentDirections {
  /**
   * Private so the class is never instantiated; everything is reached through the static methods.
   */
  private CheckoutFragmentDirections() {
  }

  /**
   * No arguments, so the returned object yields an empty Bundle from getArguments.
   */
  @NonNull
  public static NavDirections actionCheckoutFragmentToDeliveryDestinationFragment() {
    return new ActionOnlyNavDirections(R.id.action_checkoutFragment_to_deliveryDestinationFragment);
  }

  /**
   * order may be null; the null is still stored and written to the Bundle, so the "order" key is
   * present either way.
   */
  @NonNull
  public static ActionCheckoutFragmentToPaymentFragment actionCheckoutFragmentToPaymentFragment(@Nullable OrderResponseObject order, boolean isWebPayment) {
    return new ActionCheckoutFragmentToPaymentFragment(order, isWebPayment);
  }

  /**
   * orderId travels as a long, so ids above Integer.MAX_VALUE keep their full value.
   */
  @NonNull
  public static ActionCheckoutFragmentToOrderDetailsFragment actionCheckoutFragmentToOrderDetailsFragment(long orderId) {
    return new ActionCheckoutFragmentToOrderDetailsFragment(orderId);
  }

  /**
   * establishmentId is stored boxed as an Integer in the returned object and unboxed again when
   * read.
   */
  @NonNull
  public static ActionCheckoutFragmentToPromoBottomDialog actionCheckoutFragmentToPromoBottomDialog(int establishmentId) {
    return new ActionCheckoutFragmentToPromoBottomDialog(establishmentId);
  }

  @NonNull
  public static NavDirections actionCheckoutFragmentToNovaPoshtaDialog() {
    return new ActionOnlyNavDirections(R.id.action_checkoutFragment_to_novaPoshtaDialog);
  }

  /**
   * isFromCheckout is stored as given; false is a real value written to the Bundle, not an absent
   * argument.
   */
  @NonNull
  public static ActionCheckoutFragmentToBankCardsGraph actionCheckoutFragmentToBankCardsGraph(boolean isFromCheckout) {
    return new ActionCheckoutFragmentToBankCardsGraph(isFromCheckout);
  }

  @NonNull
  public static ActionCheckoutFragmentToChangeEstablishmentFragment actionCheckoutFragmentToChangeEstablishmentFragment(int establishmentId) {
    return new ActionCheckoutFragmentToChangeEstablishmentFragment(establishmentId);
  }

  /**
   * Both values must be non-null; otherwise the returned object's constructor throws
   * IllegalArgumentException.
   */
  @NonNull
  public static ActionCheckoutFragmentToServiceNotAvailableDialog actionCheckoutFragmentToServiceNotAvailableDialog(@NonNull EstablishmentDeliveryObject establishment, @NonNull WorkTimeType workTimeType) {
    return new ActionCheckoutFragmentToServiceNotAvailableDialog(establishment, workTimeType);
  }

  /**
   * From here on, each method forwards to MainNavigationDirections unchanged, so the result is
   * whatever that class builds for the same call.
   */
  @NonNull
  public static NavDirections toNewsFragment() {
    return MainNavigationDirections.toNewsFragment();
  }

  @NonNull
  public static NavDirections toBonusCard() {
    return MainNavigationDirections.toBonusCard();
  }

  /**
   * Returns the concrete MainNavigationDirections type instead of NavDirections, so whatever that
   * type adds stays reachable without a cast.
   */
  @NonNull
  public static MainNavigationDirections.ToFragmentProfile toFragmentProfile() {
    return MainNavigationDirections.toFragmentProfile();
  }

  @NonNull
  public static NavDirections toGeneralFragment() {
    return MainNavigationDirections.toGeneralFragment();
  }

  @NonNull
  public static NavDirections toOrdersFragment() {
    return MainNavigationDirections.toOrdersFragment();
  }

  @NonNull
  public static MainNavigationDirections.ToOrdersViewPagerFragment toOrdersViewPagerFragment() {
    return MainNavigationDirections.toOrdersViewPagerFragment();
  }

  @NonNull
  public static NavDirections toOrdersViewPagerNavFragment() {
    return MainNavigationDirections.toOrdersViewPagerNavFragment();
  }

  @NonNull
  public static NavDirections toRestaurantsFragment() {
    return MainNavigationDirections.toRestaurantsFragment();
  }

  @NonNull
  public static NavDirections toRestaurantFragment() {
    return MainNavigationDirections.toRestaurantFragment();
  }

  @NonNull
  public static NavDirections toDeliveryFragment() {
    return MainNavigationDirections.toDeliveryFragment();
  }

  @NonNull
  public static NavDirections toPageNotFoundFragment() {
    return MainNavigationDirections.toPageNotFoundFragment();
  }

  @NonNull
  public static NavDirections toFragmentNoInternet() {
    return MainNavigationDirections.toFragmentNoInternet();
  }

  @NonNull
  public static NavDirections toFragmentTechWorks() {
    return MainNavigationDirections.toFragmentTechWorks();
  }

  @NonNull
  public static MainNavigationDirections.ActionOrdersFragmentToOrderDetailsFragment actionOrdersFragmentToOrderDetailsFragment(@NonNull OrderDelivery orderKey) {
    return MainNavigationDirections.actionOrdersFragmentToOrderDetailsFragment(orderKey);
  }

  @NonNull
  public static NavDirections toMoneyBoxFragment() {
    return MainNavigationDirections.toMoneyBoxFragment();
  }

  @NonNull
  public static MainNavigationDirections.ToPrivateNotificationDetailsBottomSheet toPrivateNotificationDetailsBottomSheet(@Nullable PrivateNotificationsObject privateNotifications) {
    return MainNavigationDirections.toPrivateNotificationDetailsBottomSheet(privateNotifications);
  }

  /**
   * All five values pass through in the same order. position and the two flags are primitives, so
   * only product and basketItem can be null.
   */
  @NonNull
  public static MainNavigationDirections.ToProductBottomDialog toProductBottomDialog(@Nullable ProductResponse product, @Nullable BasketItem basketItem, int position, boolean recommended, boolean isFavorite) {
    return MainNavigationDirections.toProductBottomDialog(product, basketItem, position, recommended, isFavorite);
  }

  @NonNull
  public static NavDirections toBasketFragment() {
    return MainNavigationDirections.toBasketFragment();
  }

  @NonNull
  public static MainNavigationDirections.ActionOrdersFragmentToOrderStatusBottomSheetDialog actionOrdersFragmentToOrderStatusBottomSheetDialog(@NonNull OrderDelivery orderDelivery) {
    return MainNavigationDirections.actionOrdersFragmentToOrderStatusBottomSheetDialog(orderDelivery);
  }

  @NonNull
  public static NavDirections toDeliveryMapFragment() {
    return MainNavigationDirections.toDeliveryMapFragment();
  }

  /**
   * Passes the establishment, the location flag and the category id through in that order.
   */
  @NonNull
  public static MainNavigationDirections.ToCatalogLoaderFragment toCatalogLoaderFragment(@NonNull EstablishmentDeliveryObject establishmentDeliveryObject, boolean checkUserLocation, int categoryId) {
    return MainNavigationDirections.toCatalogLoaderFragment(establishmentDeliveryObject, checkUserLocation, categoryId);
  }

  @NonNull
  public static NavDirections toRateDeliveryFragment() {
    return MainNavigationDirections.toRateDeliveryFragment();
  }

  @NonNull
  public static MainNavigationDirections.ToOrderStatusBottomSheetDialog toOrderStatusBottomSheetDialog(@NonNull OrderDelivery orderDelivery) {
    return MainNavigationDirections.toOrderStatusBottomSheetDialog(orderDelivery);
  }

  @NonNull
  public static MainNavigationDirections.ToTabPdfMenuFragment toTabPdfMenuFragment(@Nullable String pdfMenu, int restaurantId) {
    return MainNavigationDirections.toTabPdfMenuFragment(pdfMenu, restaurantId);
  }

  /**
   * The payment action: it carries order and isWebPayment, which the factory sets together and the
   * setters can change later.
   */
  public static class ActionCheckoutFragmentToPaymentFragment implements NavDirections {
    /**
     * A raw map of boxed values keyed by argument name. The same names are used as Bundle keys and
     * by the getters, so a key must be spelled identically everywhere it is written or read.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so objects come only from the factory. After construction both keys are always
     * present, so the containsKey checks below always pass for these objects.
     */
    @SuppressWarnings("unchecked")
    private ActionCheckoutFragmentToPaymentFragment(@Nullable OrderResponseObject order, boolean isWebPayment) {
      this.arguments.put("order", order);
      this.arguments.put("isWebPayment", isWebPayment);
    }

    /**
     * Replaces the stored order and returns this, so calls can chain. As in the factory, null is
     * allowed.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCheckoutFragmentToPaymentFragment setOrder(@Nullable OrderResponseObject order) {
      this.arguments.put("order", order);
      return this;
    }

    /**
     * Overwrites the flag in this same object rather than building a new one.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCheckoutFragmentToPaymentFragment setIsWebPayment(boolean isWebPayment) {
      this.arguments.put("isWebPayment", isWebPayment);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Built fresh from the map on each call, so a setter used after an earlier call shows up in
      // the next Bundle.
      Bundle __result = new Bundle();
      if (arguments.containsKey("order")) {
        OrderResponseObject order = (OrderResponseObject) arguments.get("order");
        // The branch is chosen by the declared class, not by the value. A null order takes the
        // first branch and stores a null Parcelable, so the key exists with no value. A class that
        // is neither Parcelable nor Serializable throws UnsupportedOperationException for every
        // non-null order.
        if (Parcelable.class.isAssignableFrom(OrderResponseObject.class) || order == null) {
          __result.putParcelable("order", Parcelable.class.cast(order));
        } else if (Serializable.class.isAssignableFrom(OrderResponseObject.class)) {
          __result.putSerializable("order", Serializable.class.cast(order));
        } else {
          throw new UnsupportedOperationException(OrderResponseObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("isWebPayment")) {
        // Unboxes the stored Boolean. The constructor always stores one, so this cast never meets
        // null for objects built here.
        boolean isWebPayment = (Boolean) arguments.get("isWebPayment");
        __result.putBoolean("isWebPayment", isWebPayment);
      }
      return __result;
    }

    /**
     * A fixed action id, which equals and hashCode also take into account.
     */
    @Override
    public int getActionId() {
      return R.id.action_checkoutFragment_to_paymentFragment;
    }

    /**
     * May return null, since both the factory and setOrder accept null.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public OrderResponseObject getOrder() {
      return (OrderResponseObject) arguments.get("order");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsWebPayment() {
      return (Boolean) arguments.get("isWebPayment");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCheckoutFragmentToPaymentFragment that = (ActionCheckoutFragmentToPaymentFragment) object;
      // Two objects match only when the same keys are set and the values and action id agree.
      // order is compared with its own equals, and two null orders count as equal.
      if (arguments.containsKey("order") != that.arguments.containsKey("order")) {
        return false;
      }
      if (getOrder() != null ? !getOrder().equals(that.getOrder()) : that.getOrder() != null) {
        return false;
      }
      if (arguments.containsKey("isWebPayment") != that.arguments.containsKey("isWebPayment")) {
        return false;
      }
      if (getIsWebPayment() != that.getIsWebPayment()) {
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
      // Uses the same fields as equals, so equal objects hash alike. With a null order,
      // isWebPayment true and action id A: 31*1+0 = 31, then 31*31+1 = 962, then 31*962 + A =
      // 29822 + A.
      result = 31 * result + (getOrder() != null ? getOrder().hashCode() : 0);
      result = 31 * result + (getIsWebPayment() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Text for logs and debugging, built with the order's own toString.
      return "ActionCheckoutFragmentToPaymentFragment(actionId=" + getActionId() + "){"
          + "order=" + getOrder()
          + ", isWebPayment=" + getIsWebPayment()
          + "}";
    }
  }

  /**
   * The order details action: it carries a single long orderId.
   */
  public static class ActionCheckoutFragmentToOrderDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCheckoutFragmentToOrderDetailsFragment(long orderId) {
      // orderId is boxed to a Long here. getArguments and getOrderId unbox it, which relies on the
      // key having been set.
      this.arguments.put("orderId", orderId);
    }

    /**
     * Overwrites orderId and returns this for chaining.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCheckoutFragmentToOrderDetailsFragment setOrderId(long orderId) {
      this.arguments.put("orderId", orderId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle on each call; orderId goes in through putLong under its argument name.
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderId")) {
        long orderId = (Long) arguments.get("orderId");
        __result.putLong("orderId", orderId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_checkoutFragment_to_orderDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    public long getOrderId() {
      return (Long) arguments.get("orderId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCheckoutFragmentToOrderDetailsFragment that = (ActionCheckoutFragmentToOrderDetailsFragment) object;
      if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
        return false;
      }
      // Compares the unboxed values, so two different Long objects holding the same number match.
      if (getOrderId() != that.getOrderId()) {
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
      // Folds the 64-bit id into an int by xoring its high and low halves. For orderId 4294967301
      // (2^32 + 5), 1 xor 5 gives 4, so the result is 31*(31*1+4) + action id = 1085 + action id.
      result = 31 * result + (int)(getOrderId() ^ (getOrderId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCheckoutFragmentToOrderDetailsFragment(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + "}";
    }
  }

  /**
   * The promo action: it carries the establishment id as an int.
   */
  public static class ActionCheckoutFragmentToPromoBottomDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCheckoutFragmentToPromoBottomDialog(int establishmentId) {
      this.arguments.put("establishmentId", establishmentId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCheckoutFragmentToPromoBottomDialog setEstablishmentId(int establishmentId) {
      this.arguments.put("establishmentId", establishmentId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Built fresh on each call; putInt writes establishmentId under its argument name.
      Bundle __result = new Bundle();
      if (arguments.containsKey("establishmentId")) {
        int establishmentId = (Integer) arguments.get("establishmentId");
        __result.putInt("establishmentId", establishmentId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_checkoutFragment_to_promoBottomDialog;
    }

    @SuppressWarnings("unchecked")
    public int getEstablishmentId() {
      return (Integer) arguments.get("establishmentId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCheckoutFragmentToPromoBottomDialog that = (ActionCheckoutFragmentToPromoBottomDialog) object;
      if (arguments.containsKey("establishmentId") != that.arguments.containsKey("establishmentId")) {
        return false;
      }
      if (getEstablishmentId() != that.getEstablishmentId()) {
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
      // An int hashes as itself: establishmentId 7 gives 31*1+7 = 38, then 31*38 + action id =
      // 1178 + action id.
      result = 31 * result + getEstablishmentId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCheckoutFragmentToPromoBottomDialog(actionId=" + getActionId() + "){"
          + "establishmentId=" + getEstablishmentId()
          + "}";
    }
  }

  /**
   * The bank cards action: it carries one flag, isFromCheckout.
   */
  public static class ActionCheckoutFragmentToBankCardsGraph implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCheckoutFragmentToBankCardsGraph(boolean isFromCheckout) {
      this.arguments.put("isFromCheckout", isFromCheckout);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCheckoutFragmentToBankCardsGraph setIsFromCheckout(boolean isFromCheckout) {
      this.arguments.put("isFromCheckout", isFromCheckout);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isFromCheckout")) {
        // Unboxes the Boolean. false is written too, so for objects built by the factory the key
        // is always in the Bundle.
        boolean isFromCheckout = (Boolean) arguments.get("isFromCheckout");
        __result.putBoolean("isFromCheckout", isFromCheckout);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_checkoutFragment_to_bankCardsGraph;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromCheckout() {
      return (Boolean) arguments.get("isFromCheckout");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCheckoutFragmentToBankCardsGraph that = (ActionCheckoutFragmentToBankCardsGraph) object;
      if (arguments.containsKey("isFromCheckout") != that.arguments.containsKey("isFromCheckout")) {
        return false;
      }
      if (getIsFromCheckout() != that.getIsFromCheckout()) {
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
      // true counts as 1 and false as 0, so the two possible hashes, 992 + action id and 961 +
      // action id, differ by 31.
      result = 31 * result + (getIsFromCheckout() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCheckoutFragmentToBankCardsGraph(actionId=" + getActionId() + "){"
          + "isFromCheckout=" + getIsFromCheckout()
          + "}";
    }
  }

  /**
   * The change-establishment action: it has the same shape as the promo action, with its own
   * action id.
   */
  public static class ActionCheckoutFragmentToChangeEstablishmentFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCheckoutFragmentToChangeEstablishmentFragment(int establishmentId) {
      this.arguments.put("establishmentId", establishmentId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCheckoutFragmentToChangeEstablishmentFragment setEstablishmentId(int establishmentId) {
      this.arguments.put("establishmentId", establishmentId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // As in the promo action's Bundle: one int under establishmentId.
      Bundle __result = new Bundle();
      if (arguments.containsKey("establishmentId")) {
        int establishmentId = (Integer) arguments.get("establishmentId");
        __result.putInt("establishmentId", establishmentId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_checkoutFragment_to_changeEstablishmentFragment;
    }

    @SuppressWarnings("unchecked")
    public int getEstablishmentId() {
      return (Integer) arguments.get("establishmentId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Matching uses getClass, so a promo action with the same establishmentId never equals this
      // one, even before the action ids are compared.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCheckoutFragmentToChangeEstablishmentFragment that = (ActionCheckoutFragmentToChangeEstablishmentFragment) object;
      if (arguments.containsKey("establishmentId") != that.arguments.containsKey("establishmentId")) {
        return false;
      }
      if (getEstablishmentId() != that.getEstablishmentId()) {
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
      // The same formula as the promo action, so equal ids give hashes that differ only through
      // the action id.
      result = 31 * result + getEstablishmentId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCheckoutFragmentToChangeEstablishmentFragment(actionId=" + getActionId() + "){"
          + "establishmentId=" + getEstablishmentId()
          + "}";
    }
  }

  /**
   * The service-not-available action: it carries an establishment and a work time type, both
   * checked for null at run time.
   */
  public static class ActionCheckoutFragmentToServiceNotAvailableDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCheckoutFragmentToServiceNotAvailableDialog(@NonNull EstablishmentDeliveryObject establishment, @NonNull WorkTimeType workTimeType) {
      // The @NonNull annotation alone does not stop a null coming from a Java caller, so the
      // constructor checks each value. A throw here means no object is returned, even though
      // establishment was already stored.
      if (establishment == null) {
        throw new IllegalArgumentException("Argument \"establishment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("establishment", establishment);
      if (workTimeType == null) {
        throw new IllegalArgumentException("Argument \"workTimeType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("workTimeType", workTimeType);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCheckoutFragmentToServiceNotAvailableDialog setEstablishment(@NonNull EstablishmentDeliveryObject establishment) {
      // The setters repeat the null checks, so the stored values stay non-null for the object's
      // whole life.
      if (establishment == null) {
        throw new IllegalArgumentException("Argument \"establishment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("establishment", establishment);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCheckoutFragmentToServiceNotAvailableDialog setWorkTimeType(@NonNull WorkTimeType workTimeType) {
      if (workTimeType == null) {
        throw new IllegalArgumentException("Argument \"workTimeType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("workTimeType", workTimeType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("establishment")) {
        EstablishmentDeliveryObject establishment = (EstablishmentDeliveryObject) arguments.get("establishment");
        // The same class-based choice as in the payment action. Both values are non-null for
        // objects of this class, so the null part of the condition is never what selects a branch
        // here.
        if (Parcelable.class.isAssignableFrom(EstablishmentDeliveryObject.class) || establishment == null) {
          __result.putParcelable("establishment", Parcelable.class.cast(establishment));
        } else if (Serializable.class.isAssignableFrom(EstablishmentDeliveryObject.class)) {
          __result.putSerializable("establishment", Serializable.class.cast(establishment));
        } else {
          throw new UnsupportedOperationException(EstablishmentDeliveryObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("workTimeType")) {
        WorkTimeType workTimeType = (WorkTimeType) arguments.get("workTimeType");
        // An enum type implements java.io.Serializable, so if WorkTimeType is an enum and not
        // Parcelable, it would go through putSerializable.
        if (Parcelable.class.isAssignableFrom(WorkTimeType.class) || workTimeType == null) {
          __result.putParcelable("workTimeType", Parcelable.class.cast(workTimeType));
        } else if (Serializable.class.isAssignableFrom(WorkTimeType.class)) {
          __result.putSerializable("workTimeType", Serializable.class.cast(workTimeType));
        } else {
          throw new UnsupportedOperationException(WorkTimeType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_checkoutFragment_to_serviceNotAvailableDialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EstablishmentDeliveryObject getEstablishment() {
      return (EstablishmentDeliveryObject) arguments.get("establishment");
    }

    /**
     * Returns the stored value without a check; the map only ever receives non-null values for
     * this key.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public WorkTimeType getWorkTimeType() {
      return (WorkTimeType) arguments.get("workTimeType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCheckoutFragmentToServiceNotAvailableDialog that = (ActionCheckoutFragmentToServiceNotAvailableDialog) object;
      if (arguments.containsKey("establishment") != that.arguments.containsKey("establishment")) {
        return false;
      }
      if (getEstablishment() != null ? !getEstablishment().equals(that.getEstablishment()) : that.getEstablishment() != null) {
        return false;
      }
      if (arguments.containsKey("workTimeType") != that.arguments.containsKey("workTimeType")) {
        return false;
      }
      // Compared with WorkTimeType's own equals.
      if (getWorkTimeType() != null ? !getWorkTimeType().equals(that.getWorkTimeType()) : that.getWorkTimeType() != null) {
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
      // Mixes both values' own hashes with the action id in the same 31-based way, over the same
      // fields that equals compares.
      result = 31 * result + (getEstablishment() != null ? getEstablishment().hashCode() : 0);
      result = 31 * result + (getWorkTimeType() != null ? getWorkTimeType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints both values through their own toString.
      return "ActionCheckoutFragmentToServiceNotAvailableDialog(actionId=" + getActionId() + "){"
          + "establishment=" + getEstablishment()
          + ", workTimeType=" + getWorkTimeType()
          + "}";
    }
  }
}
