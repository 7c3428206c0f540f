/*
 * Builds the navigation requests the basket screen can fire, each a NavDirections that pairs an
 * action id with an argument Bundle. Two actions are defined here for the basket screen itself:
 * the checkout action, which has no arguments, and the product dialog action, whose five arguments
 * are held in ActionBasketFragmentToProductBottomDialog. Every other factory forwards to
 * MainNavigationDirections and returns its result unchanged, so those routes can be called from
 * the basket class under the same names. A caller may adjust the product dialog action through its
 * chained setters before it is read through getActionId and getArguments.
 */
package club.dalvevan.gorkiybar.view.delivery.basket;

import android.os.Bundle;
import android.os.Parcelable;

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

public class BasketFragmentDirections {
  /**
   * Private, so the class only holds static factories and is never instantiated.
   */
  private BasketFragmentDirections() {
  }

  /**
   * Fills all five product dialog arguments at once; the returned object can still be changed
   * through its setters before use.
   */
  public static ActionBasketFragmentToProductBottomDialog actionBasketFragmentToProductBottomDialog(
      ProductResponse product, BasketItem basketItem, int position, boolean recommended,
      boolean isFavorite) {
    return new ActionBasketFragmentToProductBottomDialog(product, basketItem, position, recommended, isFavorite);
  }

  public static NavDirections actionBasketFragmentToCheckoutFragment() {
    // The checkout action carries no arguments, so ActionOnlyNavDirections supplies just the
    // action id and an empty Bundle.
    return new ActionOnlyNavDirections(R.id.action_basketFragment_to_checkoutFragment);
  }

  public static NavDirections toNewsFragment() {
    // From here on each factory only forwards, so the action ids and argument handling for these
    // routes are defined in MainNavigationDirections.
    return MainNavigationDirections.toNewsFragment();
  }

  public static NavDirections toBonusCard() {
    return MainNavigationDirections.toBonusCard();
  }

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
      OrderDelivery orderKey) {
    return MainNavigationDirections.actionOrdersFragmentToOrderDetailsFragment(orderKey);
  }

  public static NavDirections toMoneyBoxFragment() {
    return MainNavigationDirections.toMoneyBoxFragment();
  }

  public static MainNavigationDirections.ToPrivateNotificationDetailsBottomSheet toPrivateNotificationDetailsBottomSheet(
      PrivateNotificationsObject privateNotifications) {
    return MainNavigationDirections.toPrivateNotificationDetailsBottomSheet(privateNotifications);
  }

  /**
   * Takes the same five arguments as actionBasketFragmentToProductBottomDialog but returns a
   * different type, whose action id is whatever MainNavigationDirections assigns.
   */
  public static MainNavigationDirections.ToProductBottomDialog toProductBottomDialog(ProductResponse product,
      BasketItem basketItem, int position, boolean recommended, boolean isFavorite) {
    return MainNavigationDirections.toProductBottomDialog(product, basketItem, position, recommended, isFavorite);
  }

  public static NavDirections toBasketFragment() {
    return MainNavigationDirections.toBasketFragment();
  }

  public static MainNavigationDirections.ActionOrdersFragmentToOrderStatusBottomSheetDialog actionOrdersFragmentToOrderStatusBottomSheetDialog(
      OrderDelivery orderDelivery) {
    return MainNavigationDirections.actionOrdersFragmentToOrderStatusBottomSheetDialog(orderDelivery);
  }

  public static NavDirections toDeliveryMapFragment() {
    return MainNavigationDirections.toDeliveryMapFragment();
  }

  public static MainNavigationDirections.ToCatalogLoaderFragment toCatalogLoaderFragment(
      EstablishmentDeliveryObject establishmentDeliveryObject, boolean checkUserLocation,
      int categoryId) {
    return MainNavigationDirections.toCatalogLoaderFragment(establishmentDeliveryObject, checkUserLocation, categoryId);
  }

  public static NavDirections toRateDeliveryFragment() {
    return MainNavigationDirections.toRateDeliveryFragment();
  }

  public static MainNavigationDirections.ToOrderStatusBottomSheetDialog toOrderStatusBottomSheetDialog(
      OrderDelivery orderDelivery) {
    return MainNavigationDirections.toOrderStatusBottomSheetDialog(orderDelivery);
  }

  public static MainNavigationDirections.ToTabPdfMenuFragment toTabPdfMenuFragment(String pdfMenu, int restaurantId) {
    return MainNavigationDirections.toTabPdfMenuFragment(pdfMenu, restaurantId);
  }

  /**
   * Holds the product dialog arguments by name. The constructor puts all five keys and nothing
   * removes them, so every containsKey check below succeeds and every getter finds a value.
   */
  public static class ActionBasketFragmentToProductBottomDialog implements NavDirections {
    /**
     * A raw map from argument name to value; ints and booleans are stored boxed as Integer and
     * Boolean and are unboxed again by the getters.
     */
    private final HashMap arguments = new HashMap();

    private ActionBasketFragmentToProductBottomDialog(ProductResponse product,
        BasketItem basketItem, int position, boolean recommended, boolean isFavorite) {
      this.arguments.put("product", product);
      this.arguments.put("basketItem", basketItem);
      this.arguments.put("position", position);
      this.arguments.put("recommended", recommended);
      this.arguments.put("isFavorite", isFavorite);
    }

    /**
     * Each setter overwrites one entry and returns this, so calls can be chained, for example
     * setPosition(3).setIsFavorite(true).
     */
    public ActionBasketFragmentToProductBottomDialog setProduct(ProductResponse product) {
      this.arguments.put("product", product);
      return this;
    }

    public ActionBasketFragmentToProductBottomDialog setBasketItem(BasketItem basketItem) {
      this.arguments.put("basketItem", basketItem);
      return this;
    }

    public ActionBasketFragmentToProductBottomDialog setPosition(int position) {
      this.arguments.put("position", position);
      return this;
    }

    public ActionBasketFragmentToProductBottomDialog setRecommended(boolean recommended) {
      this.arguments.put("recommended", recommended);
      return this;
    }

    public ActionBasketFragmentToProductBottomDialog setIsFavorite(boolean isFavorite) {
      this.arguments.put("isFavorite", isFavorite);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_basketFragment_to_productBottomDialog;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on every call, so a setter used after one read shows up in the next
      // read.
      Bundle __result = new Bundle();
      if (arguments.containsKey("product")) {
        ProductResponse product = (ProductResponse) arguments.get("product");
        // The choice rests on the declared class, not on the instance. If ProductResponse is
        // Parcelable the value goes in through putParcelable. A null product takes the same
        // branch, because casting null succeeds whatever the target type.
        if (Parcelable.class.isAssignableFrom(ProductResponse.class) || product == null) {
          __result.putParcelable("product", Parcelable.class.cast(product));
        } else if (Serializable.class.isAssignableFrom(ProductResponse.class)) {
          __result.putSerializable("product", Serializable.class.cast(product));
        } else {
          // Reached only if ProductResponse implements neither interface; the failure then appears
          // each time the arguments are read, not when the action is built.
          throw new UnsupportedOperationException(ProductResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("basketItem")) {
        BasketItem basketItem = (BasketItem) arguments.get("basketItem");
        // Uses the same class-based choice as for product; a null basketItem is stored as a null
        // Parcelable.
        if (Parcelable.class.isAssignableFrom(BasketItem.class) || basketItem == null) {
          __result.putParcelable("basketItem", Parcelable.class.cast(basketItem));
        } else if (Serializable.class.isAssignableFrom(BasketItem.class)) {
          __result.putSerializable("basketItem", Serializable.class.cast(basketItem));
        } else {
          throw new UnsupportedOperationException(BasketItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("position")) {
        // Unboxes the stored Integer; this always has a value because the constructor put the key.
        int position = (int) arguments.get("position");
        __result.putInt("position", position);
      }
      if (arguments.containsKey("recommended")) {
        boolean recommended = (boolean) arguments.get("recommended");
        __result.putBoolean("recommended", recommended);
      }
      if (arguments.containsKey("isFavorite")) {
        boolean isFavorite = (boolean) arguments.get("isFavorite");
        __result.putBoolean("isFavorite", isFavorite);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public ProductResponse getProduct() {
      return (ProductResponse) arguments.get("product");
    }

    @SuppressWarnings("unchecked")
    public BasketItem getBasketItem() {
      return (BasketItem) arguments.get("basketItem");
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
      // The cast to int unboxes the map value. A missing key would throw NullPointerException
      // here, but the constructor always supplies one.
      return (int) arguments.get("position");
    }

    @SuppressWarnings("unchecked")
    public boolean getRecommended() {
      return (boolean) arguments.get("recommended");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFavorite() {
      return (boolean) arguments.get("isFavorite");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBasketFragmentToProductBottomDialog that = (ActionBasketFragmentToProductBottomDialog) object;
      // Two actions are equal only when each key is present in both or in neither and each value
      // matches. The object arguments use their own equals, and null counts as equal only to null.
      if (arguments.containsKey("product") != that.arguments.containsKey("product")) {
        return false;
      }
      if (getProduct() != null ? !getProduct().equals(that.getProduct()) : that.getProduct() != null) {
        return false;
      }
      if (arguments.containsKey("basketItem") != that.arguments.containsKey("basketItem")) {
        return false;
      }
      if (getBasketItem() != null ? !getBasketItem().equals(that.getBasketItem()) : that.getBasketItem() != null) {
        return false;
      }
      if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
        return false;
      }
      if (getPosition() != that.getPosition()) {
        return false;
      }
      if (arguments.containsKey("recommended") != that.arguments.containsKey("recommended")) {
        return false;
      }
      if (getRecommended() != that.getRecommended()) {
        return false;
      }
      if (arguments.containsKey("isFavorite") != that.arguments.containsKey("isFavorite")) {
        return false;
      }
      if (getIsFavorite() != that.getIsFavorite()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the five arguments and then the action id by multiplying by 31 at each step, with
      // int overflow wrapping silently. With a null product and basketItem, position 0 and both
      // flags false, result runs 1, 31, 961, 29791, 923521, 28629151, and ends as 887503681 plus
      // the action id.
      int result = 1;
      result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
      result = 31 * result + (getBasketItem() != null ? getBasketItem().hashCode() : 0);
      // Position adds its raw int value, and each boolean adds 1 for true or 0 for false.
      result = 31 * result + getPosition();
      result = 31 * result + (getRecommended() ? 1 : 0);
      result = 31 * result + (getIsFavorite() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id and every argument, using each object's own toString or the text null.
      return "ActionBasketFragmentToProductBottomDialog(actionId=" + getActionId() + "){"
          + "product=" + getProduct()
          + ", basketItem=" + getBasketItem()
          + ", position=" + getPosition()
          + ", recommended=" + getRecommended()
          + ", isFavorite=" + getIsFavorite()
          + "}";
    }
  }
}
