/*
 * Checkout update requests, made either by a payment id or by service type.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.payment

sealed class UpdateCheckoutEvent {
    class UpdateByPaymentId(val id: Int) : UpdateCheckoutEvent()
    object UpdateByServiceTypeId : UpdateCheckoutEvent()
}
