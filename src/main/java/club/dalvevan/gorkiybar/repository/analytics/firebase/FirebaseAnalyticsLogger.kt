/*
 * Maps login, sign-up, data-removal requests, checkout start and purchase onto Firebase Analytics
 * events. Checkout and purchase carry the basket as an array of item bundles built by items, and
 * the purchase adds the total and the delivery cost.
 */
package club.dalvevan.gorkiybar.repository.analytics.firebase

import android.content.Context
import androidx.core.os.bundleOf
import club.dalvevan.gorkiybar.models.basket.BasketItem
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

/**
 * Sends the app's events to Firebase Analytics, with the basket as the event's items.
 */
class FirebaseAnalyticsLogger @Inject constructor(private val context: Context) {

    /**
     * Fetched through getInstance on every use rather than kept in a field.
     */
    private val analytics: FirebaseAnalytics
        get() = FirebaseAnalytics.getInstance(context)

    fun login() = analytics.logEvent(FirebaseAnalytics.Event.LOGIN, null)

    fun signUp() = analytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, null)

    /**
     * A custom event name, not one of the FirebaseAnalytics.Event constants.
     */
    fun requestDataRemoval() = analytics.logEvent("request_data_removal", null)

    fun beginCheckout(basket: ArrayList<BasketItem>) =
        analytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundleOf(FirebaseAnalytics.Param.ITEMS to items(basket)))

    fun orderComplete(basket: ArrayList<BasketItem>, sum: Double, deliveryCost: Double) =
        analytics.logEvent(
            FirebaseAnalytics.Event.PURCHASE,
            bundleOf(
                FirebaseAnalytics.Param.ITEMS to items(basket),
                FirebaseAnalytics.Param.VALUE to sum,
                FirebaseAnalytics.Param.SHIPPING to deliveryCost,
            )
        )

    /**
     * One bundle per basket line: the id as a string, the title, the price from
     * getFullPrice(allItems = false) and the quantity as a Long. The list becomes an array for the
     * ITEMS parameter.
     */
    private fun items(basket: List<BasketItem>) = basket.map {
        bundleOf(
            FirebaseAnalytics.Param.ITEM_ID to it.product.id.toString(),
            FirebaseAnalytics.Param.ITEM_NAME to it.product.title,
            FirebaseAnalytics.Param.PRICE to it.getFullPrice(allItems = false),
            FirebaseAnalytics.Param.QUANTITY to it.quantity.toLong(),
        )
    }.toTypedArray()
}
