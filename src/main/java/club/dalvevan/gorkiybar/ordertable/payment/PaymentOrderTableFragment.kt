/*
 * Pays a table order in one step from its payment link, showing no step label, and then hands
 * navigation to the activity.
 */
package club.dalvevan.gorkiybar.ordertable.payment

import club.dalvevan.gorkiybar.view.activity.MainActivity

/**
 * Payment of a table order that takes no tips; then the visit feedback.
 */
class PaymentOrderTableFragment : WebPaymentOrderTableFragment() {

    override val paymentLink: String?
        get() = order.paymentRef

    override fun onPaymentFinished() {
        (activity as MainActivity).makeNavigationAfterOrderTablePayment()
    }
}
