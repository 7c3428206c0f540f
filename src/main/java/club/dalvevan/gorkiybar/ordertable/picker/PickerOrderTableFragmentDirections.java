/*
 * Gives the picker fragment the order-table graph's navigation actions. Each static method passes
 * its argument unchanged to OrderTableNavigationDirections and returns the typed directions object
 * that comes back. The private constructor leaves the static methods as the only entry point.
 */
package club.dalvevan.gorkiybar.ordertable.picker;

import androidx.annotation.NonNull;

import club.dalvevan.gorkiybar.OrderTableNavigationDirections;
import club.dalvevan.gorkiybar.models.ordertable.payment.PaymentUi;

public class PickerOrderTableFragmentDirections {
  private PickerOrderTableFragmentDirections() {
  }

  /**
   * The four payment factories each take one PaymentUi and differ only in the target screen, so
   * the caller picks the screen by picking the method; the PaymentUi is handed on as-is.
   */
  @NonNull
  public static OrderTableNavigationDirections.ToSchemePaymentOrderTableFragment toSchemePaymentOrderTableFragment(
      @NonNull PaymentUi paymentsUi) {
    return OrderTableNavigationDirections.toSchemePaymentOrderTableFragment(paymentsUi);
  }

  @NonNull
  public static OrderTableNavigationDirections.ToSchemeTipPaymentOrderTableFragment toSchemeTipPaymentOrderTableFragment(
      @NonNull PaymentUi paymentsUi) {
    return OrderTableNavigationDirections.toSchemeTipPaymentOrderTableFragment(paymentsUi);
  }

  @NonNull
  public static OrderTableNavigationDirections.ToPaymentOrderTableFragment toPaymentOrderTableFragment(
      @NonNull PaymentUi paymentsUi) {
    return OrderTableNavigationDirections.toPaymentOrderTableFragment(paymentsUi);
  }

  @NonNull
  public static OrderTableNavigationDirections.ToTipPaymentOrderTableFragment toTipPaymentOrderTableFragment(
      @NonNull PaymentUi paymentUi) {
    return OrderTableNavigationDirections.toTipPaymentOrderTableFragment(paymentUi);
  }

  /**
   * openedFragment is a plain int passed through unchecked; what its values select is decided by
   * the main order-table destination, not here.
   */
  @NonNull
  public static OrderTableNavigationDirections.ToMainOrderTableFragment toMainOrderTableFragment(
      int openedFragment) {
    return OrderTableNavigationDirections.toMainOrderTableFragment(openedFragment);
  }
}
