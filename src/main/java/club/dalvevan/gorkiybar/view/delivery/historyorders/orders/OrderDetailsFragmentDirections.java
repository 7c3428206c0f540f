/*
 * Gathers, as static factories, the navigation actions reachable from the order details screen.
 * Only the action to the order status sheet is defined here, with its own argument map and Bundle
 * conversion. Every other factory forwards to MainNavigationDirections and returns its object
 * unchanged. Callers therefore get the same NavDirections whichever of the two classes they ask.
 */
package club.dalvevan.gorkiybar.view.delivery.historyorders.orders;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import club.dalvevan.gorkiybar.MainNavigationDirections;
import club.dalvevan.gorkiybar.R;
import club.dalvevan.gorkiybar.model.network.dtos.PrivateNotificationsObject;
import club.dalvevan.gorkiybar.models.OrderDelivery;
import club.dalvevan.gorkiybar.models.basket.BasketItem;
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse;
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation actions of the order details screen, plus the graph-wide actions of main_navigation.
 */
public class OrderDetailsFragmentDirections {
  /**
   * Private, so only the static factories are used.
   */
  private OrderDetailsFragmentDirections() {
  }

  /**
   * Passes the order to the constructor, which throws IllegalArgumentException on null.
   */
  @NonNull
  public static ActionOrderDetailsFragmentToOrderStatusBottomSheetDialog actionOrderDetailsFragmentToOrderStatusBottomSheetDialog(@NonNull OrderDelivery orderDelivery) {
    return new ActionOrderDetailsFragmentToOrderStatusBottomSheetDialog(orderDelivery);
  }

  /**
   * Graph-wide actions that take no arguments are typed as plain NavDirections.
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
   * Returns the concrete MainNavigationDirections type, so members beyond NavDirections stay
   * reachable.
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

  /**
   * Like toFragmentProfile, this keeps the concrete return type.
   */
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

  /**
   * The notification may be null, as may product and basketItem below; their nullability
   * annotations are passed through as declared.
   */
  @NonNull
  public static MainNavigationDirections.ToPrivateNotificationDetailsBottomSheet toPrivateNotificationDetailsBottomSheet(@Nullable PrivateNotificationsObject privateNotifications) {
    return MainNavigationDirections.toPrivateNotificationDetailsBottomSheet(privateNotifications);
  }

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
   * checkUserLocation and categoryId are primitives and can't be null; only the establishment
   * object is required.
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

  /**
   * pdfMenu may be null, while restaurantId is a plain int.
   */
  @NonNull
  public static MainNavigationDirections.ToTabPdfMenuFragment toTabPdfMenuFragment(@Nullable String pdfMenu, int restaurantId) {
    return MainNavigationDirections.toTabPdfMenuFragment(pdfMenu, restaurantId);
  }

  /**
   * NavDirections for the status sheet. The order is kept in a map under "orderDelivery", the same
   * key OrderStatusBottomSheetDialog reads with getParcelable.
   */
  public static class ActionOrderDetailsFragmentToOrderStatusBottomSheetDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionOrderDetailsFragmentToOrderStatusBottomSheetDialog(@NonNull OrderDelivery orderDelivery) {
      // Annotations don't stop a Java caller or a platform-typed value from passing null, so null
      // is rejected at runtime.
      if (orderDelivery == null) {
        throw new IllegalArgumentException("Argument \"orderDelivery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderDelivery", orderDelivery);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderDetailsFragmentToOrderStatusBottomSheetDialog setOrderDelivery(@NonNull OrderDelivery orderDelivery) {
      if (orderDelivery == null) {
        throw new IllegalArgumentException("Argument \"orderDelivery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderDelivery", orderDelivery);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true here, because both the constructor and the setter store the key.
      if (arguments.containsKey("orderDelivery")) {
        OrderDelivery orderDelivery = (OrderDelivery) arguments.get("orderDelivery");
        // The branch is chosen by the class, not the value. A Parcelable OrderDelivery goes
        // through putParcelable, which is what the sheet's getParcelable reads back.
        if (Parcelable.class.isAssignableFrom(OrderDelivery.class) || orderDelivery == null) {
          __result.putParcelable("orderDelivery", Parcelable.class.cast(orderDelivery));
        } else if (Serializable.class.isAssignableFrom(OrderDelivery.class)) {
          __result.putSerializable("orderDelivery", Serializable.class.cast(orderDelivery));
        } else {
          throw new UnsupportedOperationException(OrderDelivery.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Ties these arguments to the graph's action from order details to the status sheet.
      return R.id.action_orderDetailsFragment_to_orderStatusBottomSheetDialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderDelivery getOrderDelivery() {
      // Cast from the untyped map. It is never null for instances built here, because both writers
      // reject null.
      return (OrderDelivery) arguments.get("orderDelivery");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Equal only with the same class, the same presence of the key, equal orders and the same
      // action id.
      ActionOrderDetailsFragmentToOrderStatusBottomSheetDialog that = (ActionOrderDetailsFragmentToOrderStatusBottomSheetDialog) object;
      if (arguments.containsKey("orderDelivery") != that.arguments.containsKey("orderDelivery")) {
        return false;
      }
      if (getOrderDelivery() != null ? !getOrderDelivery().equals(that.getOrderDelivery()) : that.getOrderDelivery() != null) {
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
      // Built from the order and the action id, the same fields equals compares.
      result = 31 * result + (getOrderDelivery() != null ? getOrderDelivery().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrderDetailsFragmentToOrderStatusBottomSheetDialog(actionId=" + getActionId() + "){"
          + "orderDelivery=" + getOrderDelivery()
          + "}";
    }
  }
}
