package club.dalvevan.gorkiybar.view.delivery.checkout

import androidx.navigation.fragment.findNavController
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import club.dalvevan.gorkiybar.databinding.FragmentCheckoutBinding
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment
import club.dalvevan.gorkiybar.usecases.library.customviews.SpaceItemDivider
import club.dalvevan.gorkiybar.view.delivery.checkout.payment.PaymentEvent
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.DeliveryTimePickerBuilder
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.calendar
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.offsetMinutes
import club.dalvevan.gorkiybar.view.delivery.navigateTo
import club.dalvevan.gorkiybar.view.fragments.Toolbar
import club.dalvevan.gorkiybar.viewmodel.CheckoutViewModel
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import java.util.Calendar
import javax.inject.Inject

// Keeps the checkout list in sync with the selected delivery data: service types, payment method,
// bonus block, time range and the time picker, plus the adapter setup and navigation to the
// destination screen.
@Suppress("TooManyFunctions")
class CheckoutFragment : BaseFragment<FragmentCheckoutBinding, CheckoutViewModel>(), Toolbar {

    private var checkoutAdapter: CheckoutAdapter? = null

    lateinit var deliveryViewModel: DeliveryViewModel

    @Inject
    lateinit var generalConfig: GeneralConfig

    private var isTransitionInProgress = false


    private var timePickerDialog: SingleDateAndTimePickerDialog.Builder? = null

    private fun updateServiceTypes() {
        // A new list instance is submitted so ListAdapter re-runs its diff; passing the same list
        // reference would be ignored.
        val updatedList = checkoutAdapter?.currentList?.map { it }
        checkoutAdapter?.submitList(updatedList as MutableList<CheckoutType>)
    }

    private fun updateCheckoutList(event: PaymentEvent) {
        val updatedList = checkoutAdapter?.currentList?.map { oldItem ->
            if (oldItem !is PaymentMethod) return@map oldItem
            when (event) {
                is PaymentEvent.UpdateCheckout -> {
                    oldItem.copy(
                        paymentMethodId = event.paymentId,
                        type = deliveryViewModel.deliveryType
                    )
                }
            }
        }?.toMutableList()
        checkoutAdapter?.submitList(updatedList as MutableList<CheckoutType>)
    }

    private fun updateCheckoutBonusHolder() {
        val updatedList = checkoutAdapter?.currentList?.map { oldItem ->
            if (oldItem !is Bonus) return@map oldItem
            // With automatic bonus entry and a nonzero amount, the amount is reset to the current
            // maximum before totals are recomputed.
            if (oldItem.manualBonusEntry == false &&
                deliveryViewModel.bonusAmount != 0
            ) {
                deliveryViewModel.maxBonusAmountLD.value?.let {
                    deliveryViewModel.bonusAmount = it
                }
            }
            fillSum()
            val estimate = deliveryViewModel.getDeliveryCost()
            setTotalAndDeliverySum(estimate, deliveryViewModel.totalSum)
            // The bonus item is changed in place and then copied, so the submitted list holds a
            // new instance for the diff to compare.
            oldItem.userDataBonuses = deliveryViewModel.userDataBonuses.value
            oldItem.maxBonusAmount = deliveryViewModel.maxBonusAmountLD.value
            oldItem.bonusPercent = deliveryViewModel.currentEstablishmentEvent.value?.bonus?.percent
            oldItem.copy()
        }?.toMutableList()
        checkoutAdapter?.submitList(updatedList as MutableList<CheckoutType>)
    }

    private fun updateTimeRange() {
        deliveryViewModel.currentEstablishmentEvent.value?.let { est ->
            viewModel.timeRangeHolder?.updateTimeRange(getPeriods(est))
        }
        val deliveryTimeRange = generalConfig.pages.viewsConfig.delivery?.deliveryTimeRange ?: 5
        // The earliest selectable time is now plus the view model offset plus one range step,
        // defaulting to 5 minutes when the config has no delivery range.
        val date = offsetMinutes(Calendar.getInstance().time, deliveryViewModel.timeOffSet + deliveryTimeRange)
        var nearestTime = date
        // Move one more step ahead when the minute is not a multiple of the range
        if (calendar(nearestTime).get(Calendar.MINUTE) % deliveryTimeRange != 0) {
            nearestTime = offsetMinutes(date, deliveryTimeRange)
        }
        timePickerDialog?.minDateRange(nearestTime)
        timePickerDialog?.defaultDate(nearestTime)
    }

    /**
     * Only applies when no promo code response has set the autocomplete flag, the list contains a
     * promo code item, and the given radio button is the active one.
     */
    private fun isNeedApplyAutoPromoCode(activeRb: Int, rbId: Int): Boolean {
        val isAutocomplete = deliveryViewModel.applyPromoCodeResponse?.isAutocomplete
        if (isAutocomplete != null) {
            return false
        }
        val currentList = checkoutAdapter?.currentList
        // An empty or missing list means the checkout has not been filled, so nothing is applied.
        if (currentList.isNullOrEmpty()) {
            return false
        }
        if (!currentList.any { it is PromoCode }) {
            return false
        }
        return rbId == activeRb
    }

    private fun updateEnableViewsWhenDeliverySystem(isEnable: Boolean) {
        // Returning true from the touch listener consumes every touch, so passing true blocks
        // scrolling and taps on the list.
        binding?.checkoutRv?.setOnTouchListener { _, _ -> isEnable }
        isAnimationVisible(isEnable)
    }

    private fun navigateToDeliveryDestinationFragment() {
        if (isTransitionInProgress) return

        // The flag is set before navigating so a second tap during the 800 ms window returns early
        // instead of pushing the destination twice.
        isTransitionInProgress = true

        // Ignore repeated taps until the transition has settled
        view?.postDelayed({ isTransitionInProgress = false }, 800L)
        navigateTo(findNavController(), R.id.action_checkoutFragment_to_deliveryDestinationFragment)
    }




    private fun showTimePickerEvent() {
        deliveryViewModel.getCurrentEstab({ establishment ->
            val holder = viewModel.timeRangeHolder ?: return@getCurrentEstab
            holder.updateTimeRange(getPeriods(establishment))
            // The dialog is built only after the range holder has periods; otherwise the tap does
            // nothing.
            if (!viewModel.timeRangeIsReady) return@getCurrentEstab
            timePickerDialog = binding?.root?.context?.let { context ->
                DeliveryTimePickerBuilder(context, holder, generalConfig).apply {
                    deliveryViewModel.deliveryDate.value?.let { date ->
                        defaultDate(date)
                    }
                    listener { date ->
                        selectDeliveryDate(date)
                    }
                    display()
                }
            }
        })
    }



    private fun initACheckoutRv() {
        changeValidation()
        fillSum()
        deliveryViewModel.currentEstablishmentEvent.value?.let {
            it.cutleryCategories = viewModel.establishment?.cutleryCategories
        }
        val adapter = binding?.checkoutRv?.adapter
        // The adapter is created only once per fragment instance; later calls reuse it so the list
        // state survives view recreation.
        if (adapter == null && checkoutAdapter == null) {
            binding?.checkoutRv?.addItemDecoration(SpaceItemDivider())
            checkoutAdapter = CheckoutAdapter(CheckoutEventListener(this), deliveryViewModel, generalConfig)
            binding?.checkoutRv?.adapter = checkoutAdapter
            checkoutAdapter?.submitList(viewModel.getCheckoutTypesList())
            updateCheckoutBonusHolder()
        } else if ((adapter == null && checkoutAdapter != null) ||
            (deliveryViewModel.changeEstablishmentId != deliveryViewModel.currentEstablishment?.id)
        ) {
            // The item decoration is added only when the RecyclerView has no adapter, which marks
            // a fresh view; adding it again would stack the spacing.
            if (adapter == null) {
                binding?.checkoutRv?.addItemDecoration(SpaceItemDivider())
            }
            deliveryViewModel.changeEstablishmentId = null
            binding?.checkoutRv?.adapter = checkoutAdapter
            // Resubmitting the current list hands the same items to the newly bound view.
            checkoutAdapter?.submitList(checkoutAdapter?.currentList)
            updateCheckoutBonusHolder()
            viewModel.isLoading().postValue(false)
        }
    }


}
