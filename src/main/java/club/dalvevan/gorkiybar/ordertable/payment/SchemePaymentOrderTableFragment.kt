/*
 * Pays the order as step one of two from its payment link, then opens the tips step with the same
 * order in its arguments.
 */
package club.dalvevan.gorkiybar.ordertable.payment

import androidx.navigation.fragment.findNavController
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.OrderTableNavigationDirections
import club.dalvevan.gorkiybar.usecases.library.base.util.safeNavigate

/**
 * The first step of paying a table order where tips are taken: the order; then the tips.
 */
class SchemePaymentOrderTableFragment : WebPaymentOrderTableFragment() {

    override val paymentLink: String?
        get() = order.paymentRef

    /**
     * Makes the step label read as the order step.
     */
    override val step: Int = Constants.PAYMENT_ORDER_TABLE

    override fun onPaymentFinished() {
        findNavController().safeNavigate(OrderTableNavigationDirections.toSchemeTipPaymentOrderTableFragment(order))
    }
}
