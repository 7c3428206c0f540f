/*
 * Lists the checkout actions passed to the fragment's handler: the objects carry no data, while
 * the classes carry a visibility state, a button flag, a promo code, an rbId or an optional
 * service type id.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout

sealed class CheckoutEvent {
    object ShowTimePicker : CheckoutEvent()
    object ToDeliveryDestinationFragment : CheckoutEvent()
    /**
     * Unlike the data classes here, this one compares by identity, and its state can be changed
     * after creation.
     */
    class DeliverySumVisibility(var state: Int) : CheckoutEvent()
    object ChangeDeliveryType : CheckoutEvent()
    data object ChooseBankCard : CheckoutEvent()
    data object DeleteBankCard : CheckoutEvent()
    data class UpdateStateBtnConfirm(val state: Boolean) : CheckoutEvent()
    object ToPromoCodeFragment : CheckoutEvent()
    data class AddPromoCode(val code: String) : CheckoutEvent()
    object DeletePromoCode : CheckoutEvent()
    data class AutoPromoCode(val rbId: Int) : CheckoutEvent()
    object ContinueTimeGoing : CheckoutEvent()
    object NavigateToChangeEstablishment : CheckoutEvent()
    data class NavigateToChangePostOffice(val serviceTypeId: Int?) : CheckoutEvent()
    object SetDeliveryAddressManually : CheckoutEvent()
}
