/*
 * Forwards each checkout event it receives to the fragment's checkoutClickEvent handler.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout

internal class CheckoutClickListener(private val receiver: CheckoutFragment) : (CheckoutEvent) -> Unit {
    override fun invoke(p1: CheckoutEvent) {
        receiver.checkoutClickEvent(p1)
    }
}
