/*
 * Exposes the navigation actions reachable from the checkout screen. Each static method forwards
 * its argument unchanged to the matching factory in OrderTableNavigationDirections, so the
 * returned direction objects are exactly those the shared order-table graph builds.
 */
package club.dalvevan.gorkiybar.ordertable.checkout;

import club.dalvevan.gorkiybar.OrderTableNavigationDirections;
import club.dalvevan.gorkiybar.models.ordertable.payment.PaymentUi;

public class CheckoutOrderTableFragmentDirections {
  /**
   * Private so the class only holds static factories and is never instantiated.
   */
  private CheckoutOrderTableFragmentDirections() {
  }

  public static OrderTableNavigationDirections.ToSchemePaymentOrderTableFragment toSchemePaymentOrderTableFragment(
      PaymentUi order) {
    return OrderTableNavigationDirections.toSchemePaymentOrderTableFragment(order);
  }

  public static OrderTableNavigationDirections.ToSchemeTipPaymentOrderTableFragment toSchemeTipPaymentOrderTableFragment(
      PaymentUi order) {
    return OrderTableNavigationDirections.toSchemeTipPaymentOrderTableFragment(order);
  }

  public static OrderTableNavigationDirections.ToPaymentOrderTableFragment toPaymentOrderTableFragment(
      PaymentUi order) {
    return OrderTableNavigationDirections.toPaymentOrderTableFragment(order);
  }

  public static OrderTableNavigationDirections.ToTipPaymentOrderTableFragment toTipPaymentOrderTableFragment(
      PaymentUi order) {
    return OrderTableNavigationDirections.toTipPaymentOrderTableFragment(order);
  }

  /**
   * Unlike the four payment actions, which carry the PaymentUi order, this one passes only an int
   * currentFragment through to the shared directions.
   */
  public static OrderTableNavigationDirections.ToMainOrderTableFragment toMainOrderTableFragment(
      int currentFragment) {
    return OrderTableNavigationDirections.toMainOrderTableFragment(currentFragment);
  }
}
