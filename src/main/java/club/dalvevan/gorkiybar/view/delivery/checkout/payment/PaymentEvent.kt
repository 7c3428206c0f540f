/*
 * Sealed event type; its only case carries a payment id for a checkout update.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.payment

sealed class PaymentEvent {
    data class UpdateCheckout(val paymentId: Int) : PaymentEvent()
}
