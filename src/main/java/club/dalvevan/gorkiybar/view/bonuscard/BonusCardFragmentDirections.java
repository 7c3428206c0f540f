/*
 * Supplies the navigation actions that can be taken from the bonus card screen. One action is
 * declared locally and carries a Description to the loyalty destination; every other method
 * forwards to MainNavigationDirections and passes its arguments on unchanged. Callers hand the
 * returned NavDirections to a NavController, which reads the destination from getActionId and the
 * arguments from getArguments. Instances of the local action come only from the static factory,
 * because both constructors are private.
 */
package club.dalvevan.gorkiybar.view.bonuscard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import club.dalvevan.gorkiybar.MainNavigationDirections;
import club.dalvevan.gorkiybar.R;
import club.dalvevan.gorkiybar.model.network.dtos.PrivateNotificationsObject;
import club.dalvevan.gorkiybar.model.network.dtos.Description;
import club.dalvevan.gorkiybar.models.OrderDelivery;
import club.dalvevan.gorkiybar.models.basket.BasketItem;
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse;
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject;

import java.io.Serializable;
import java.util.HashMap;

public class BonusCardFragmentDirections {
  /**
   * The private constructor stops instantiation, so the class is used only through its static
   * methods.
   */
  private BonusCardFragmentDirections() {
  }

  /**
   * Builds the one action declared in this class; the Description is stored under the key
   * "description", where getArguments and getDescription later read it.
   */
  public static ActionBonusCardFragmentToLoyaltyFragment actionBonusCardFragmentToLoyaltyFragment(
      @NonNull Description description) {
    return new ActionBonusCardFragmentToLoyaltyFragment(description);
  }

  /**
   * From here to the end of the outer class, each method returns exactly what the same-named
   * MainNavigationDirections method returns, so any change to these destinations or their
   * arguments belongs in that class.
   */
  public static NavDirections toNewsFragment() {
    return MainNavigationDirections.toNewsFragment();
  }

  public static NavDirections toBonusCard() {
    return MainNavigationDirections.toBonusCard();
  }

  /**
   * Returns the specific action type instead of plain NavDirections, so callers keep access to
   * that type's own members before navigating.
   */
  public static MainNavigationDirections.ToFragmentProfile toFragmentProfile() {
    return MainNavigationDirections.toFragmentProfile();
  }

  public static NavDirections toGeneralFragment() {
    return MainNavigationDirections.toGeneralFragment();
  }

  public static NavDirections toOrdersFragment() {
    return MainNavigationDirections.toOrdersFragment();
  }

  public static MainNavigationDirections.ToOrdersViewPagerFragment toOrdersViewPagerFragment() {
    return MainNavigationDirections.toOrdersViewPagerFragment();
  }

  public static NavDirections toOrdersViewPagerNavFragment() {
    return MainNavigationDirections.toOrdersViewPagerNavFragment();
  }

  public static NavDirections toRestaurantsFragment() {
    return MainNavigationDirections.toRestaurantsFragment();
  }

  public static NavDirections toRestaurantFragment() {
    return MainNavigationDirections.toRestaurantFragment();
  }

  public static NavDirections toDeliveryFragment() {
    return MainNavigationDirections.toDeliveryFragment();
  }

  public static NavDirections toPageNotFoundFragment() {
    return MainNavigationDirections.toPageNotFoundFragment();
  }

  public static NavDirections toFragmentNoInternet() {
    return MainNavigationDirections.toFragmentNoInternet();
  }

  public static NavDirections toFragmentTechWorks() {
    return MainNavigationDirections.toFragmentTechWorks();
  }

  public static MainNavigationDirections.ActionOrdersFragmentToOrderDetailsFragment actionOrdersFragmentToOrderDetailsFragment(
      @NonNull OrderDelivery orderKey) {
    return MainNavigationDirections.actionOrdersFragmentToOrderDetailsFragment(orderKey);
  }

  public static NavDirections toMoneyBoxFragment() {
    return MainNavigationDirections.toMoneyBoxFragment();
  }

  public static MainNavigationDirections.ToPrivateNotificationDetailsBottomSheet toPrivateNotificationDetailsBottomSheet(
      @NonNull PrivateNotificationsObject privateNotifications) {
    return MainNavigationDirections.toPrivateNotificationDetailsBottomSheet(privateNotifications);
  }

  /**
   * basketItem is the only argument that may be null; position and both flags are passed through
   * as given.
   */
  public static MainNavigationDirections.ToProductBottomDialog toProductBottomDialog(
      @NonNull ProductResponse product, @Nullable BasketItem basketItem, int position,
      boolean recommended, boolean isFavorite) {
    return MainNavigationDirections.toProductBottomDialog(product, basketItem, position, recommended, isFavorite);
  }

  public static NavDirections toBasketFragment() {
    return MainNavigationDirections.toBasketFragment();
  }

  public static MainNavigationDirections.ActionOrdersFragmentToOrderStatusBottomSheetDialog actionOrdersFragmentToOrderStatusBottomSheetDialog(
      @NonNull OrderDelivery orderDelivery) {
    return MainNavigationDirections.actionOrdersFragmentToOrderStatusBottomSheetDialog(orderDelivery);
  }

  public static NavDirections toDeliveryMapFragment() {
    return MainNavigationDirections.toDeliveryMapFragment();
  }

  /**
   * The establishment, location-check flag and category id are forwarded in the same order
   * MainNavigationDirections expects.
   */
  public static MainNavigationDirections.ToCatalogLoaderFragment toCatalogLoaderFragment(
      @NonNull EstablishmentDeliveryObject establishmentDeliveryObject, boolean checkUserLocation,
      int categoryId) {
    return MainNavigationDirections.toCatalogLoaderFragment(establishmentDeliveryObject, checkUserLocation, categoryId);
  }

  public static NavDirections toRateDeliveryFragment() {
    return MainNavigationDirections.toRateDeliveryFragment();
  }

  public static MainNavigationDirections.ToOrderStatusBottomSheetDialog toOrderStatusBottomSheetDialog(
      @NonNull OrderDelivery orderDelivery) {
    return MainNavigationDirections.toOrderStatusBottomSheetDialog(orderDelivery);
  }

  public static MainNavigationDirections.ToTabPdfMenuFragment toTabPdfMenuFragment(
      @NonNull String pdfMenu, int restaurantId) {
    return MainNavigationDirections.toTabPdfMenuFragment(pdfMenu, restaurantId);
  }

  /**
   * Keeps its arguments in a raw HashMap keyed by argument name, so equality and hashing depend
   * only on the stored Description and the constant action id.
   */
  public static class ActionBonusCardFragmentToLoyaltyFragment implements NavDirections {
    /**
     * The constructor always puts the "description" key and nothing here removes it, so every
     * instance built through this class has that key.
     */
    private final HashMap arguments = new HashMap();

    private ActionBonusCardFragmentToLoyaltyFragment(@NonNull Description description) {
      this.arguments.put("description", description);
    }

    @NonNull
    public ActionBonusCardFragmentToLoyaltyFragment setDescription(
        @NonNull Description description) {
      // Overwrites any earlier value under the same key and returns this, so calls can be chained
      // before navigating.
      this.arguments.put("description", description);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changing the action afterwards does not alter a
      // Bundle that was already returned.
      Bundle __result = new Bundle();
      if (arguments.containsKey("description")) {
        Description description = (Description) arguments.get("description");
        // The branch is chosen from the declared class Description, not from the runtime object. A
        // null value takes the Parcelable path, where Class.cast(null) returns null and the Bundle
        // stores a null entry. A type that is neither Parcelable nor Serializable fails only at
        // this call, with UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(Description.class) || description == null) {
          __result.putParcelable("description", (Parcelable) Parcelable.class.cast(description));
        } else if (Serializable.class.isAssignableFrom(Description.class)) {
          __result.putSerializable("description", (Serializable) Serializable.class.cast(description));
        } else {
          throw new UnsupportedOperationException(Description.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @NonNull
    public Description getDescription() {
      // An unchecked cast from the raw map; the result is null only if null was stored.
      return (Description) arguments.get("description");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      } else {
        // Requires the exact same class, so an instance of a subclass is never equal to this one.
        if (object != null && getClass() == object.getClass()) {
          ActionBonusCardFragmentToLoyaltyFragment that = (ActionBonusCardFragmentToLoyaltyFragment) object;
          // Key presence is compared first, so an instance missing the key is not equal to one
          // holding a null description.
          if (arguments.containsKey("description") != that.arguments.containsKey("description")) {
            return false;
          }
          // This is a null-safe comparison that delegates to Description.equals when this side
          // holds a value.
          if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
            return false;
          }
          // getActionId returns a constant, so for two instances of this class this test never
          // fails, and equality rests on the description.
          if (getActionId() != that.getActionId()) {
            return false;
          }
          return true;
        }
        return false;
      }
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the fields with multiplier 31. For a description hash h the result is 31 + h
      // after this line, then 31 × (31 + h) + actionId on the next; a null description contributes
      // 0.
      result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and the description's own toString, which is useful when logging
      // navigation.
      return "ActionBonusCardFragmentToLoyaltyFragment(actionId=" + getActionId() + "){"
          + "description=" + getDescription()
          + "}";
    }

    @Override
    public int getActionId() {
      // This resource id is what the NavController looks up in the navigation graph to find the
      // action and its destination.
      return R.id.action_bonusCardFragment_to_loyaltyFragment;
    }
  }
}
