/*
 * Builds the navigation actions that leave the establishment details screen. Four nested classes
 * each pair a fixed action id from R.id with a map of named arguments. The other static methods
 * return what MainNavigationDirections builds for destinations shared across the graph. A caller
 * gets an action from a static factory, may adjust its arguments through chainable setters, then
 * passes it to the navigation library, which reads getActionId and getArguments. Each constructor
 * puts every argument into the map and nothing ever removes one, so the getters and getArguments
 * always find each key.
 */
package club.dalvevan.gorkiybar.view.establishment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import club.dalvevan.gorkiybar.MainNavigationDirections;
import club.dalvevan.gorkiybar.R;
import club.dalvevan.gorkiybar.model.network.dtos.PrivateNotificationsObject;
import club.dalvevan.gorkiybar.models.OrderDelivery;
import club.dalvevan.gorkiybar.models.basket.BasketItem;
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse;
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Holder for static factories only; it keeps no state, and each call returns a new action object.
 */
public class EstablishmentDetailsFragmentDirections {
  /**
   * Private so the class cannot be instantiated; callers use the static methods.
   */
  private EstablishmentDetailsFragmentDirections() {
  }

  /**
   * The constructor rejects a null galleryItems with IllegalArgumentException, so a returned
   * gallery action always carries both the position and the array.
   */
  @NonNull
  public static ActionRestaurantDetailsFragmentToRestaurantGalleryFragment actionRestaurantDetailsFragmentToRestaurantGalleryFragment(
      int initialIemPos, @NonNull String[] galleryItems) {
    return new ActionRestaurantDetailsFragmentToRestaurantGalleryFragment(initialIemPos, galleryItems);
  }

  /**
   * The constructor throws IllegalArgumentException for a null pdfMenu; restaurantId is a
   * primitive and so is always present.
   */
  @NonNull
  public static ActionRestaurantDetailsFragmentToPdfMenuFragment actionRestaurantDetailsFragmentToPdfMenuFragment(
      @NonNull String pdfMenu, int restaurantId) {
    return new ActionRestaurantDetailsFragmentToPdfMenuFragment(pdfMenu, restaurantId);
  }

  /**
   * Only the constructor call happens here; it stores the array as given, without a null test.
   */
  @NonNull
  public static ActionRestaurantDetailsFragmentToBookingTableDialog actionRestaurantDetailsFragmentToBookingTableDialog(
      @NonNull EstablishmentDeliveryObject[] establishmentsKey) {
    return new ActionRestaurantDetailsFragmentToBookingTableDialog(establishmentsKey);
  }

  /**
   * A null establishmentDeliveryObject is accepted here, and getArguments then stores it through
   * putParcelable as a null Parcelable.
   */
  @NonNull
  public static ActionRestaurantDetailsFragmentToSuperCatalogFragment actionRestaurantDetailsFragmentToSuperCatalogFragment(
      @NonNull EstablishmentDeliveryObject establishmentDeliveryObject, boolean checkUserLocation,
      int categoryId) {
    return new ActionRestaurantDetailsFragmentToSuperCatalogFragment(establishmentDeliveryObject, checkUserLocation, categoryId);
  }

  /**
   * This and every later method through toTabPdfMenuFragment only return the
   * MainNavigationDirections result, so their action ids and argument handling are whatever that
   * class defines.
   */
  @NonNull
  public static NavDirections toNewsFragment() {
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

  /**
   * The order is passed on unchanged to the shared action's factory.
   */
  @NonNull
  public static MainNavigationDirections.ActionOrdersFragmentToOrderDetailsFragment actionOrdersFragmentToOrderDetailsFragment(
      @NonNull OrderDelivery orderKey) {
    return MainNavigationDirections.actionOrdersFragmentToOrderDetailsFragment(orderKey);
  }

  @NonNull
  public static NavDirections toMoneyBoxFragment() {
    return MainNavigationDirections.toMoneyBoxFragment();
  }

  @NonNull
  public static MainNavigationDirections.ToPrivateNotificationDetailsBottomSheet toPrivateNotificationDetailsBottomSheet(
      @NonNull PrivateNotificationsObject privateNotifications) {
    return MainNavigationDirections.toPrivateNotificationDetailsBottomSheet(privateNotifications);
  }

  /**
   * All five values go unchanged, in the same order, to the shared product dialog factory.
   */
  @NonNull
  public static MainNavigationDirections.ToProductBottomDialog toProductBottomDialog(
      @NonNull ProductResponse product, @NonNull BasketItem basketItem, int position,
      boolean recommended, boolean isFavorite) {
    return MainNavigationDirections.toProductBottomDialog(product, basketItem, position, recommended, isFavorite);
  }

  @NonNull
  public static NavDirections toBasketFragment() {
    return MainNavigationDirections.toBasketFragment();
  }

  @NonNull
  public static MainNavigationDirections.ActionOrdersFragmentToOrderStatusBottomSheetDialog actionOrdersFragmentToOrderStatusBottomSheetDialog(
      @NonNull OrderDelivery orderDelivery) {
    return MainNavigationDirections.actionOrdersFragmentToOrderStatusBottomSheetDialog(orderDelivery);
  }

  @NonNull
  public static NavDirections toDeliveryMapFragment() {
    return MainNavigationDirections.toDeliveryMapFragment();
  }

  /**
   * Takes the same three values as the super catalog action above, but builds the action defined
   * in MainNavigationDirections, with that class's own action id.
   */
  @NonNull
  public static MainNavigationDirections.ToCatalogLoaderFragment toCatalogLoaderFragment(
      @NonNull EstablishmentDeliveryObject establishmentDeliveryObject, boolean checkUserLocation,
      int categoryId) {
    return MainNavigationDirections.toCatalogLoaderFragment(establishmentDeliveryObject, checkUserLocation, categoryId);
  }

  @NonNull
  public static NavDirections toRateDeliveryFragment() {
    return MainNavigationDirections.toRateDeliveryFragment();
  }

  @NonNull
  public static MainNavigationDirections.ToOrderStatusBottomSheetDialog toOrderStatusBottomSheetDialog(
      @NonNull OrderDelivery orderDelivery) {
    return MainNavigationDirections.toOrderStatusBottomSheetDialog(orderDelivery);
  }

  /**
   * Same pair of values as the local pdf menu action, but the action comes from
   * MainNavigationDirections.
   */
  @NonNull
  public static MainNavigationDirections.ToTabPdfMenuFragment toTabPdfMenuFragment(
      @NonNull String pdfMenu, int restaurantId) {
    return MainNavigationDirections.toTabPdfMenuFragment(pdfMenu, restaurantId);
  }

  /**
   * Action to the gallery destination, carrying a starting position and the array of gallery item
   * strings.
   */
  public static class ActionRestaurantDetailsFragmentToRestaurantGalleryFragment implements NavDirections {
    /**
     * Raw map keyed by argument name. Primitives are stored boxed, so each getter casts the value
     * back, which is why the methods suppress unchecked warnings.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionRestaurantDetailsFragmentToRestaurantGalleryFragment(int initialIemPos,
        @NonNull String[] galleryItems) {
      // Fails fast so a null array never reaches the map, the Bundle or the getters.
      if (galleryItems == null) {
        throw new IllegalArgumentException("Argument \"galleryItems\" is marked as non-null but was passed a null value.");
      }
      // The int is boxed to Integer here, and getInitialIemPos unboxes it again.
      this.arguments.put("initialIemPos", initialIemPos);
      this.arguments.put("galleryItems", galleryItems);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRestaurantDetailsFragmentToRestaurantGalleryFragment setInitialIemPos(
        int initialIemPos) {
      // Overwrites the stored value and returns this for chaining, as in
      // setInitialIemPos(3).setGalleryItems(items).
      this.arguments.put("initialIemPos", initialIemPos);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRestaurantDetailsFragmentToRestaurantGalleryFragment setGalleryItems(
        @NonNull String[] galleryItems) {
      // Same null rule as the constructor, so the array can never become null after creation.
      if (galleryItems == null) {
        throw new IllegalArgumentException("Argument \"galleryItems\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("galleryItems", galleryItems);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Copies each stored value into a new Bundle under the same key, using the put method that
      // matches its type. The containsKey guards skip keys that are absent, though the constructor
      // sets both.
      Bundle __result = new Bundle();
      if (arguments.containsKey("initialIemPos")) {
        // Unboxing cast, which is safe because this key only ever receives a primitive int.
        int initialIemPos = (int) arguments.get("initialIemPos");
        __result.putInt("initialIemPos", initialIemPos);
      }
      if (arguments.containsKey("galleryItems")) {
        String[] galleryItems = (String[]) arguments.get("galleryItems");
        __result.putStringArray("galleryItems", galleryItems);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getInitialIemPos() {
      return (int) arguments.get("initialIemPos");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String[] getGalleryItems() {
      // Returns the array held in the map, not a copy, so changes to it also change what
      // getArguments puts in the Bundle.
      return (String[]) arguments.get("galleryItems");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRestaurantDetailsFragmentToRestaurantGalleryFragment that = (ActionRestaurantDetailsFragmentToRestaurantGalleryFragment) object;
      // Presence of each key is compared before its value, so an action that lacks an argument
      // never equals one that has it.
      if (arguments.containsKey("initialIemPos") != that.arguments.containsKey("initialIemPos")) {
        return false;
      }
      if (getInitialIemPos() != that.getInitialIemPos()) {
        return false;
      }
      if (arguments.containsKey("galleryItems") != that.arguments.containsKey("galleryItems")) {
        return false;
      }
      // Null-safe comparison: two nulls match, and otherwise the left array's equals decides.
      if (getGalleryItems() != null ? !getGalleryItems().equals(that.getGalleryItems()) : that.getGalleryItems() != null) {
        return false;
      }
      // Reached only after getClass matched, and getActionId returns one constant per class, so
      // this test always passes here.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Mixes the values with the usual 31 multiplier. For example, position 2 and an empty array
      // (Arrays.hashCode gives 1) give 31+2=33, then 33*31+1=1024, then 1024*31 plus the action
      // id, or 31744 plus the id.
      int result = 1;
      result = 31 * result + getInitialIemPos();
      result = 31 * result + java.util.Arrays.hashCode(getGalleryItems());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text with the action id and both arguments. The array is printed through its default
      // toString, not its contents.
      return "ActionRestaurantDetailsFragmentToRestaurantGalleryFragment(actionId=" + getActionId() + "){"
          + "initialIemPos=" + getInitialIemPos()
          + ", galleryItems=" + getGalleryItems()
          + "}";
    }

    @Override
    public int getActionId() {
      // Constant resource id of this action in the navigation graph, which the navigation library
      // uses to resolve the destination.
      return R.id.action_restaurantDetailsFragment_to_restaurantGalleryFragment;
    }
  }

  /**
   * Action to the pdf menu destination, carrying the menu string and a restaurant id.
   */
  public static class ActionRestaurantDetailsFragmentToPdfMenuFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionRestaurantDetailsFragmentToPdfMenuFragment(@NonNull String pdfMenu,
        int restaurantId) {
      // A null menu string is rejected before it is stored, so getPdfMenu never returns null.
      if (pdfMenu == null) {
        throw new IllegalArgumentException("Argument \"pdfMenu\" is marked as non-null but was passed a null value.");
      }
      // Both arguments are stored at once, so getRestaurantId can unbox without meeting a missing
      // key.
      this.arguments.put("pdfMenu", pdfMenu);
      this.arguments.put("restaurantId", restaurantId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRestaurantDetailsFragmentToPdfMenuFragment setPdfMenu(@NonNull String pdfMenu) {
      // Same null rule as the constructor, so chaining cannot clear the menu string.
      if (pdfMenu == null) {
        throw new IllegalArgumentException("Argument \"pdfMenu\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pdfMenu", pdfMenu);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRestaurantDetailsFragmentToPdfMenuFragment setRestaurantId(int restaurantId) {
      this.arguments.put("restaurantId", restaurantId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes pdfMenu as a String and restaurantId as an int into a new Bundle, each only if its
      // key is present.
      Bundle __result = new Bundle();
      if (arguments.containsKey("pdfMenu")) {
        String pdfMenu = (String) arguments.get("pdfMenu");
        __result.putString("pdfMenu", pdfMenu);
      }
      if (arguments.containsKey("restaurantId")) {
        int restaurantId = (int) arguments.get("restaurantId");
        __result.putInt("restaurantId", restaurantId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPdfMenu() {
      return (String) arguments.get("pdfMenu");
    }

    @SuppressWarnings("unchecked")
    public int getRestaurantId() {
      return (int) arguments.get("restaurantId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRestaurantDetailsFragmentToPdfMenuFragment that = (ActionRestaurantDetailsFragmentToPdfMenuFragment) object;
      if (arguments.containsKey("pdfMenu") != that.arguments.containsKey("pdfMenu")) {
        return false;
      }
      // Strings are compared by value with equals, and the null branch is kept for symmetry.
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
      // For example, pdfMenu "a" (hash 97) and restaurantId 5 give 31+97=128, then 128*31+5=3973,
      // then 3973*31 plus the action id, or 123163 plus the id.
      result = 31 * result + (getPdfMenu() != null ? getPdfMenu().hashCode() : 0);
      result = 31 * result + getRestaurantId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRestaurantDetailsFragmentToPdfMenuFragment(actionId=" + getActionId() + "){"
          + "pdfMenu=" + getPdfMenu()
          + ", restaurantId=" + getRestaurantId()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed id of the pdf menu action, and the same value for every instance.
      return R.id.action_restaurantDetailsFragment_to_pdfMenuFragment;
    }
  }

  /**
   * Action to the table booking dialog, carrying a single array of establishment objects.
   */
  public static class ActionRestaurantDetailsFragmentToBookingTableDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionRestaurantDetailsFragmentToBookingTableDialog(
        @NonNull EstablishmentDeliveryObject[] establishmentsKey) {
      // Stored as given; a null array would reach getArguments and be put into the Bundle as null.
      this.arguments.put("establishmentsKey", establishmentsKey);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRestaurantDetailsFragmentToBookingTableDialog setEstablishmentsKey(
        @NonNull EstablishmentDeliveryObject[] establishmentsKey) {
      this.arguments.put("establishmentsKey", establishmentsKey);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("establishmentsKey")) {
        EstablishmentDeliveryObject[] establishmentsKey = (EstablishmentDeliveryObject[]) arguments.get("establishmentsKey");
        // putParcelableArray accepts this array only because EstablishmentDeliveryObject
        // implements Parcelable, which makes the array a Parcelable[].
        __result.putParcelableArray("establishmentsKey", establishmentsKey);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EstablishmentDeliveryObject[] getEstablishmentsKey() {
      return (EstablishmentDeliveryObject[]) arguments.get("establishmentsKey");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRestaurantDetailsFragmentToBookingTableDialog that = (ActionRestaurantDetailsFragmentToBookingTableDialog) object;
      if (arguments.containsKey("establishmentsKey") != that.arguments.containsKey("establishmentsKey")) {
        return false;
      }
      // Compares the arrays through their own equals, and two null arrays count as equal.
      if (getEstablishmentsKey() != null ? !getEstablishmentsKey().equals(that.getEstablishmentsKey()) : that.getEstablishmentsKey() != null) {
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
      // Arrays.hashCode returns 0 for null and hashes the elements otherwise. For example, an
      // empty array gives 31*1+1=32, then 32*31 plus the action id, or 992 plus the id.
      result = 31 * result + java.util.Arrays.hashCode(getEstablishmentsKey());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRestaurantDetailsFragmentToBookingTableDialog(actionId=" + getActionId() + "){"
          + "establishmentsKey=" + getEstablishmentsKey()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_restaurantDetailsFragment_to_bookingTableDialog;
    }
  }

  /**
   * Action to the super catalog destination, carrying an establishment object, a location-check
   * flag and a category id.
   */
  public static class ActionRestaurantDetailsFragmentToSuperCatalogFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionRestaurantDetailsFragmentToSuperCatalogFragment(
        @NonNull EstablishmentDeliveryObject establishmentDeliveryObject, boolean checkUserLocation,
        int categoryId) {
      // The establishment object is stored without a null check, while the flag and the id are
      // boxed primitives.
      this.arguments.put("establishmentDeliveryObject", establishmentDeliveryObject);
      this.arguments.put("checkUserLocation", checkUserLocation);
      this.arguments.put("categoryId", categoryId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRestaurantDetailsFragmentToSuperCatalogFragment setEstablishmentDeliveryObject(
        @NonNull EstablishmentDeliveryObject establishmentDeliveryObject) {
      // Replaces only the establishment object and leaves the flag and the category untouched.
      this.arguments.put("establishmentDeliveryObject", establishmentDeliveryObject);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRestaurantDetailsFragmentToSuperCatalogFragment setCheckUserLocation(
        boolean checkUserLocation) {
      this.arguments.put("checkUserLocation", checkUserLocation);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRestaurantDetailsFragmentToSuperCatalogFragment setCategoryId(int categoryId) {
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
        // The type is Parcelable (putParcelableArray above relies on this), so this first branch
        // is the one taken. A null value also takes it, because Parcelable.class.cast(null)
        // returns null.
        if (Parcelable.class.isAssignableFrom(EstablishmentDeliveryObject.class) || establishmentDeliveryObject == null) {
          __result.putParcelable("establishmentDeliveryObject", (Parcelable) Parcelable.class.cast(establishmentDeliveryObject));
        } else if (Serializable.class.isAssignableFrom(EstablishmentDeliveryObject.class)) {
          __result.putSerializable("establishmentDeliveryObject", (Serializable) Serializable.class.cast(establishmentDeliveryObject));
        } else {
          throw new UnsupportedOperationException(EstablishmentDeliveryObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("checkUserLocation")) {
        // The flag is unboxed from Boolean and written with putBoolean.
        boolean checkUserLocation = (boolean) arguments.get("checkUserLocation");
        __result.putBoolean("checkUserLocation", checkUserLocation);
      }
      if (arguments.containsKey("categoryId")) {
        int categoryId = (int) arguments.get("categoryId");
        __result.putInt("categoryId", categoryId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EstablishmentDeliveryObject getEstablishmentDeliveryObject() {
      return (EstablishmentDeliveryObject) arguments.get("establishmentDeliveryObject");
    }

    @SuppressWarnings("unchecked")
    public boolean getCheckUserLocation() {
      return (boolean) arguments.get("checkUserLocation");
    }

    @SuppressWarnings("unchecked")
    public int getCategoryId() {
      return (int) arguments.get("categoryId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRestaurantDetailsFragmentToSuperCatalogFragment that = (ActionRestaurantDetailsFragmentToSuperCatalogFragment) object;
      if (arguments.containsKey("establishmentDeliveryObject") != that.arguments.containsKey("establishmentDeliveryObject")) {
        return false;
      }
      // Delegates to the establishment object's equals, and a null on both sides matches.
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
      // For example, a null object, checkUserLocation true and categoryId 7 give 31*1+0=31, then
      // 31*31+1=962, then 962*31+7=29829, then 29829*31 plus the action id, or 924699 plus the id.
      result = 31 * result + (getEstablishmentDeliveryObject() != null ? getEstablishmentDeliveryObject().hashCode() : 0);
      result = 31 * result + (getCheckUserLocation() ? 1 : 0);
      result = 31 * result + getCategoryId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the establishment object through its own toString, next to the flag and the
      // category id.
      return "ActionRestaurantDetailsFragmentToSuperCatalogFragment(actionId=" + getActionId() + "){"
          + "establishmentDeliveryObject=" + getEstablishmentDeliveryObject()
          + ", checkUserLocation=" + getCheckUserLocation()
          + ", categoryId=" + getCategoryId()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed id of the super catalog action for every instance.
      return R.id.action_restaurantDetailsFragment_to_superCatalogFragment;
    }
  }
}
