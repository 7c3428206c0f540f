/*
 * Produces the NavDirections for the profile screen. Action-only entries wrap just an id with no
 * arguments. Three nested classes keep their arguments in a map keyed by argument name and turn it
 * into a Bundle in getArguments. The to* and actionOrders* methods return whatever
 * MainNavigationDirections returns for the same arguments. A NavController navigating with any of
 * these reads getActionId for the target and getArguments for the bundle.
 */
package club.dalvevan.gorkiybar.view.profile;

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
import club.dalvevan.gorkiybar.models.basket.BasketItem;
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse;
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation actions of the profile screen, plus the graph-wide actions of main_navigation.
 */
public class ProfileFragmentDirections {
  /**
   * The private constructor means the class is only a holder of static factories and is never
   * instantiated.
   */
  private ProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionProfileFragmentToNewsFragment() {
    // ActionOnlyNavDirections carries a fixed action id and an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_newsFragment);
  }

  @NonNull
  public static NavDirections actionProfileFragmentToPrivateNotificationsFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_privateNotificationsFragment);
  }

  @NonNull
  public static ActionProfileFragmentToOrdersViewPagerFragment actionProfileFragmentToOrdersViewPagerFragment() {
    // Returns a fresh object with no order_id set. Call setOrderId before navigating, or the
    // bundle carries a null order_id.
    return new ActionProfileFragmentToOrdersViewPagerFragment();
  }

  @NonNull
  public static ActionProfileFragmentToOrdersFragment actionProfileFragmentToOrdersFragment() {
    // Same shape as the orders view pager factory, with no order_id until setOrderId is called.
    return new ActionProfileFragmentToOrdersFragment();
  }

  @NonNull
  public static NavDirections actionProfileFragmentToFeedbackFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_feedbackFragment);
  }

  @NonNull
  public static NavDirections actionProfileFragmentToScannerFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_scannerFragment);
  }

  @NonNull
  public static ActionProfileFragmentToRestaurantDetailsFragment actionProfileFragmentToRestaurantDetailsFragment(boolean isPermissionDenied, boolean isSingleEstablishment) {
    // Both flags must be given here because neither has a default, unlike order_id in the orders
    // actions.
    return new ActionProfileFragmentToRestaurantDetailsFragment(isPermissionDenied, isSingleEstablishment);
  }

  @NonNull
  public static NavDirections toNewsFragment() {
    // Passes the call through unchanged, so profile code can reach the graph-wide actions through
    // this class alone.
    return MainNavigationDirections.toNewsFragment();
  }

  @NonNull
  public static NavDirections toBonusCard() {
    return MainNavigationDirections.toBonusCard();
  }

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
    // The @NonNull on orderKey is an annotation contract only; nothing here checks it before
    // passing it on.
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

  @NonNull
  public static MainNavigationDirections.ToProductBottomDialog toProductBottomDialog(@Nullable ProductResponse product, @Nullable BasketItem basketItem, int position, boolean recommended, boolean isFavorite) {
    // product and basketItem may be null; position and the two flags are passed on exactly as
    // given.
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
   * Directions to the orders view pager carrying an optional order_id string.
   */
  public static class ActionProfileFragmentToOrdersViewPagerFragment implements NavDirections {
    /**
     * A raw map keyed by argument name. Whether a key is present, not just its value, matters to
     * equals.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the outer factory, starting with an empty map.
     */
    @SuppressWarnings("unchecked")
    private ActionProfileFragmentToOrdersViewPagerFragment() {
    }

    /**
     * Returns this, so the call can be chained on the factory result before navigating.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionProfileFragmentToOrdersViewPagerFragment setOrderId(@Nullable String orderId) {
      this.arguments.put("order_id", orderId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both branches write the key, so the Bundle always holds order_id, null when it was never
      // set. The destination therefore never finds the key missing.
      if (arguments.containsKey("order_id")) {
        String orderId = (String) arguments.get("order_id");
        __result.putString("order_id", orderId);
      } else {
        __result.putString("order_id", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_profileFragment_to_ordersViewPagerFragment;
    }

    /**
     * Null both when never set and when set to null; only equals tells those two cases apart.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public String getOrderId() {
      return (String) arguments.get("order_id");
    }

    /**
     * Two instances are equal when they are the same class, agree on whether order_id was set,
     * hold equal values with null matching null, and share the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileFragmentToOrdersViewPagerFragment that = (ActionProfileFragmentToOrdersViewPagerFragment) object;
      // An instance whose setOrderId was never called differs from one given null, even though
      // both produce the same bundle.
      if (arguments.containsKey("order_id") != that.arguments.containsKey("order_id")) {
        return false;
      }
      if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
        return false;
      }
      // getActionId returns a constant, so this check never fails between two instances of this
      // class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With orderId null this is 31 * 1 + 0 = 31, and the next step gives 961 + actionId. Objects
      // that equals treats as equal have equal orderIds, so their hashes match.
      result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // An unset order prints as
      // ActionProfileFragmentToOrdersViewPagerFragment(actionId=<id>){orderId=null}.
      return "ActionProfileFragmentToOrdersViewPagerFragment(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + "}";
    }
  }

  /**
   * Same structure as the orders view pager directions but with its own action id. getClass in
   * equals keeps instances of the two classes from ever comparing equal.
   */
  public static class ActionProfileFragmentToOrdersFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionProfileFragmentToOrdersFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionProfileFragmentToOrdersFragment setOrderId(@Nullable String orderId) {
      this.arguments.put("order_id", orderId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("order_id")) {
        String orderId = (String) arguments.get("order_id");
        __result.putString("order_id", orderId);
      } else {
        __result.putString("order_id", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The only behavioural difference from the view pager class is this action id.
      return R.id.action_profileFragment_to_ordersFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getOrderId() {
      return (String) arguments.get("order_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileFragmentToOrdersFragment that = (ActionProfileFragmentToOrdersFragment) object;
      if (arguments.containsKey("order_id") != that.arguments.containsKey("order_id")) {
        return false;
      }
      if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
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
      result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileFragmentToOrdersFragment(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + "}";
    }
  }

  /**
   * Directions to restaurant details carrying two boolean flags.
   */
  public static class ActionProfileFragmentToRestaurantDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The constructor always puts both keys, and no path removes them, so every instance holds
     * both values.
     */
    @SuppressWarnings("unchecked")
    private ActionProfileFragmentToRestaurantDetailsFragment(boolean isPermissionDenied, boolean isSingleEstablishment) {
      this.arguments.put("isPermissionDenied", isPermissionDenied);
      this.arguments.put("isSingleEstablishment", isSingleEstablishment);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionProfileFragmentToRestaurantDetailsFragment setIsPermissionDenied(boolean isPermissionDenied) {
      this.arguments.put("isPermissionDenied", isPermissionDenied);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionProfileFragmentToRestaurantDetailsFragment setIsSingleEstablishment(boolean isSingleEstablishment) {
      this.arguments.put("isSingleEstablishment", isSingleEstablishment);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Because both keys are always present, these containsKey checks always pass and both
      // booleans go into the bundle.
      if (arguments.containsKey("isPermissionDenied")) {
        // The boxed Boolean from the map is unboxed here; it is never null because only boolean
        // parameters are ever stored.
        boolean isPermissionDenied = (Boolean) arguments.get("isPermissionDenied");
        __result.putBoolean("isPermissionDenied", isPermissionDenied);
      }
      if (arguments.containsKey("isSingleEstablishment")) {
        boolean isSingleEstablishment = (Boolean) arguments.get("isSingleEstablishment");
        __result.putBoolean("isSingleEstablishment", isSingleEstablishment);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_profileFragment_to_restaurantDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPermissionDenied() {
      // The map value is unboxed on return; it cannot be null for the reason noted at the
      // constructor.
      return (Boolean) arguments.get("isPermissionDenied");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsSingleEstablishment() {
      return (Boolean) arguments.get("isSingleEstablishment");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileFragmentToRestaurantDetailsFragment that = (ActionProfileFragmentToRestaurantDetailsFragment) object;
      // Key presence always agrees between two instances, so in practice the flag values and the
      // action id decide equality.
      if (arguments.containsKey("isPermissionDenied") != that.arguments.containsKey("isPermissionDenied")) {
        return false;
      }
      if (getIsPermissionDenied() != that.getIsPermissionDenied()) {
        return false;
      }
      if (arguments.containsKey("isSingleEstablishment") != that.arguments.containsKey("isSingleEstablishment")) {
        return false;
      }
      if (getIsSingleEstablishment() != that.getIsSingleEstablishment()) {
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
      // For true and false: 31 * 1 + 1 = 32, then 31 * 32 + 0 = 992, then 31 * 992 + actionId =
      // 30752 + actionId. Int arithmetic wraps on overflow.
      result = 31 * result + (getIsPermissionDenied() ? 1 : 0);
      result = 31 * result + (getIsSingleEstablishment() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints, for example, ...(actionId=<id>){isPermissionDenied=true,
      // isSingleEstablishment=false}.
      return "ActionProfileFragmentToRestaurantDetailsFragment(actionId=" + getActionId() + "){"
          + "isPermissionDenied=" + getIsPermissionDenied()
          + ", isSingleEstablishment=" + getIsSingleEstablishment()
          + "}";
    }
  }
}
