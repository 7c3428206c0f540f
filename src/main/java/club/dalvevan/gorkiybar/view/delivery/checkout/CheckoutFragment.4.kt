package club.dalvevan.gorkiybar.view.delivery.checkout

import androidx.navigation.fragment.findNavController
import club.dalvevan.gorkiybar.databinding.FragmentCheckoutBinding
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment
import club.dalvevan.gorkiybar.usecases.library.base.util.safeNavigate
import club.dalvevan.gorkiybar.view.delivery.checkout.payment.PaymentMethodsType
import club.dalvevan.gorkiybar.view.delivery.checkout.promo.PromoState
import club.dalvevan.gorkiybar.view.fragments.Toolbar
import club.dalvevan.gorkiybar.viewmodel.CheckoutViewModel
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel

class CheckoutFragment : BaseFragment<FragmentCheckoutBinding, CheckoutViewModel>(),
    Toolbar {

    private var checkoutAdapter: CheckoutAdapter? = null

    private lateinit var deliveryViewModel: DeliveryViewModel

    private fun checkoutClickEvent(event: CheckoutEvent) {
        when (event) {
            is CheckoutEvent.ChangeDeliveryType -> {
                (deliveryViewModel.currentEstablishmentEvent.value as? EstablishmentDeliveryObject)?.let { establishment ->
                    updateDeliveryTimeView(establishment = establishment)
                }
                // The sum is filled before the estimate is reloaded and the promo code is
                // rechecked, so those steps work from the totals of the new delivery type.
                fillSum()
                updatePaymentTypes()
                // Confirm availability depends on the delivery type, so it is rechecked after
                // every switch.
                validateConfirmBtnStatus()
                loadDeliveryEstimateWithFullSum()
                getValidPromoCode(deliveryViewModel.deliveryDate.value)
            }
            is CheckoutEvent.ToDeliveryDestinationFragment -> {
                navigateToDeliveryDestinationFragment()
            }
            is CheckoutEvent.DeliverySumVisibility -> {
                getBinding()?.llDeliverySum?.visibility = event.state
            }
            is CheckoutEvent.UpdateStateBtnConfirm -> {
                updateConfirmBtnStatus(event.state)
            }
            is CheckoutEvent.ShowTimePicker -> {
                showTimePickerEvent()
            }
            is CheckoutEvent.NavigateToChangeEstablishment -> {
                navigateToChangeEstablishment()
            }
            is CheckoutEvent.AddPromoCode -> {
                deliveryViewModel.applyPromoCode(event.code)
            }
            is CheckoutEvent.DeletePromoCode -> {
                // The dialog is shown only while the fragment is attached to an activity,
                // otherwise the event is dropped.
                activity?.let { activity ->
                    getTemplateBeautyDialogHelper()
                        .removePromoCodeDialog(activity, ::removePromoCode)
                        .show(childFragmentManager, "removePromoCodeDialog")
                }
            }
            is CheckoutEvent.ToPromoCodeFragment -> {
                // Falls back from the current establishment event, to currentEstablishment, to -1,
                // so the promo dialog always receives an id, even when no establishment is known.
                val establishmentId = (deliveryViewModel.currentEstablishmentEvent.value as? EstablishmentDeliveryObject)?.id
                    ?: deliveryViewModel.currentEstablishment?.id ?: -1
                findNavController().safeNavigate(
                    CheckoutFragmentDirections.actionCheckoutFragmentToPromoBottomDialog(establishmentId)
                )
            }
            is CheckoutEvent.ContinueTimeGoing -> {
                deliveryViewModel.makeTimeContinueGoing(viewModel.timeRangeHolder)
            }
            is CheckoutEvent.SetDeliveryAddressManually -> {
                validateConfirmBtnStatus()
            }
            is CheckoutEvent.AutoPromoCode -> {
                // A date-based promo is picked only once a delivery date exists.
                deliveryViewModel.deliveryDate.value?.let {
                    selectDatePromoCode(it, event.rbId)
                }
            }
            is CheckoutEvent.NavigateToChangePostOffice -> {
                findNavController().safeNavigate(
                    CheckoutFragmentDirections.actionCheckoutFragmentToNovaPoshtaDialog()
                )
            }
            // Rebuilds the adapter list with the PaymentMethod reset to BankCard(null), which
            // clears the chosen card but keeps bank card as the method. Nothing is submitted when
            // no adapter or list exists yet.
            CheckoutEvent.DeleteBankCard -> {
                val promoCodes: MutableList<CheckoutType>? =
                    checkoutAdapter?.currentList?.map {
                        if (it is PaymentMethod) it.copy(paymentMethodType = PaymentMethodsType.BankCard(null))
                        else it
                    }?.toMutableList()

                checkoutAdapter?.submitList(promoCodes)
            }
            CheckoutEvent.ChooseBankCard -> {
                findNavController().safeNavigate(
                    CheckoutFragmentDirections.actionCheckoutFragmentToBankCardsGraph(true)
                )
            }
        }
    }

    private fun removePromoCode() {
        // Resets the promo row to New first, then drops the applied response, so fillSum and the
        // estimate no longer include the discount.
        updatePromoStatus(PromoState.New())
        deliveryViewModel.applyPromoCodeResponse = null
        fillSum()
        loadDeliveryEstimateWithFullSum()
    }

    private fun updatePaymentTypes() {
        val paymentMethods: MutableList<CheckoutType>? =
            checkoutAdapter?.currentList?.map {
                // Every item is copied, never mutated in place, so the adapter receives a new
                // list, and the PaymentMethod rows pick up the delivery type that was just
                // changed.
                if (it is PaymentMethod) it.copy(deliveryType = deliveryViewModel.deliveryType)
                else it
            }?.toMutableList()

        checkoutAdapter?.submitList(paymentMethods)
    }

    /**
     * Replaces the state of every PromoCode row and leaves the other rows as they are.
     */
    private fun updatePromoStatus(promoState: PromoState) {
        val promoCodes: MutableList<CheckoutType>? =
            checkoutAdapter?.currentList?.map {
                if (it is PromoCode) it.copy(promoState = promoState)
                else it
            }?.toMutableList()

        checkoutAdapter?.submitList(promoCodes)
    }
}
