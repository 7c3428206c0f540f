package club.dalvevan.gorkiybar.view.delivery.checkout

import androidx.navigation.fragment.findNavController
import club.dalvevan.gorkiybar.databinding.FragmentCheckoutBinding
import club.dalvevan.gorkiybar.models.DeliveryType
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment
import club.dalvevan.gorkiybar.usecases.library.base.util.safeNavigate
import club.dalvevan.gorkiybar.usecases.library.base.util.toBoolean
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.view.delivery.checkout.payment.PaymentEvent
import club.dalvevan.gorkiybar.view.delivery.checkout.payment.PaymentMethodsType
import club.dalvevan.gorkiybar.view.delivery.checkout.payment.UpdateCheckoutEvent
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.DeliveryTimeAlpha
import club.dalvevan.gorkiybar.view.fragments.Toolbar
import club.dalvevan.gorkiybar.viewmodel.ChangeValidationStatus
import club.dalvevan.gorkiybar.viewmodel.CheckoutViewModel
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel
import club.dalvevan.gorkiybar.viewmodel.SharedViewModel

class CheckoutFragment :
    BaseFragment<FragmentCheckoutBinding, CheckoutViewModel>(),
    Toolbar {

    lateinit var deliveryViewModel: DeliveryViewModel
    private var checkoutAdapter: CheckoutAdapter? = null
    private lateinit var sharedViewModel: SharedViewModel

    /**
     * Wires the view models' live data to the checkout UI and to navigation.
     */
    private fun setObservers() {
        // Observers are registered only while the fragment is attached to an activity, since the
        // dialogs below need it.
        val activity = this.activity ?: return

        deliveryViewModel.loadingDataDeliverySystemEstimate.observe(viewLifecycleOwner) { result ->
            result?.apply {
                // The fare id is stored before the totals are set, so it matches the estimate that
                // supplies the first price.
                deliveryViewModel.setFareId(result.fareId)
                setTotalAndDeliverySum(this.prices?.firstPrice, deliveryViewModel.totalSum)
            }
        }

        deliveryViewModel.loadingErrorDeliverySystemEstimate.observe(viewLifecycleOwner) {
            errorHandler.handleAllServerErrors(it.peekContent(), context)
        }

        deliveryViewModel.loadingState.observe(viewLifecycleOwner) { loadingState ->
            when (loadingState) {
                // While the estimate is loading, the confirm button stays disabled and the
                // delivery-system views are updated to match.
                BaseViewModel.LoadingState.IN_PROCESS -> {
                    updateConfirmBtnStatus(false)
                    updateEnableViewsWhenDeliverySystem(true)
                }
                else -> {
                    updateEnableViewsWhenDeliverySystem(false)
                    // Once loading ends, the confirm button is validated again, but only for the
                    // delivery-system type.
                    if (deliveryViewModel.deliveryType == DeliveryType.DELIVERY_SYSTEM) {
                        validateConfirmBtnStatus()
                    }
                }
            }
        }

        viewModel.availableBankCard.observe(viewLifecycleOwner) { bankCard ->
            if (bankCard != null) {
                checkoutAdapter?.currentList?.map {
                    if (it is PaymentMethod) {
                        it.bankCard = PaymentMethodsType.BankCard(
                            bankCard = bankCard
                        )
                        // The bank card is set on the existing item and a copy is returned, so the
                        // submitted list holds a new instance for every payment method entry.
                        it.copy()
                    } else {
                        it
                    }
                }?.toMutableList().let { list ->
                    checkoutAdapter?.submitList(list)
                }
            }
        }

        deliveryViewModel.changeValidation.observe(viewLifecycleOwner) { changeStatus ->
            val contentIfNotHandled = changeStatus.getContentIfNotHandled()
            // Only a status other than OK, handled once, reruns button validation and shows the
            // dialog; OK and already-consumed events do nothing.
            if (contentIfNotHandled != null && contentIfNotHandled != ChangeValidationStatus.OK) {
                validateConfirmBtnStatus()
                CheckoutDialogHelper(this).showValidationStatusDialog(contentIfNotHandled)
            }
        }

        deliveryViewModel.deliveryDate.observe(viewLifecycleOwner) { time ->
            time?.let { date ->
                // Nothing to update without a delivery time item in the list
                val currentDeliveryTime = checkoutAdapter?.currentList?.firstOrNull { it is DeliveryTime }
                    ?.let { it as DeliveryTime } ?: return@observe
                // If the formatted date matches what the time item already shows, the list is left
                // untouched, so an unchanged date never triggers a resubmission or a time-range
                // refresh.
                if (currentDeliveryTime.deliveryTime == deliveryViewModel.formatDeliveryDate(
                        date
                    )
                ) {
                    return@observe
                }
                updateTimeRange()
                var checkoutTypesList: MutableList<CheckoutType>? = null
                // Edits go into a fresh mutable copy of the adapter's list; submitList then
                // receives a different list instance to diff against the one it holds.
                checkoutAdapter?.currentList?.let { checkoutTypesList = it.toMutableList() }
                checkoutAdapter?.submitList(checkoutTypesList?.apply {
                    forEachIndexed { index, item ->
                        if (item is DeliveryTime) {
                            // The time item is replaced with a copy rather than changed in place,
                            // so the adapter's diff sees a new object for that position.
                            this[index] = this[index].let { deliveryTime ->
                                val timeItem = deliveryTime as DeliveryTime
                                // Until the time range is ready, the two parts are dimmed to 0.7
                                // and 0.3 alpha; once it is ready, both are shown at full alpha 1.
                                timeItem.copy(
                                    deliveryTime = deliveryViewModel.formatDeliveryDate(
                                        date
                                    ),
                                    alpha = DeliveryTimeAlpha(
                                        firstAlpha = if (!viewModel.timeRangeIsReady) 0.7f else 1f,
                                        secondAlpha = if (!viewModel.timeRangeIsReady) 0.3f else 1f
                                    )
                                )
                            }
                        }
                    }
                })
            }
        }

        // Product ids are updated only for a non-empty basket, but the sums are recalculated even
        // when the basket is empty.
        deliveryViewModel.basketChanged.observe(viewLifecycleOwner) { items ->
            if (items.isNotEmpty()) {
                deliveryViewModel.getProductIDs(items).let {
                    deliveryViewModel.setProductIDs(it)
                }
            }

            fillSum()
            setTotalAndDeliverySum(deliveryViewModel.getDeliveryCost(), deliveryViewModel.totalSum)
        }

        with(deliveryViewModel.checkoutErrorEvent) {
            observe(
                viewLifecycleOwner,
                { },
                {
                    when (it.errorCode) {
                        // 455: the promo code could not be applied
                        455 -> {
                            with(
                                this@CheckoutFragment.templateBeautyDialogHelper
                                    .applyPromoCodeErrorDialog(
                                        activity, it.errorMessage,
                                        { removePromoCode() }
                                    )
                            ) {
                                show(
                                    this@CheckoutFragment.childFragmentManager,
                                    "APPLY_PROMO_CODE_DIALOG_TAG"
                                )
                            }
                        }
                        else -> {
                            errorHandler.handleAllServerErrors(it, context)
                        }
                    }

                    // Whatever the error code, the confirm button is enabled again before the view
                    // model is told about the failure.
                    binding?.btnConfirm?.isEnabled = true
                    deliveryViewModel.onCheckoutError(it.errorCode)
                },
                {
                    // Internal errors also re-enable the confirm button, so a failed checkout
                    // never leaves it disabled.
                    errorHandler.handleInternalError(it, context)
                    binding?.btnConfirm?.isEnabled = true
                }
            )
        }

        viewModel.ordersFailEvent.observe(viewLifecycleOwner) {
            errorHandler.handleAllServerErrors(it.peekContent(), context)
        }

        deliveryViewModel.checkoutSuccessEvent.observe(viewLifecycleOwner) { checkoutSuccessEvent ->
            checkoutSuccessEvent.getContentIfNotHandled()?.let {
                sendPurchaseAnalyticsEvents()

                val order = deliveryViewModel.orderIsCreated.value

                // An order with no payment reference finishes here by reloading orders; one with a
                // reference goes to the payment screen.
                if (order?.payment?.paymentRef.isNullOrEmpty()) {
                    viewModel.loadOrders()
                    deliveryViewModel.createOrderComplete()
                } else {
                    // The second argument is true for every payment system except "ameriabank".
                    findNavController().safeNavigate(
                        CheckoutFragmentDirections.actionCheckoutFragmentToPaymentFragment(
                            deliveryViewModel.orderIsCreated.value,
                            deliveryViewModel.paymentSystem != "ameriabank"
                        )
                    )
                }
            }
            // The confirm button is re-enabled on every emission, including ones whose content was
            // already handled.
            binding?.btnConfirm?.isEnabled = true
        }

        deliveryViewModel.updateCheckout.observe(viewLifecycleOwner) {
            when (it) {
                is UpdateCheckoutEvent.UpdateByPaymentId -> {
                    updateCheckoutList(PaymentEvent.UpdateCheckout(it.id))
                }
                else -> {
                    updateServiceTypes()
                }
            }
            validateConfirmBtnStatus()
        }

        // After a promo code is applied, the sum is refilled before the estimate is requested, so
        // the estimate uses the discounted full sum.
        deliveryViewModel.applyPromoCode.observe(viewLifecycleOwner) {
            fillSum()
            loadDeliveryEstimateWithFullSum()
            updatePromoStatus(it)
        }

        deliveryViewModel.currentEstablishmentEvent.observe(viewLifecycleOwner) { establishment ->
            updateDeliveryTimeView(establishment)

            // Online-only payment is chosen only when the first rule of the user's first client
            // group has the key "only_online_payment".
            viewModel.createCheckoutList(
                checkoutLayout = generalConfig.pages.viewsConfig.checkout?.sections,
                establishment = establishment,
                isOnlyOnlinePaymentAvailable =
                sharedViewModel.userData.value?.clientGroups?.firstOrNull()
                    ?.rules?.firstOrNull()?.key == "only_online_payment"
            )
        }

        viewModel.checkoutTypesListLiveData.observe(viewLifecycleOwner) {
            // The list is built only when an establishment is already known; with none, loading is
            // not switched off here.
            deliveryViewModel.currentEstablishmentEvent.value?.let { establishment ->
                initData(establishment)
                initACheckoutRv()

                // Bank cards are requested only when none is loaded yet, so rebuilding the list
                // does not fetch them again.
                if (viewModel.availableBankCard.value == null) {
                    viewModel.getBankCards()
                }

                viewModel.isLoading().postValue(false)
            }
        }

        // The dialog appears only when the response's first order has an id; its button opens that
        // order's details.
        viewModel.ordersSuccessEvent.observe(viewLifecycleOwner) { orderResponse ->
            orderResponse?.firstOrNull()?.id?.let { orderId ->
                binding?.btnConfirm?.isEnabled = true
                templateBeautyDialogHelper.getOrderConfirmDialog(
                    activity,
                    {
                        findNavController().safeNavigate(
                            CheckoutFragmentDirections.actionCheckoutFragmentToOrderDetailsFragment(orderId)
                        )
                    }
                )
                    .show(childFragmentManager, "CheckoutSuccessDialog")
            }
        }

        deliveryViewModel.user.observe(viewLifecycleOwner) { userUi ->
            userUi?.wareHouses?.ref?.let {
                // A non-empty warehouse ref redraws every adapter item.
                if (it.isNotEmpty()) {
                    checkoutAdapter?.notifyDataSetChanged()
                }
            }
        }

        viewModel.validAutoPromoCodesResult.observe(viewLifecycleOwner) {
            val code = it?.code
            if (code != null) {
                deliveryViewModel.applyPromoCode(code)
            } else {
                // With no valid automatic code, an automatically applied promo code is removed and
                // a manually entered code is applied again.
                if (deliveryViewModel.applyPromoCodeResponse?.isAutocomplete
                        ?.toBoolean() == true
                ) {
                    removePromoCode()
                } else {
                    deliveryViewModel.applyPromoCodeResponse?.code?.let { promoCode ->
                        deliveryViewModel.applyPromoCode(promoCode)
                    }
                }
            }
        }
    }
}
