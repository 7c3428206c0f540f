/*
 * Pays the chosen tips from the order's tips link as step two of two, then hands navigation to the
 * activity; with no tips link it goes on at once.
 */
package club.dalvevan.gorkiybar.ordertable.payment

import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.view.activity.MainActivity

/**
 * Payment of the tips chosen for a paid table order; then the visit feedback.
 */
class TipPaymentOrderTableFragment : WebPaymentOrderTableFragment() {

    override val paymentLink: String?
        get() = order.paymentTipsRef

    override val step: Int = Constants.PAYMENT_TIPS_ORDER_TABLE

    override fun onPaymentFinished() {
        (activity as MainActivity).makeNavigationAfterOrderTablePayment()
    }
}
