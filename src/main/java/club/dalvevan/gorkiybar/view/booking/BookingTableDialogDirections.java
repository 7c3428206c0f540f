/*
 * Lists the navigation actions available from the booking table dialog. It declares no action of
 * its own. Every method forwards to the same-named method in MainNavigationDirections and returns
 * that object unchanged, so the arguments, destination ids and action types are all defined there.
 */
package club.dalvevan.gorkiybar.view.booking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import club.dalvevan.gorkiybar.MainNavigationDirections;
import club.dalvevan.gorkiybar.model.network.dtos.PrivateNotificationsObject;
import club.dalvevan.gorkiybar.models.OrderDelivery;
import club.dalvevan.gorkiybar.models.basket.BasketItem;
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse;
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject;

public class BookingTableDialogDirections {
  /**
   * The private constructor leaves the static methods as the only way to use the class.
   */
  private BookingTableDialogDirections() {
  }

  /**
   * The methods without arguments return plain NavDirections, ready to pass to a NavController.
   */
  public static NavDirections toNewsFragment() {
    return MainNavigationDirections.toNewsFragment();
  }

  public static NavDirections toBonusCard() {
    return MainNavigationDirections.toBonusCard();
  }

  /**
   * Returns the specific action type rather than NavDirections, so callers keep access to that
   * type's own members.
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

  /**
   * The order object is passed through unchanged; it is marked non-null here and in the target
   * method.
   */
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
   * Only basketItem may be null; position and the recommended and favorite flags are forwarded as
   * given.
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
   * The establishment, the flag saying whether to check the user's location, and the category id
   * keep their order when forwarded.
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

  /**
   * The PDF menu string and the restaurant id are passed on as they are, and the string is marked
   * non-null.
   */
  public static MainNavigationDirections.ToTabPdfMenuFragment toTabPdfMenuFragment(
      @NonNull String pdfMenu, int restaurantId) {
    return MainNavigationDirections.toTabPdfMenuFragment(pdfMenu, restaurantId);
  }
}
