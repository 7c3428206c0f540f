/*
 * Builds the navigation targets that can be reached from the search catalog screen. One action, to
 * the product bottom dialog, belongs to this screen. Its target is the nested
 * ActionSearchCatalogFragmentToProductBottomDialog class, which holds the five arguments in a map
 * and turns them into a Bundle when navigation reads getArguments. Every other static method
 * passes its parameters unchanged to the matching method of MainNavigationDirections and returns
 * what that method returns. The class has only static members and a private constructor, so it is
 * never instantiated.
 */
package club.dalvevan.gorkiybar.view.delivery.catalog.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import club.dalvevan.gorkiybar.MainNavigationDirections;
import club.dalvevan.gorkiybar.MainNavigationDirections.ActionOrdersFragmentToOrderDetailsFragment;
import club.dalvevan.gorkiybar.MainNavigationDirections.ActionOrdersFragmentToOrderStatusBottomSheetDialog;
import club.dalvevan.gorkiybar.MainNavigationDirections.ToCatalogLoaderFragment;
import club.dalvevan.gorkiybar.MainNavigationDirections.ToFragmentProfile;
import club.dalvevan.gorkiybar.MainNavigationDirections.ToOrderStatusBottomSheetDialog;
import club.dalvevan.gorkiybar.MainNavigationDirections.ToOrdersViewPagerFragment;
import club.dalvevan.gorkiybar.MainNavigationDirections.ToPrivateNotificationDetailsBottomSheet;
import club.dalvevan.gorkiybar.MainNavigationDirections.ToProductBottomDialog;
import club.dalvevan.gorkiybar.MainNavigationDirections.ToTabPdfMenuFragment;
import club.dalvevan.gorkiybar.R;
import club.dalvevan.gorkiybar.model.network.dtos.PrivateNotificationsObject;
import club.dalvevan.gorkiybar.models.OrderDelivery;
import club.dalvevan.gorkiybar.models.basket.BasketItem;
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse;
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject;

import java.io.Serializable;
import java.util.HashMap;

public class SearchCatalogFragmentDirections {
  private SearchCatalogFragmentDirections() {
  }

  /**
   * This is the screen's own action. Its action id differs from the one used by
   * toProductBottomDialog, even though both take the same five parameters.
   */
  @NonNull
  public static ActionSearchCatalogFragmentToProductBottomDialog actionSearchCatalogFragmentToProductBottomDialog(
      ProductResponse product, BasketItem basketItem, int position, boolean recommended,
      boolean isFavorite) {
    return new ActionSearchCatalogFragmentToProductBottomDialog(product, basketItem, position, recommended, isFavorite);
  }

  @NonNull
  public static NavDirections toNewsFragment() {
    // Like each method below that returns a MainNavigationDirections result, this adds no
    // arguments or checks of its own.
    return MainNavigationDirections.toNewsFragment();
  }

  @NonNull
  public static NavDirections toBonusCard() {
    return MainNavigationDirections.toBonusCard();
  }

  @NonNull
  public static ToFragmentProfile toFragmentProfile() {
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
  public static ToOrdersViewPagerFragment toOrdersViewPagerFragment() {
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
  public static ActionOrdersFragmentToOrderDetailsFragment actionOrdersFragmentToOrderDetailsFragment(
      @NonNull OrderDelivery orderKey) {
    // Passes orderKey through as given. The @NonNull marker is only an annotation here, and no
    // null check runs in this class.
    return MainNavigationDirections.actionOrdersFragmentToOrderDetailsFragment(orderKey);
  }

  @NonNull
  public static NavDirections toMoneyBoxFragment() {
    return MainNavigationDirections.toMoneyBoxFragment();
  }

  @NonNull
  public static ToPrivateNotificationDetailsBottomSheet toPrivateNotificationDetailsBottomSheet(
      @Nullable PrivateNotificationsObject privateNotifications) {
    // Unlike the order-related methods, this parameter is marked @Nullable, so callers may pass
    // null.
    return MainNavigationDirections.toPrivateNotificationDetailsBottomSheet(privateNotifications);
  }

  @NonNull
  public static ToProductBottomDialog toProductBottomDialog(ProductResponse product,
      BasketItem basketItem, int position, boolean recommended, boolean isFavorite) {
    return MainNavigationDirections.toProductBottomDialog(product, basketItem, position, recommended, isFavorite);
  }

  @NonNull
  public static NavDirections toBasketFragment() {
    return MainNavigationDirections.toBasketFragment();
  }

  @NonNull
  public static ActionOrdersFragmentToOrderStatusBottomSheetDialog actionOrdersFragmentToOrderStatusBottomSheetDialog(
      @NonNull OrderDelivery orderDelivery) {
    return MainNavigationDirections.actionOrdersFragmentToOrderStatusBottomSheetDialog(orderDelivery);
  }

  @NonNull
  public static NavDirections toDeliveryMapFragment() {
    return MainNavigationDirections.toDeliveryMapFragment();
  }

  @NonNull
  public static ToCatalogLoaderFragment toCatalogLoaderFragment(
      @Nullable EstablishmentDeliveryObject establishmentDeliveryObject, boolean checkUserLocation,
      int categoryId) {
    // Passes all three arguments through in the same order. The establishment may be null here,
    // which differs from SearchCatalogFragmentArgs, where it is required.
    return MainNavigationDirections.toCatalogLoaderFragment(establishmentDeliveryObject, checkUserLocation, categoryId);
  }

  @NonNull
  public static NavDirections toRateDeliveryFragment() {
    return MainNavigationDirections.toRateDeliveryFragment();
  }

  @NonNull
  public static ToOrderStatusBottomSheetDialog toOrderStatusBottomSheetDialog(
      @NonNull OrderDelivery orderDelivery) {
    return MainNavigationDirections.toOrderStatusBottomSheetDialog(orderDelivery);
  }

  @NonNull
  public static ToTabPdfMenuFragment toTabPdfMenuFragment(String pdfMenu, int restaurantId) {
    return MainNavigationDirections.toTabPdfMenuFragment(pdfMenu, restaurantId);
  }

  /**
   * Navigation target whose arguments can be changed after creation through chainable setters.
   * Each setter returns this, so calls such as setPosition(3).setRecommended(true) can be chained
   * before the object is handed to navigation.
   */
  public static class ActionSearchCatalogFragmentToProductBottomDialog implements NavDirections {
    /**
     * Raw map from argument name to value. Primitive values are stored boxed, as Integer or
     * Boolean.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSearchCatalogFragmentToProductBottomDialog(ProductResponse product,
        BasketItem basketItem, int position, boolean recommended, boolean isFavorite) {
      // All five keys are put here, and no method removes them. This means every containsKey check
      // in getArguments and equals finds its key.
      this.arguments.put("product", product);
      this.arguments.put("basketItem", basketItem);
      this.arguments.put("position", position);
      this.arguments.put("recommended", recommended);
      this.arguments.put("isFavorite", isFavorite);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchCatalogFragmentToProductBottomDialog setProduct(
        @Nullable ProductResponse product) {
      // Null is allowed for product and basketItem. A null value stays in the map, so the key
      // remains present.
      this.arguments.put("product", product);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchCatalogFragmentToProductBottomDialog setBasketItem(
        @Nullable BasketItem basketItem) {
      this.arguments.put("basketItem", basketItem);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchCatalogFragmentToProductBottomDialog setPosition(int position) {
      // The int is autoboxed to Integer on the way in and unboxed by the casts in getPosition and
      // getArguments.
      this.arguments.put("position", position);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchCatalogFragmentToProductBottomDialog setRecommended(boolean recommended) {
      this.arguments.put("recommended", recommended);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchCatalogFragmentToProductBottomDialog setIsFavorite(boolean isFavorite) {
      this.arguments.put("isFavorite", isFavorite);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call, so changes made to the returned Bundle do not reach this
      // object's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("product")) {
        ProductResponse product = (ProductResponse) arguments.get("product");
        // A null product goes through putParcelable, so the Bundle still contains the "product"
        // key, with a null value.
        if (Parcelable.class.isAssignableFrom(ProductResponse.class) || product == null) {
          __result.putParcelable("product", Parcelable.class.cast(product));
        } else if (Serializable.class.isAssignableFrom(ProductResponse.class)) {
          __result.putSerializable("product", Serializable.class.cast(product));
        } else {
          throw new UnsupportedOperationException(ProductResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("basketItem")) {
        BasketItem basketItem = (BasketItem) arguments.get("basketItem");
        // Follows the same rules as product: a Parcelable type or a null value is stored with
        // putParcelable, and a Serializable type with putSerializable.
        if (Parcelable.class.isAssignableFrom(BasketItem.class) || basketItem == null) {
          __result.putParcelable("basketItem", Parcelable.class.cast(basketItem));
        } else if (Serializable.class.isAssignableFrom(BasketItem.class)) {
          __result.putSerializable("basketItem", Serializable.class.cast(basketItem));
        } else {
          throw new UnsupportedOperationException(BasketItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("position")) {
        // Primitive arguments need no type check and are copied with putInt or putBoolean.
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
    @Nullable
    public ProductResponse getProduct() {
      // Returns null when null was given to the constructor or to setProduct.
      return (ProductResponse) arguments.get("product");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public BasketItem getBasketItem() {
      return (BasketItem) arguments.get("basketItem");
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
      // The unboxing cast is safe here, because the constructor always stores position and
      // setPosition only replaces it with another boxed int.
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
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchCatalogFragmentToProductBottomDialog that = (ActionSearchCatalogFragmentToProductBottomDialog) object;
      // Each argument is compared twice: first by key presence, then by value. The reference-typed
      // values use a null-safe equals check.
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
      // The action id is a constant, so for two objects of this class the check never fails.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the values in a fixed order, each step being 31 times the previous result plus
      // the next term. With null product and basketItem, position 2, recommended true and
      // isFavorite false: 1 becomes 31, then 961, then 29793, then 923584, then 28631104, before
      // the action id is added. int overflow simply wraps around.
      result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
      result = 31 * result + (getBasketItem() != null ? getBasketItem().hashCode() : 0);
      result = 31 * result + getPosition();
      result = 31 * result + (getRecommended() ? 1 : 0);
      result = 31 * result + (getIsFavorite() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id, then every argument in the same order that hashCode uses.
      return "ActionSearchCatalogFragmentToProductBottomDialog(actionId=" + getActionId() + "){"
          + "product=" + getProduct()
          + ", basketItem=" + getBasketItem()
          + ", position=" + getPosition()
          + ", recommended=" + getRecommended()
          + ", isFavorite=" + getIsFavorite()
          + "}";
    }

    @Override
    public int getActionId() {
      // This resource id tells the navigation controller which action to run.
      return R.id.action_searchCatalogFragment_to_productBottomDialog;
    }
  }
}
