/*
 * Builds the navigation requests for every action of the main_navigation graph. Each static
 * factory returns either an argument-free ActionOnlyNavDirections or an instance of one of the
 * nested NavDirections classes below. The nested classes keep their arguments in a private raw
 * HashMap keyed by argument name. Required values are put and null-checked in a private
 * constructor, and chained setters adjust values afterwards. When a NavController navigates with
 * one of these objects, getActionId names the action and getArguments turns the map into a new
 * Bundle, writing objects as Parcelable or Serializable according to their declared class. equals
 * and hashCode compare the action id and the stored arguments, so two requests built with the same
 * values are interchangeable.
 */
package club.dalvevan.gorkiybar;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import club.dalvevan.gorkiybar.model.network.dtos.PrivateNotificationsObject;
import club.dalvevan.gorkiybar.models.OrderDelivery;
import club.dalvevan.gorkiybar.models.basket.BasketItem;
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse;
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Graph-wide actions of main_navigation; every screen of the graph can take them.
 */
public class MainNavigationDirections {
  /**
   * Private, so this class is never instantiated and serves only as a holder of the static
   * factories.
   */
  private MainNavigationDirections() {
  }

  /**
   * Argument-free actions like this one wrap only the action id, and their arguments Bundle is
   * empty, so the target screen receives no extras from them.
   */
  @NonNull
  public static NavDirections toNewsFragment() {
    return new ActionOnlyNavDirections(R.id.to_newsFragment);
  }

  @NonNull
  public static NavDirections toBonusCard() {
    return new ActionOnlyNavDirections(R.id.to_bonusCard);
  }

  /**
   * Returns a builder with no arguments set. order_id stays absent until setOrderId is called, but
   * getArguments still writes the key as null, so the profile screen always finds it.
   */
  @NonNull
  public static ToFragmentProfile toFragmentProfile() {
    return new ToFragmentProfile();
  }

  @NonNull
  public static NavDirections toGeneralFragment() {
    return new ActionOnlyNavDirections(R.id.to_generalFragment);
  }

  @NonNull
  public static NavDirections toOrdersFragment() {
    return new ActionOnlyNavDirections(R.id.to_ordersFragment);
  }

  /**
   * Same shape as toFragmentProfile: the order id is optional and is added afterwards with
   * setOrderId.
   */
  @NonNull
  public static ToOrdersViewPagerFragment toOrdersViewPagerFragment() {
    return new ToOrdersViewPagerFragment();
  }

  @NonNull
  public static NavDirections toOrdersViewPagerNavFragment() {
    return new ActionOnlyNavDirections(R.id.to_ordersViewPagerNavFragment);
  }

  @NonNull
  public static NavDirections toRestaurantsFragment() {
    return new ActionOnlyNavDirections(R.id.to_restaurantsFragment);
  }

  @NonNull
  public static NavDirections toRestaurantFragment() {
    return new ActionOnlyNavDirections(R.id.to_restaurantFragment);
  }

  @NonNull
  public static NavDirections toDeliveryFragment() {
    return new ActionOnlyNavDirections(R.id.to_deliveryFragment);
  }

  @NonNull
  public static NavDirections toPageNotFoundFragment() {
    return new ActionOnlyNavDirections(R.id.to_pageNotFoundFragment);
  }

  @NonNull
  public static NavDirections toFragmentNoInternet() {
    return new ActionOnlyNavDirections(R.id.to_fragmentNoInternet);
  }

  @NonNull
  public static NavDirections toFragmentTechWorks() {
    return new ActionOnlyNavDirections(R.id.to_fragmentTechWorks);
  }

  /**
   * orderKey is required. Passing null throws IllegalArgumentException here, when the object is
   * built, not later when the bundle is written.
   */
  @NonNull
  public static ActionOrdersFragmentToOrderDetailsFragment actionOrdersFragmentToOrderDetailsFragment(@NonNull OrderDelivery orderKey) {
    return new ActionOrdersFragmentToOrderDetailsFragment(orderKey);
  }

  @NonNull
  public static NavDirections toMoneyBoxFragment() {
    return new ActionOnlyNavDirections(R.id.to_moneyBoxFragment);
  }

  /**
   * privateNotifications may be null and is stored even then, so its key is always present in the
   * bundle.
   */
  @NonNull
  public static ToPrivateNotificationDetailsBottomSheet toPrivateNotificationDetailsBottomSheet(@Nullable PrivateNotificationsObject privateNotifications) {
    return new ToPrivateNotificationDetailsBottomSheet(privateNotifications);
  }

  /**
   * All five arguments are stored at once, so every key exists from the start and the primitive
   * getters can unbox without meeting a missing value.
   */
  @NonNull
  public static ToProductBottomDialog toProductBottomDialog(@Nullable ProductResponse product, @Nullable BasketItem basketItem, int position, boolean recommended, boolean isFavorite) {
    return new ToProductBottomDialog(product, basketItem, position, recommended, isFavorite);
  }

  @NonNull
  public static NavDirections toBasketFragment() {
    return new ActionOnlyNavDirections(R.id.to_basketFragment);
  }

  /**
   * Takes the same OrderDelivery argument and null check as toOrderStatusBottomSheetDialog but
   * uses a different action id, and the two results are never equal to each other.
   */
  @NonNull
  public static ActionOrdersFragmentToOrderStatusBottomSheetDialog actionOrdersFragmentToOrderStatusBottomSheetDialog(@NonNull OrderDelivery orderDelivery) {
    return new ActionOrdersFragmentToOrderStatusBottomSheetDialog(orderDelivery);
  }

  @NonNull
  public static NavDirections toDeliveryMapFragment() {
    return new ActionOnlyNavDirections(R.id.to_deliveryMapFragment);
  }

  /**
   * The establishment object is required and checked for null. checkUserLocation and categoryId
   * are primitives, so they always have a value.
   */
  @NonNull
  public static ToCatalogLoaderFragment toCatalogLoaderFragment(@NonNull EstablishmentDeliveryObject establishmentDeliveryObject, boolean checkUserLocation, int categoryId) {
    return new ToCatalogLoaderFragment(establishmentDeliveryObject, checkUserLocation, categoryId);
  }

  @NonNull
  public static NavDirections toRateDeliveryFragment() {
    return new ActionOnlyNavDirections(R.id.to_rateDeliveryFragment);
  }

  @NonNull
  public static ToOrderStatusBottomSheetDialog toOrderStatusBottomSheetDialog(@NonNull OrderDelivery orderDelivery) {
    return new ToOrderStatusBottomSheetDialog(orderDelivery);
  }

  /**
   * pdfMenu may be null and is stored as given. restaurantId is boxed into the map and read back
   * by getRestaurantId.
   */
  @NonNull
  public static ToTabPdfMenuFragment toTabPdfMenuFragment(@Nullable String pdfMenu, int restaurantId) {
    return new ToTabPdfMenuFragment(pdfMenu, restaurantId);
  }

  /**
   * Action to the profile screen with one optional String argument under the key "order_id".
   */
  public static class ToFragmentProfile implements NavDirections {
    /**
     * Raw map from argument name to value; the raw type is why members carry unchecked-warning
     * suppressions. Only put is ever called on it, so a key is never removed once present.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Leaves the map empty; only the static factory toFragmentProfile can create instances.
     */
    @SuppressWarnings("unchecked")
    private ToFragmentProfile() {
    }

    /**
     * Stores the id, null included, and returns this so calls can be chained. A null put still
     * counts as set for equals.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ToFragmentProfile setOrderId(@Nullable String orderId) {
      this.arguments.put("order_id", orderId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so edits made to a returned bundle never reach this
      // object.
      Bundle __result = new Bundle();
      // When setOrderId was never called, the key is still written with a null value, so the
      // receiver reads order_id as null in both cases.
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
      // Fixed action id of this class; it also takes part in equals and hashCode.
      return R.id.to_fragmentProfile;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getOrderId() {
      // Returns null both when the id was set to null and when it was never set.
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
      ToFragmentProfile that = (ToFragmentProfile) object;
      // Key presence is compared first, so an instance whose order id was set to null differs from
      // one that never had it set, even though both getters return null. Their hash codes still
      // match, which equals permits.
      if (arguments.containsKey("order_id") != that.arguments.containsKey("order_id")) {
        return false;
      }
      // Null-aware comparison: equal when both ids are null, otherwise delegates to String.equals.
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
      // Example: with orderId "a" (hash 97), result becomes 31*1+97 = 128, then 128*31 plus the
      // action id; int overflow simply wraps. A null id contributes 0.
      result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToFragmentProfile(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + "}";
    }
  }

  /**
   * Action to the orders view pager with the same optional order_id argument and the same
   * null-filling rule as ToFragmentProfile.
   */
  public static class ToOrdersViewPagerFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToOrdersViewPagerFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToOrdersViewPagerFragment setOrderId(@Nullable String orderId) {
      this.arguments.put("order_id", orderId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset order id is written as null here too, so the key always reaches the receiver.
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
      return R.id.to_ordersViewPagerFragment;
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
      ToOrdersViewPagerFragment that = (ToOrdersViewPagerFragment) object;
      // As in ToFragmentProfile, an id set to null and an id never set do not compare equal.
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
      return "ToOrdersViewPagerFragment(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + "}";
    }
  }

  /**
   * Action from the orders list to order details. Its single argument, orderKey, is required.
   */
  public static class ActionOrdersFragmentToOrderDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionOrdersFragmentToOrderDetailsFragment(@NonNull OrderDelivery orderKey) {
      // The annotation alone does not stop a null from a Java caller, so this runtime check
      // enforces it and the key is therefore always present.
      if (orderKey == null) {
        throw new IllegalArgumentException("Argument \"orderKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderKey", orderKey);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrdersFragmentToOrderDetailsFragment setOrderKey(@NonNull OrderDelivery orderKey) {
      // Repeats the constructor check, keeping the rule that the stored orderKey is never null.
      if (orderKey == null) {
        throw new IllegalArgumentException("Argument \"orderKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderKey", orderKey);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderKey")) {
        OrderDelivery orderKey = (OrderDelivery) arguments.get("orderKey");
        // The branch depends on the declared class OrderDelivery, not on the runtime object: if
        // that class implements Parcelable, the value goes in as a Parcelable. A null value also
        // takes this branch, because casting null never fails.
        if (Parcelable.class.isAssignableFrom(OrderDelivery.class) || orderKey == null) {
          __result.putParcelable("orderKey", Parcelable.class.cast(orderKey));
        } else if (Serializable.class.isAssignableFrom(OrderDelivery.class)) {
          // Used only when OrderDelivery is Serializable but not Parcelable.
          __result.putSerializable("orderKey", Serializable.class.cast(orderKey));
        } else {
          // Reached only if OrderDelivery implements neither interface. The failure then appears
          // when the bundle is built at navigation time, not when the directions object is
          // created.
          throw new UnsupportedOperationException(OrderDelivery.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_ordersFragment_to_orderDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderDelivery getOrderKey() {
      // Annotated non-null; the constructor and setter checks make that hold.
      return (OrderDelivery) arguments.get("orderKey");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrdersFragmentToOrderDetailsFragment that = (ActionOrdersFragmentToOrderDetailsFragment) object;
      // Both instances always hold this key, so the result rests on OrderDelivery.equals and the
      // action id.
      if (arguments.containsKey("orderKey") != that.arguments.containsKey("orderKey")) {
        return false;
      }
      if (getOrderKey() != null ? !getOrderKey().equals(that.getOrderKey()) : that.getOrderKey() != null) {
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
      // Equal directions get equal hashes only if OrderDelivery.hashCode agrees with its equals.
      result = 31 * result + (getOrderKey() != null ? getOrderKey().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrdersFragmentToOrderDetailsFragment(actionId=" + getActionId() + "){"
          + "orderKey=" + getOrderKey()
          + "}";
    }
  }

  /**
   * Action to the notification details sheet, carrying one optional PrivateNotificationsObject.
   */
  public static class ToPrivateNotificationDetailsBottomSheet implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToPrivateNotificationDetailsBottomSheet(@Nullable PrivateNotificationsObject privateNotifications) {
      // Stored even when null, so getArguments always writes the key.
      this.arguments.put("privateNotifications", privateNotifications);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToPrivateNotificationDetailsBottomSheet setPrivateNotifications(@Nullable PrivateNotificationsObject privateNotifications) {
      // Null is allowed and replaces any earlier value; the key stays present.
      this.arguments.put("privateNotifications", privateNotifications);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("privateNotifications")) {
        PrivateNotificationsObject privateNotifications = (PrivateNotificationsObject) arguments.get("privateNotifications");
        // A null value goes through putParcelable, so the receiver sees the key with a null value.
        // Non-null values follow the declared class of PrivateNotificationsObject.
        if (Parcelable.class.isAssignableFrom(PrivateNotificationsObject.class) || privateNotifications == null) {
          __result.putParcelable("privateNotifications", Parcelable.class.cast(privateNotifications));
        } else if (Serializable.class.isAssignableFrom(PrivateNotificationsObject.class)) {
          __result.putSerializable("privateNotifications", Serializable.class.cast(privateNotifications));
        } else {
          // Thrown from getArguments only when the declared class supports neither Parcelable nor
          // Serializable.
          throw new UnsupportedOperationException(PrivateNotificationsObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_privateNotificationDetailsBottomSheet;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PrivateNotificationsObject getPrivateNotifications() {
      return (PrivateNotificationsObject) arguments.get("privateNotifications");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToPrivateNotificationDetailsBottomSheet that = (ToPrivateNotificationDetailsBottomSheet) object;
      if (arguments.containsKey("privateNotifications") != that.arguments.containsKey("privateNotifications")) {
        return false;
      }
      // Null-aware comparison that delegates to PrivateNotificationsObject.equals when this side
      // is non-null.
      if (getPrivateNotifications() != null ? !getPrivateNotifications().equals(that.getPrivateNotifications()) : that.getPrivateNotifications() != null) {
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
      result = 31 * result + (getPrivateNotifications() != null ? getPrivateNotifications().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToPrivateNotificationDetailsBottomSheet(actionId=" + getActionId() + "){"
          + "privateNotifications=" + getPrivateNotifications()
          + "}";
    }
  }

  /**
   * Action to the product dialog with two nullable objects and three primitives: position,
   * recommended and isFavorite.
   */
  public static class ToProductBottomDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToProductBottomDialog(@Nullable ProductResponse product, @Nullable BasketItem basketItem, int position, boolean recommended, boolean isFavorite) {
      this.arguments.put("product", product);
      this.arguments.put("basketItem", basketItem);
      // Primitives are boxed into Integer and Boolean on put, then unboxed again by the getters
      // and by getArguments.
      this.arguments.put("position", position);
      this.arguments.put("recommended", recommended);
      this.arguments.put("isFavorite", isFavorite);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToProductBottomDialog setProduct(@Nullable ProductResponse product) {
      // Accepts null; the key stays present, and getArguments then writes a null Parcelable entry
      // whatever the declared class.
      this.arguments.put("product", product);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToProductBottomDialog setBasketItem(@Nullable BasketItem basketItem) {
      this.arguments.put("basketItem", basketItem);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToProductBottomDialog setPosition(int position) {
      // No range check is made, so any int, negative included, is passed to the dialog unchanged.
      this.arguments.put("position", position);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToProductBottomDialog setRecommended(boolean recommended) {
      this.arguments.put("recommended", recommended);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToProductBottomDialog setIsFavorite(boolean isFavorite) {
      this.arguments.put("isFavorite", isFavorite);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Objects are written before primitives. Each block is guarded by containsKey, which is
      // always true in this class because the constructor puts every key.
      if (arguments.containsKey("product")) {
        ProductResponse product = (ProductResponse) arguments.get("product");
        // Same rule as the other classes: the declared class decides between Parcelable and
        // Serializable, and null always goes through putParcelable.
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
        if (Parcelable.class.isAssignableFrom(BasketItem.class) || basketItem == null) {
          __result.putParcelable("basketItem", Parcelable.class.cast(basketItem));
        } else if (Serializable.class.isAssignableFrom(BasketItem.class)) {
          __result.putSerializable("basketItem", Serializable.class.cast(basketItem));
        } else {
          throw new UnsupportedOperationException(BasketItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("position")) {
        // Unboxing cannot meet null here, because this key only ever holds an Integer boxed from
        // an int.
        int position = (Integer) arguments.get("position");
        __result.putInt("position", position);
      }
      if (arguments.containsKey("recommended")) {
        boolean recommended = (Boolean) arguments.get("recommended");
        __result.putBoolean("recommended", recommended);
      }
      if (arguments.containsKey("isFavorite")) {
        boolean isFavorite = (Boolean) arguments.get("isFavorite");
        __result.putBoolean("isFavorite", isFavorite);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_productBottomDialog;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ProductResponse getProduct() {
      return (ProductResponse) arguments.get("product");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public BasketItem getBasketItem() {
      return (BasketItem) arguments.get("basketItem");
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
      // Never null, since every path puts an int; a missing key would make this unboxing throw
      // NullPointerException, and the constructor rules that out.
      return (Integer) arguments.get("position");
    }

    @SuppressWarnings("unchecked")
    public boolean getRecommended() {
      return (Boolean) arguments.get("recommended");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFavorite() {
      return (Boolean) arguments.get("isFavorite");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToProductBottomDialog that = (ToProductBottomDialog) object;
      // Each argument is checked for presence and then value, in declaration order, stopping at
      // the first difference. The action id is compared last.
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
      // Primitives compare with != after unboxing, so no null handling is needed.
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
      int result = 1;
      // Example with product and basketItem null, position 2, recommended true and isFavorite
      // false: 1 → 31 → 961 → 29793 → 923584 → 28631104, then 28631104*31 plus the action id,
      // wrapping on int overflow.
      result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
      result = 31 * result + (getBasketItem() != null ? getBasketItem().hashCode() : 0);
      result = 31 * result + getPosition();
      // Booleans count as 1 for true and 0 for false.
      result = 31 * result + (getRecommended() ? 1 : 0);
      result = 31 * result + (getIsFavorite() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists every argument through the getters; null objects print as null, and the primitives
      // always have values.
      return "ToProductBottomDialog(actionId=" + getActionId() + "){"
          + "product=" + getProduct()
          + ", basketItem=" + getBasketItem()
          + ", position=" + getPosition()
          + ", recommended=" + getRecommended()
          + ", isFavorite=" + getIsFavorite()
          + "}";
    }
  }

  /**
   * Action from the orders list to the order status sheet. Its required orderDelivery argument is
   * null-checked in both the constructor and the setter.
   */
  public static class ActionOrdersFragmentToOrderStatusBottomSheetDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionOrdersFragmentToOrderStatusBottomSheetDialog(@NonNull OrderDelivery orderDelivery) {
      if (orderDelivery == null) {
        throw new IllegalArgumentException("Argument \"orderDelivery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderDelivery", orderDelivery);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrdersFragmentToOrderStatusBottomSheetDialog setOrderDelivery(@NonNull OrderDelivery orderDelivery) {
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
      if (arguments.containsKey("orderDelivery")) {
        OrderDelivery orderDelivery = (OrderDelivery) arguments.get("orderDelivery");
        // Same declared-class rule. The stored value is never null here, so the null shortcut does
        // not apply.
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
      // Differs from ToOrderStatusBottomSheetDialog only in this action id, and the getClass check
      // in equals also keeps the two apart.
      return R.id.action_ordersFragment_to_orderStatusBottomSheetDialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderDelivery getOrderDelivery() {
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
      ActionOrdersFragmentToOrderStatusBottomSheetDialog that = (ActionOrdersFragmentToOrderStatusBottomSheetDialog) object;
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
      result = 31 * result + (getOrderDelivery() != null ? getOrderDelivery().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrdersFragmentToOrderStatusBottomSheetDialog(actionId=" + getActionId() + "){"
          + "orderDelivery=" + getOrderDelivery()
          + "}";
    }
  }

  /**
   * Action to the catalog loader with a required establishment object, a location-check flag and a
   * category id.
   */
  public static class ToCatalogLoaderFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToCatalogLoaderFragment(@NonNull EstablishmentDeliveryObject establishmentDeliveryObject, boolean checkUserLocation, int categoryId) {
      // Rejecting null keeps the establishment key always present, so
      // getEstablishmentDeliveryObject never returns null.
      if (establishmentDeliveryObject == null) {
        throw new IllegalArgumentException("Argument \"establishmentDeliveryObject\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("establishmentDeliveryObject", establishmentDeliveryObject);
      // Both primitives are boxed and always put, so their getters never unbox a missing value.
      this.arguments.put("checkUserLocation", checkUserLocation);
      this.arguments.put("categoryId", categoryId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToCatalogLoaderFragment setEstablishmentDeliveryObject(@NonNull EstablishmentDeliveryObject establishmentDeliveryObject) {
      if (establishmentDeliveryObject == null) {
        throw new IllegalArgumentException("Argument \"establishmentDeliveryObject\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("establishmentDeliveryObject", establishmentDeliveryObject);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToCatalogLoaderFragment setCheckUserLocation(boolean checkUserLocation) {
      // Replaces the boxed flag and returns the builder for chaining.
      this.arguments.put("checkUserLocation", checkUserLocation);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToCatalogLoaderFragment setCategoryId(int categoryId) {
      // No range check: any int, including 0 or a negative value, is written to the bundle
      // unchanged.
      this.arguments.put("categoryId", categoryId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("establishmentDeliveryObject")) {
        EstablishmentDeliveryObject establishmentDeliveryObject = (EstablishmentDeliveryObject) arguments.get("establishmentDeliveryObject");
        // Only the declared class EstablishmentDeliveryObject decides the branch; the exception
        // below would surface at navigation time.
        if (Parcelable.class.isAssignableFrom(EstablishmentDeliveryObject.class) || establishmentDeliveryObject == null) {
          __result.putParcelable("establishmentDeliveryObject", Parcelable.class.cast(establishmentDeliveryObject));
        } else if (Serializable.class.isAssignableFrom(EstablishmentDeliveryObject.class)) {
          __result.putSerializable("establishmentDeliveryObject", Serializable.class.cast(establishmentDeliveryObject));
        } else {
          throw new UnsupportedOperationException(EstablishmentDeliveryObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Always present, because the constructor puts both primitives.
      if (arguments.containsKey("checkUserLocation")) {
        boolean checkUserLocation = (Boolean) arguments.get("checkUserLocation");
        __result.putBoolean("checkUserLocation", checkUserLocation);
      }
      if (arguments.containsKey("categoryId")) {
        int categoryId = (Integer) arguments.get("categoryId");
        __result.putInt("categoryId", categoryId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_catalogLoaderFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EstablishmentDeliveryObject getEstablishmentDeliveryObject() {
      return (EstablishmentDeliveryObject) arguments.get("establishmentDeliveryObject");
    }

    @SuppressWarnings("unchecked")
    public boolean getCheckUserLocation() {
      return (Boolean) arguments.get("checkUserLocation");
    }

    @SuppressWarnings("unchecked")
    public int getCategoryId() {
      return (Integer) arguments.get("categoryId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToCatalogLoaderFragment that = (ToCatalogLoaderFragment) object;
      if (arguments.containsKey("establishmentDeliveryObject") != that.arguments.containsKey("establishmentDeliveryObject")) {
        return false;
      }
      // Delegates to EstablishmentDeliveryObject.equals; the stored object is never null here.
      if (getEstablishmentDeliveryObject() != null ? !getEstablishmentDeliveryObject().equals(that.getEstablishmentDeliveryObject()) : that.getEstablishmentDeliveryObject() != null) {
        return false;
      }
      if (arguments.containsKey("checkUserLocation") != that.arguments.containsKey("checkUserLocation")) {
        return false;
      }
      if (getCheckUserLocation() != that.getCheckUserLocation()) {
        return false;
      }
      if (arguments.containsKey("categoryId") != that.arguments.containsKey("categoryId")) {
        return false;
      }
      if (getCategoryId() != that.getCategoryId()) {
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
      // With object hash h, checkUserLocation false and categoryId 5: result is 31+h, then
      // (31+h)*31+0, then that*31+5, then that*31 plus the action id.
      result = 31 * result + (getEstablishmentDeliveryObject() != null ? getEstablishmentDeliveryObject().hashCode() : 0);
      result = 31 * result + (getCheckUserLocation() ? 1 : 0);
      result = 31 * result + getCategoryId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToCatalogLoaderFragment(actionId=" + getActionId() + "){"
          + "establishmentDeliveryObject=" + getEstablishmentDeliveryObject()
          + ", checkUserLocation=" + getCheckUserLocation()
          + ", categoryId=" + getCategoryId()
          + "}";
    }
  }

  /**
   * Action to the order status sheet from anywhere in the graph, with the same argument and rules
   * as ActionOrdersFragmentToOrderStatusBottomSheetDialog.
   */
  public static class ToOrderStatusBottomSheetDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToOrderStatusBottomSheetDialog(@NonNull OrderDelivery orderDelivery) {
      // Runtime non-null check, so the orderDelivery key is always present.
      if (orderDelivery == null) {
        throw new IllegalArgumentException("Argument \"orderDelivery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderDelivery", orderDelivery);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToOrderStatusBottomSheetDialog setOrderDelivery(@NonNull OrderDelivery orderDelivery) {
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
      if (arguments.containsKey("orderDelivery")) {
        OrderDelivery orderDelivery = (OrderDelivery) arguments.get("orderDelivery");
        // Same declared-class rule as above; a failure appears only when getArguments runs.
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
      return R.id.to_orderStatusBottomSheetDialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderDelivery getOrderDelivery() {
      return (OrderDelivery) arguments.get("orderDelivery");
    }

    /**
     * Compares class, key presence, OrderDelivery.equals and the action id. The class check means
     * an ActionOrdersFragmentToOrderStatusBottomSheetDialog holding the same order is never equal
     * to this.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToOrderStatusBottomSheetDialog that = (ToOrderStatusBottomSheetDialog) object;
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
      result = 31 * result + (getOrderDelivery() != null ? getOrderDelivery().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToOrderStatusBottomSheetDialog(actionId=" + getActionId() + "){"
          + "orderDelivery=" + getOrderDelivery()
          + "}";
    }
  }

  /**
   * Action to the PDF menu tab with a nullable menu string and an int restaurant id.
   */
  public static class ToTabPdfMenuFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToTabPdfMenuFragment(@Nullable String pdfMenu, int restaurantId) {
      // Both keys are always put, so getArguments writes both and getRestaurantId never unboxes
      // null.
      this.arguments.put("pdfMenu", pdfMenu);
      this.arguments.put("restaurantId", restaurantId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToTabPdfMenuFragment setPdfMenu(@Nullable String pdfMenu) {
      this.arguments.put("pdfMenu", pdfMenu);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToTabPdfMenuFragment setRestaurantId(int restaurantId) {
      this.arguments.put("restaurantId", restaurantId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("pdfMenu")) {
        String pdfMenu = (String) arguments.get("pdfMenu");
        // putString accepts null, so an absent menu reaches the receiver as a present key with a
        // null value.
        __result.putString("pdfMenu", pdfMenu);
      }
      if (arguments.containsKey("restaurantId")) {
        int restaurantId = (Integer) arguments.get("restaurantId");
        __result.putInt("restaurantId", restaurantId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_tabPdfMenuFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPdfMenu() {
      return (String) arguments.get("pdfMenu");
    }

    @SuppressWarnings("unchecked")
    public int getRestaurantId() {
      // Unboxes the Integer stored by the constructor or setRestaurantId.
      return (Integer) arguments.get("restaurantId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToTabPdfMenuFragment that = (ToTabPdfMenuFragment) object;
      if (arguments.containsKey("pdfMenu") != that.arguments.containsKey("pdfMenu")) {
        return false;
      }
      // Null-aware String comparison: equal when both are null, otherwise delegates to
      // String.equals.
      if (getPdfMenu() != null ? !getPdfMenu().equals(that.getPdfMenu()) : that.getPdfMenu() != null) {
        return false;
      }
      if (arguments.containsKey("restaurantId") != that.arguments.containsKey("restaurantId")) {
        return false;
      }
      if (getRestaurantId() != that.getRestaurantId()) {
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
      // Example: pdfMenu null and restaurantId 7 give 31*1+0 = 31, then 31*31+7 = 968, then 968*31
      // plus the action id.
      result = 31 * result + (getPdfMenu() != null ? getPdfMenu().hashCode() : 0);
      result = 31 * result + getRestaurantId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads through the getters, so a null menu prints as null.
      return "ToTabPdfMenuFragment(actionId=" + getActionId() + "){"
          + "pdfMenu=" + getPdfMenu()
          + ", restaurantId=" + getRestaurantId()
          + "}";
    }
  }
}
