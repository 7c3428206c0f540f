/*
 * Navigates from the checkout fragment to the profile destination and attaches the delivery order
 * id.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout

import androidx.navigation.fragment.findNavController

import club.dalvevan.gorkiybar.usecases.library.base.util.safeNavigate

internal class NavigateToProfileAction(private val fragment: CheckoutFragment, private val orderDeliveryId: Long) :
    () -> Unit {
    override fun invoke() {
        // The order id argument is a String, so the Long is converted first.
        fragment.findNavController().safeNavigate(CheckoutFragmentDirections.toFragmentProfile().setOrderId(orderDeliveryId.toString()))
    }
}
