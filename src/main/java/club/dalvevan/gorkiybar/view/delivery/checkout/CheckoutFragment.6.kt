package club.dalvevan.gorkiybar.view.delivery.checkout

import android.view.View
import androidx.core.view.isGone
import androidx.navigation.fragment.findNavController
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.FragmentCheckoutBinding
import club.dalvevan.gorkiybar.models.basket.BasketItem
import club.dalvevan.gorkiybar.models.delivery_system.ClientAddressModel
import club.dalvevan.gorkiybar.models.delivery_system.DeliverySystemForEstimateRequest
import club.dalvevan.gorkiybar.repository.analytics.facebook.FacebookAnalyticsLogger
import club.dalvevan.gorkiybar.repository.analytics.firebase.FirebaseAnalyticsLogger
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment
import club.dalvevan.gorkiybar.usecases.library.base.util.safeNavigate
import club.dalvevan.gorkiybar.utils.ViewFormatHelper
import club.dalvevan.gorkiybar.view.fragments.Toolbar
import club.dalvevan.gorkiybar.viewmodel.CheckoutViewModel
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import java.util.Date
import javax.inject.Inject

class CheckoutFragment : BaseFragment<FragmentCheckoutBinding, CheckoutViewModel>(),
    Toolbar {

    private lateinit var deliveryViewModel: DeliveryViewModel

    @Inject
    lateinit var formatHelper: ViewFormatHelper

    @Inject
    lateinit var firebaseAnalyticsLogger: FirebaseAnalyticsLogger

    @Inject
    lateinit var facebookAnalyticsLogger: FacebookAnalyticsLogger

    private var timePickerDialog: SingleDateAndTimePickerDialog.Builder? = null

    private fun selectDeliveryDate(deliveryDate: Date?) {
        if (deliveryDate != null) {
            if (deliveryViewModel.deliveryType.name.equals(
                    "UKLON",
                    ignoreCase = true
                )
            ) {
                // The estimate request takes the delivery time in whole seconds, so the epoch
                // milliseconds are divided by 1000, for example 1700000000123 becomes 1700000000.
                getEstimateOfDeliverySystem(deliveryDate.time / 1000)
            }
        }

        deliveryDate?.let {
            // The promo code is validated against the new date only when one has already been
            // applied, and this runs before the date is stored.
            if (deliveryViewModel.applyPromoCodeResponse != null) {
                getValidPromoCode(it)
            }
            deliveryViewModel.setSelectedDeliveryDate(it)
        }

        // The builder is dropped after every selection, including a null date.
        timePickerDialog = null
    }

    private fun loadDeliveryEstimateWithFullSum() {
        if (deliveryViewModel.deliveryType.name.equals(
                "UKLON",
                ignoreCase = true
            )
        ) {
            // A date that is still unset passes null through, which makes
            // getEstimateOfDeliverySystem take its fallback path.
            getEstimateOfDeliverySystem(deliveryViewModel.deliveryDate.value?.time?.div(1000))
        } else {
            // Any estimate job still running for the delivery system is stopped, so a late result
            // cannot overwrite the regular delivery cost shown here.
            deliveryViewModel.stopDeliverySystemEstimateJob()
            val deliveryCost = deliveryViewModel.getDeliveryCost()
            setTotalAndDeliverySum(deliveryCost, deliveryViewModel.totalSum)
        }
    }

    private fun fillSum() {
        getBinding()?.let { binding ->
            binding.apply {
                tvBonus.text = formatHelper.formatSpentMoney(deliveryViewModel.bonusAmount)
                tvSum.text = formatHelper.formatPrice(deliveryViewModel.getSum(true))
                tvDiscountSum.text = formatHelper.formatSpentMoney(deliveryViewModel.discountSum)
                val totalDiscountSum = deliveryViewModel.totalDiscountSum
                // The total discount row is hidden for zero or negative totals, and its label is
                // only set when the value is positive.
                llTotalDiscountSum.isGone = totalDiscountSum <= 0
                if (totalDiscountSum > 0)
                    tvTotalDiscountSum.text = formatHelper.formatSpentMoney(totalDiscountSum)
                // A promo response that is missing or has no absolute sum counts as 0.0, which
                // hides the promo row; the label then keeps the literal "0".
                llPromoSum.isGone = (deliveryViewModel.applyPromoCodeResponse?.absoluteSum?:0.0) <= 0
                if ((deliveryViewModel.applyPromoCodeResponse?.absoluteSum?:0.0) > 0)
                    tvPromoSum.text = String.format(
                        resources.getString(R.string.promo_minus),
                        formatHelper.formatPrice(deliveryViewModel.applyPromoCodeResponse?.absoluteSum?:0.0)
                    )
                else
                    tvPromoSum.text = "0"
            }
        }
    }

    /**
     * Requests an estimate only when a street address, a delivery time and a delivery id are all
     * present and isDeliveryZoneValid is exactly false; in every other case, including a null zone
     * flag, it falls back to the regular delivery cost with no estimate.
     */
    private fun getEstimateOfDeliverySystem(deliveryDate: Long?) {
        if (deliveryViewModel.userAddress?.streetAndHome != null && deliveryDate != null) {
            if (deliveryViewModel.deliveryId != null) {
                if (deliveryViewModel.isDeliveryZoneValid == false) {
                    val address = ClientAddressModel(deliveryViewModel.userAddress?.streetAndHome)
                    val deliveryId = deliveryViewModel.deliveryId
                    val establishmentId = deliveryViewModel.establisgmentId
                    deliveryViewModel.getDeliverySystemEstimate(
                        DeliverySystemForEstimateRequest(
                            address,
                            deliveryDate,
                            deliveryId,
                            establishmentId
                        )
                    )
                    // Returning here leaves the delivery and total sums untouched until the
                    // estimate request completes.
                    return
                }
            }
        }
        // Here the delivery sum is computed with a null estimate.
        setTotalAndDeliverySum(null, deliveryViewModel.totalSum)
    }

    private fun setTotalAndDeliverySum(deliverySystemCost: Double?, totalSum: Double) {
        getBinding()?.tvDeliverySum?.text =
            formatHelper.formatPrice(deliveryViewModel.getDeliveryCost(deliverySystemEstimate = deliverySystemCost))
        getBinding()?.tvTotalSum?.text = formatHelper.formatPrice(totalSum)
        // The minimum order notice is updated every time the sums are redrawn.
        isMinimumOrderSumConfirmed()
    }

    private fun navigateToChangeEstablishment() {
        // Changing establishment applies only to networked delivery, and nothing happens while the
        // current establishment or its id is null.
        if (!generalConfig.deliveryIsNetwork) return
        deliveryViewModel.currentEstablishment?.id?.let { establishmentId ->
            findNavController().safeNavigate(
                CheckoutFragmentDirections.actionCheckoutFragmentToChangeEstablishmentFragment(
                    establishmentId
                )
            )
        }
    }

    // Shows the loading animation in place of the delivery sum while show is true
    private fun isAnimationVisible(show: Boolean) {
        getBinding()?.animationView?.isGone = !show
        getBinding()?.tvDeliverySum?.isGone = show
    }

    private fun isMinimumOrderSumConfirmed() {
        // This returns silently while the fragment is detached, because the message needs a
        // context to format.
        val ctx = this.context ?: return
        val sum = deliveryViewModel.getSum()
        // The notice is also shown when the sum equals the minimum exactly, not only when it falls
        // below it, and only for delivery or delivery system orders; pickup always hides it.
        if (sum <= deliveryViewModel.getMinimalOrderSum()) {
            if (deliveryViewModel.isDelivery || deliveryViewModel.isDeliverySystem) {
                getBinding()?.let { binding ->
                    binding.tvMinimumOrderSum.text = String.format(
                        ctx.getString(R.string.order_minimal_delivery),
                        deliveryViewModel.getMinimalOrderSum().toInt(),
                        generalConfig.pages.viewsConfig.country?.currencySymbol ?: ""
                    )
                }
                getBinding()?.bottomDeliveryContainerMinimumOrderSum?.visibility = View.VISIBLE
                return
            }
        }
        getBinding()?.bottomDeliveryContainerMinimumOrderSum?.visibility = View.GONE
    }

    private fun sendBeginCheckoutAnalyticsEvents() {
        val basketItems: ArrayList<BasketItem>? = deliveryViewModel.basketChanged.value
        // No events are sent for an absent or empty basket.
        if (!basketItems.isNullOrEmpty()) {
            firebaseAnalyticsLogger.beginCheckout(basketItems)
            facebookAnalyticsLogger.beginCheckout(
                basketItems,
                deliveryViewModel.getSum(false)
            )
            viewModel.beginCheckoutAnalytics(
                basketItems.toList(),
                deliveryViewModel.getSum(false),
                deliveryViewModel.currentEstablishment
            )
        }
    }
}
