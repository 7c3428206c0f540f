/*
 * Shows an order's progress in a bottom sheet built mostly in code. The order comes from the
 * arguments under ORDER_DELIVERY. A canceled order gets a separate inflated layout; any other
 * order gets a vertical list of stage rows joined by line-with-dot separators. stagesOf decides
 * which stages apply, and the index of the current status among them marks the rows up to it as
 * reached. titleOf supplies the text for the other stages.
 */
package club.dalvevan.gorkiybar.view.delivery.historyorders.orders

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.LayoutCanceledOrderStatusScreenBinding
import club.dalvevan.gorkiybar.databinding.LayoutLineWithDotBinding
import club.dalvevan.gorkiybar.models.OrderDelivery
import club.dalvevan.gorkiybar.models.OrderStatus
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The stages an order goes through, with the ones it has reached marked; a canceled order shows
 * its number and the support phone instead.
 */
class OrderStatusBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Read lazily on first use in onCreateView. The !! throws if the arguments lack the order.
     */
    private val order: OrderDelivery by lazy {
        requireArguments().getParcelable<OrderDelivery>(ORDER_DELIVERY)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (order.status.orderStatus == OrderStatus.CANCELED) {
            return LayoutCanceledOrderStatusScreenBinding.inflate(inflater, container, false).apply {
                mainIv.setImageResource(R.drawable.ic_canceled_order_status_new)
                tvOrderNumber.text = getString(R.string.order_status_number, order.numberString)
                // Shows the first phone number if there is one, otherwise empty text.
                tvPhoneNumber.text = order.telephones?.firstOrNull().orEmpty()
            }.root
        }
        val stages = stagesOf(order)
        // This is -1 when the status is not among the stages, for example PAYMENT_WAITING on an
        // order with no payment. Every row then stays in the disabled color and no dot is colored.
        val current = stages.indexOf(order.status.orderStatus)
        val padding = resources.getDimensionPixelSize(R.dimen.default_small_padding)
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding * 2, padding * 2, padding * 2, padding * 4)
            addView(row(getString(R.string.order_status_number, order.numberString), true).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            })
            // Example: a paid delivery order at IN_PROGRESS has the stages NEW, PAYMENT_WAITING,
            // PAYMENT_COMPLETED, IN_PROGRESS, ON_THE_WAY and COMPLETED, and current is 3. Rows 0
            // to 3 are reached, and the dots after rows 0, 1 and 2 are colored.
            stages.forEachIndexed { index, stage ->
                // The reached stage shows the server's own text for it.
                val title = if (index == current) order.status.description.title else getString(titleOf(stage))
                addView(row(title, index <= current))
                // Separators go only between rows, never after the last one.
                if (index < stages.lastIndex) {
                    addView(LayoutLineWithDotBinding.inflate(inflater, this, false).apply {
                        if (index < current) {
                            viewDot.setBackgroundColor(ContextCompat.getColor(root.context, R.color.colorAccent))
                        }
                    }.root)
                }
            }
        }
    }

    /**
     * The text color shows whether the stage is reached; padding is the same above and below.
     */
    private fun LinearLayout.row(title: String, isReached: Boolean) = AppCompatTextView(context).apply {
        text = title
        val padding = resources.getDimensionPixelSize(R.dimen.default_small_padding)
        setPadding(0, padding, 0, padding)
        setTextColor(ContextCompat.getColor(context, if (isReached) R.color.text else R.color.disabled))
    }

    private fun stagesOf(order: OrderDelivery) = buildList {
        add(OrderStatus.NEW)
        // Payment stages exist only for orders paid online.
        if (order.payment != null) {
            add(OrderStatus.PAYMENT_WAITING)
            add(OrderStatus.PAYMENT_COMPLETED)
        }
        add(OrderStatus.IN_PROGRESS)
        if (order.isDeliveryTypeSelected) add(OrderStatus.ON_THE_WAY)
        add(OrderStatus.COMPLETED)
    }

    /**
     * Must cover every OrderStatus because the when is used as a value. CANCELED has a title even
     * though stagesOf never adds it.
     */
    private fun titleOf(stage: OrderStatus) = when (stage) {
        OrderStatus.NEW -> R.string.order_stage_new
        OrderStatus.PAYMENT_WAITING -> R.string.order_stage_payment_waiting
        OrderStatus.PAYMENT_COMPLETED -> R.string.order_stage_payment_completed
        OrderStatus.IN_PROGRESS -> R.string.order_stage_in_progress
        OrderStatus.ON_THE_WAY -> R.string.order_stage_on_the_way
        OrderStatus.COMPLETED -> R.string.order_stage_completed
        OrderStatus.CANCELED -> R.string.order_stage_canceled
    }

    companion object {
        /**
         * The argument key, the same string the order details action writes its order under.
         */
        const val ORDER_DELIVERY = "orderDelivery"
    }
}
