package club.dalvevan.gorkiybar.view.delivery.checkout

import android.view.View
import android.view.ViewTreeObserver
import androidx.navigation.fragment.findNavController
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import club.dalvevan.gorkiybar.databinding.FragmentCheckoutBinding
import club.dalvevan.gorkiybar.repository.analytics.facebook.FacebookAnalyticsLogger
import club.dalvevan.gorkiybar.repository.analytics.firebase.FirebaseAnalyticsLogger
import club.dalvevan.gorkiybar.ui.screens.establishmentdetails.WorkTimeType
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment
import club.dalvevan.gorkiybar.usecases.library.base.util.safeNavigate
import club.dalvevan.gorkiybar.usecases.library.base.util.toBoolean
import club.dalvevan.gorkiybar.utils.ViewFormatHelper
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.offsetMinutes
import club.dalvevan.gorkiybar.view.fragments.Toolbar
import club.dalvevan.gorkiybar.viewmodel.CheckoutViewModel
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import java.util.Date
import javax.inject.Inject

class CheckoutFragment : BaseFragment<FragmentCheckoutBinding, CheckoutViewModel>(), Toolbar {

    override val viewModelClass: Class<CheckoutViewModel>
        get() = CheckoutViewModel::class.java

    private var timePickerDialog: SingleDateAndTimePickerDialog.Builder? = null
    private lateinit var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener

    lateinit var deliveryViewModel: DeliveryViewModel

    @Inject
    lateinit var generalConfig: GeneralConfig

    @Inject
    lateinit var formatHelper: ViewFormatHelper

    @Inject
    lateinit var facebookAnalyticsLogger: FacebookAnalyticsLogger

    @Inject
    lateinit var firebaseAnalyticsLogger: FirebaseAnalyticsLogger

    private fun sendPurchaseAnalyticsEvents() {
        // Events are sent only for a non-empty basket. The Firebase and Facebook loggers get
        // getSum(false), while the view model gets getSum() with its default argument.
        deliveryViewModel.basketChanged.value?.takeIf { it.isNotEmpty() }?.let {
            firebaseAnalyticsLogger.orderComplete(it, deliveryViewModel.getSum(false), deliveryViewModel.getDeliveryCost())
            facebookAnalyticsLogger.orderComplete(it, deliveryViewModel.getSum(false))
            getViewModel().orderCompleteAnalytics(
                basket = deliveryViewModel.basketChanged.value?.toList(),
                sum = deliveryViewModel.getSum(),
                deliveryCost = deliveryViewModel.getDeliveryCost(),
                currentEstablishment = deliveryViewModel.currentEstablishment,
                orderId = deliveryViewModel.orderIsCreated.value,
                deliveryOrToTableTime = deliveryViewModel.deliveryDate.value,
                userAddress = deliveryViewModel.userAddress,
                paymentType = deliveryViewModel.paymentType,
                applyPromoCodeResponse = deliveryViewModel.applyPromoCodeResponse
            )
        }
    }

    private fun getAutoPromoCodes() {
        getViewModel().getAutoPromoCodes(
            listOf(deliveryViewModel.establisgmentId),
            deliveryViewModel.basketChanged.value?.map { it.product.id } ?: listOf()
        )
    }

    fun getValidPromoCode(timeOffsetParam: Date?) {
        // The time is picked in this order: the given date, then now shifted by the delivery
        // offset in minutes, then plain now. A null argument therefore never leaves the time
        // unset.
        val timeOffset = timeOffsetParam ?: deliveryViewModel.deliveryTimeOffset?.toInt()?.let {
            offsetMinutes(Date(), it)
        } ?: Date()

        // Nothing happens until auto promo codes have been loaded.
        getViewModel().autoPromoCodesResponse.value?.let {
            getViewModel().getValidAutoPromocode(timeOffset, deliveryViewModel.deliveryId, it)
        }
    }

    private fun selectDatePromoCode(date: Date?, activeRb: Int) {
        if (isNeedApplyAutoPromoCode(activeRb, R.id.productContainer)) {
            val timeOffset = deliveryViewModel.deliveryTimeOffset?.toInt()?.let {
                // The offset is applied to the stored server time, not the device clock. If there
                // is no offset, or the stored value does not parse, null is passed and
                // getValidPromoCode falls back to its own defaults.
                val date = getViewModel().parseDate(deliveryViewModel.sharedPreferencesHelper.getString("timeServer"))?.let { d ->
                    offsetMinutes(d, it)
                }
                date
            }
            getValidPromoCode(timeOffset)
        } else if (isNeedApplyAutoPromoCode(activeRb, R.id.productDescription)) {
            getValidPromoCode(date)
        }
    }

    override fun onResume() {
        super.onResume()
        val rootView = requireActivity().findViewById<View>(R.id.main_container)
        // The listener is added in onResume and removed in onPause, so it runs only while the
        // screen is visible. Both calls must use the same instance for removal to work.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
    }

    override fun onPause() {
        super.onPause()
        // An automatically applied promo code is dropped when leaving the screen
        deliveryViewModel.applyPromoCodeResponse?.let {
            // An automatically applied code is removed. A code kept this way only loses its auto
            // flag, so it is treated like a manually entered one on return.
            if (it.isAutocomplete?.toBoolean() == true) {
                removePromoCode()
            } else {
                deliveryViewModel.applyPromoCodeResponse?.isAutocomplete = null
            }
        }
        val rootView = requireActivity().findViewById<View>(R.id.main_container)
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
    }

    private fun showServiceNotAvailableDialog(time: WorkTimeType) {
        // Navigation is skipped while the current establishment is unknown.
        deliveryViewModel.currentEstablishmentEvent.value?.let {
            findNavController().safeNavigate(
                CheckoutFragmentDirections.actionCheckoutFragmentToServiceNotAvailableDialog(it, time)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes an open picker so it does not outlive the view.
        timePickerDialog?.close()
    }

    override fun onDestroy() {
        super.onDestroy()
        deliveryViewModel.clearAllDataAndStopTimer()
        generalConfig.pages.viewsConfig?.checkout?.sections?.filterNotNull()?.forEach { section ->
            if (section.options?.manualBonusEntry == true) {
                deliveryViewModel.setBonusAmount(0)
                // The return ends onDestroy at the first section with manual bonus entry, so the
                // bonus is reset to zero once, however many sections enable it.
                return
            }
        }
    }
}
