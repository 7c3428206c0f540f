/*
 * Asks the fragment to validate the promo code for the view model's current delivery date.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout

internal class ValidatePromoCodeAction(private val fragment: CheckoutFragment) : () -> Unit {
    override fun invoke() {
        fragment.getValidPromoCode(fragment.deliveryViewModel.deliveryDate.value)
    }
}
