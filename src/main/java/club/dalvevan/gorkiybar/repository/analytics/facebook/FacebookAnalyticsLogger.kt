/*
 * Maps sign-up, checkout start and purchase onto App Events names. Every call goes through log,
 * which gets a logger for that event or falls back to Timber.
 */
package club.dalvevan.gorkiybar.repository.analytics.facebook

import android.content.Context
import androidx.core.os.bundleOf
import club.dalvevan.gorkiybar.models.basket.BasketItem
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import javax.inject.Inject
import timber.log.Timber

/**
 * Sends the app's events to Facebook App Events. Until the Facebook SDK is set up with an app id
 * the events only go to the log.
 */
class FacebookAnalyticsLogger @Inject constructor(private val context: Context) {

    /**
     * A new logger is made on each call; it is null while the SDK is not initialized.
     */
    private fun logger(): AppEventsLogger? =
        if (FacebookSdk.isInitialized()) AppEventsLogger.newLogger(context) else null

    fun signUp() = log(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION)

    fun beginCheckout(basket: ArrayList<BasketItem>, sum: Double) =
        log(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, sum, basket)

    fun orderComplete(basket: ArrayList<BasketItem>, sum: Double) =
        log(AppEventsConstants.EVENT_NAME_PURCHASED, sum, basket)

    private fun log(event: String, sum: Double? = null, basket: List<BasketItem> = emptyList()) {
        val logger = logger() ?: return Timber.i("facebook %s %s", event, sum ?: "")
        // Events with a sum are sent as a value plus the basket parameters. signUp passes no sum,
        // so it goes out as a plain event.
        if (sum == null) logger.logEvent(event) else logger.logEvent(event, sum, parameters(basket))
    }

    private fun parameters(basket: List<BasketItem>) = bundleOf(
        AppEventsConstants.EVENT_PARAM_CONTENT_ID to basket.joinToString(",") { it.product.id.toString() },
        AppEventsConstants.EVENT_PARAM_NUM_ITEMS to basket.sumOf { it.quantity },
    )
}
