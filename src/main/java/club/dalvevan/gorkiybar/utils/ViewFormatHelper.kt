/*
 * Turns order and price data into display text, colours and drawable resources, using the injected
 * context and the country's currency symbol. Prices go through one shared DecimalFormat and dates
 * through one shared SimpleDateFormat. Both are built for the device locale when the helper is
 * created. Status icons, animations and colours are chosen by OrderStatus.
 */
package club.dalvevan.gorkiybar.utils

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.core.content.ContextCompat
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.CountrySettings
import club.dalvevan.gorkiybar.models.OrderDelivery
import club.dalvevan.gorkiybar.models.OrderStatus
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Texts, colours and icons of prices, dates and order statuses as the screens show them.
 */
class ViewFormatHelper @Inject constructor(
    private val context: Context,
    private val countrySettings: CountrySettings
) {

    /**
     * Day.month.year with 24-hour time.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
    /**
     * Up to two decimals, grouped by a space, e.g. 1250.5 becomes "1 250.5" with the locale's
     * decimal mark and 12.0 becomes "12".
     */
    private val amountFormat = DecimalFormat("#,##0.##", DecimalFormatSymbols(Locale.getDefault()).apply { groupingSeparator = ' ' })

    /**
     * The amount with the configured currency, e.g. "1 250 $"; no amount counts as 0.
     */
    fun formatPrice(price: Double?): String =
        context.getString(R.string.price_with_currency, amountFormat.format(price ?: 0.0), countrySettings.currencySymbol).trim()

    /** An amount taken off the order (points, discount), e.g. "−300 $". */
    fun formatSpentMoney(amount: Number?): String =
        context.getString(R.string.promo_minus, formatPrice(amount?.toDouble()))

    fun formatDiscountPrice(discount: Double?): String = formatSpentMoney(discount)

    /**
     * A null date gives an empty string.
     */
    fun formatDate(date: Date?): String = date?.let { dateFormat.format(it) }.orEmpty()

    /** The status as the server words it. */
    fun getStatusText(order: OrderDelivery): String = order.status.description.title

    @DrawableRes
    fun getStatusIcon(order: OrderDelivery): Int = when (order.status.orderStatus) {
        OrderStatus.NEW -> R.drawable.ic_time
        OrderStatus.PAYMENT_WAITING, OrderStatus.PAYMENT_COMPLETED -> R.drawable.ic_online_payment
        OrderStatus.IN_PROGRESS -> R.drawable.ic_status_cooked
        OrderStatus.ON_THE_WAY -> R.drawable.ic_type_delivery
        OrderStatus.COMPLETED -> R.drawable.ic_checkmark
        OrderStatus.CANCELED -> R.drawable.ic_canceled_order_status_new
    }

    /**
     * Orders being cooked or on the way are animated; the others show their icon.
     */
    @RawRes
    fun getStatusAnimationIcon(order: OrderDelivery): Int? = when (order.status.orderStatus) {
        OrderStatus.IN_PROGRESS, OrderStatus.ON_THE_WAY -> R.raw.order_in_progress_icon
        else -> null
    }

    /**
     * The colour of the order's status; with [asResource], its colour resource instead.
     */
    fun getStatusColor(order: OrderDelivery, asResource: Boolean = false): Int {
        val colorRes = statusColorRes(order.status.orderStatus)
        // The two results are different kinds of Int, e.g. COMPLETED gives R.color.colorSuccess
        // itself with asResource, and its ARGB value without it.
        return if (asResource) colorRes else ContextCompat.getColor(context, colorRes)
    }

    @ColorInt
    fun statusColor(status: OrderStatus): Int = ContextCompat.getColor(context, statusColorRes(status))

    /**
     * Where the order goes: the delivery address, else the establishment's own.
     */
    fun setAddress(order: OrderDelivery): String {
        val address = order.address
        // The delivery address is used only when delivery is chosen and an address exists; null or
        // blank parts are dropped, so a blank home leaves the street without a trailing comma.
        return if (order.isDeliveryTypeSelected && address != null) {
            listOfNotNull(address.street, address.home).filter { it.isNotBlank() }.joinToString(", ")
        } else {
            order.establishment.description.address
        }
    }

    @ColorRes
    private fun statusColorRes(status: OrderStatus): Int = when (status) {
        OrderStatus.COMPLETED -> R.color.colorSuccess
        OrderStatus.CANCELED -> R.color.colorError
        // Waiting for payment is greyed; every status not listed uses the accent colour.
        OrderStatus.PAYMENT_WAITING -> R.color.disabled
        else -> R.color.accent
    }
}
