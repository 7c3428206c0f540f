/*
 * Offers three recommended tips for a paid table order and opens the tips payment page for the one
 * picked. The order sum is fetched by the interactor's current order id and kept in orderSum,
 * which sets both the amounts shown and the amount added to the tips link. Skipping hands
 * navigation straight to the activity.
 */
package club.dalvevan.gorkiybar.ordertable.payment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.OrderTableNavigationDirections
import club.dalvevan.gorkiybar.databinding.FragmentSchemeTipPaymentOrderTableBinding
import club.dalvevan.gorkiybar.models.ordertable.payment.PaymentUi
import club.dalvevan.gorkiybar.models.ordertable.tips.RecommendedTipsUi
import club.dalvevan.gorkiybar.network.interactors.OrderTableInteractor
import club.dalvevan.gorkiybar.ordertable.payment.adapter.RecommendedTipsAdapter
import club.dalvevan.gorkiybar.ordertable.viewmodel.orderSum
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.usecases.library.base.util.safeNavigate
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import club.dalvevan.gorkiybar.utils.ViewFormatHelper
import club.dalvevan.gorkiybar.view.activity.MainActivity
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlin.math.floor
import timber.log.Timber

/**
 * The second step of paying a table order: the tips. The recommended ones are a share of the paid
 * order; the one picked is paid on the tips page. The tips may be skipped.
 */
class SchemeTipPaymentOrderTableFragment : DaggerFragment() {

    @Inject
    lateinit var orderTableInteractor: OrderTableInteractor

    @Inject
    lateinit var formatHelper: ViewFormatHelper

    private var binding: FragmentSchemeTipPaymentOrderTableBinding? = null

    /**
     * Zero until the order loads; the tips are listed only after it is set, so a click always sees
     * the loaded sum.
     */
    private var orderSum = 0.0

    /**
     * Read from the arguments on each access; the fragment fails if they carry no order.
     */
    private val order: PaymentUi
        get() = requireNotNull(BundleCompat.getParcelable(requireArguments(), WebPaymentOrderTableFragment.ORDER, PaymentUi::class.java))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSchemeTipPaymentOrderTableBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = RecommendedTipsAdapter(::onTipClick)
        binding?.apply {
            schemeTipStep.text = schemeStepText(Constants.PAYMENT_TIPS_ORDER_TABLE)
            schemeTipRv.adapter = adapter
            schemeTipSkipBtn.setOnOneClickListener { (activity as MainActivity).makeNavigationAfterOrderTablePayment() }
        }
        // With no current order the tips list stays empty, and only the skip button is left.
        val orderId = orderTableInteractor.orderId ?: return
        viewLifecycleOwner.lifecycleScope.launchSafe({ Timber.e(it) }) {
            // If the order cannot be read, no tips are listed.
            orderSum = orderTableInteractor.getOrder(orderId).result?.orderSum() ?: return@launchSafe
            adapter.submitList(TIP_PERCENTS.map { RecommendedTipsUi(it, formatHelper.formatPrice(tipOf(it))) })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Rounded down to whole units: for example, 15 percent of 1234.0 is 185.1, which is shown and
     * sent as 185.0.
     */
    private fun tipOf(percent: Int): Double = floor(orderSum * percent / 100)

    private fun onTipClick(tip: RecommendedTipsUi) {
        // The picked amount is appended as the amount query parameter; without a tips link the
        // next screen gets none and goes on at once.
        val tipsPage = order.paymentTipsRef?.let {
            Uri.parse(it).buildUpon().appendQueryParameter(TIP_AMOUNT, tipOf(tip.tipPercent).toString()).build().toString()
        }
        // The order is passed on with its tips link replaced by the one that carries the amount.
        findNavController().safeNavigate(
            OrderTableNavigationDirections.toTipPaymentOrderTableFragment(order.copy(paymentTipsRef = tipsPage))
        )
    }

    private companion object {
        val TIP_PERCENTS = listOf(Constants.TEN_RECOMMENDED_TIP_PERCENT, Constants.FIFTEEN_RECOMMENDED_TIP_PERCENT, Constants.TWENTY_RECOMMENDED_TIP_PERCENT)
        const val TIP_AMOUNT = "amount"
    }
}
