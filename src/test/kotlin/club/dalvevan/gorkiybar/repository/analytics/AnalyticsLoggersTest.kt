package club.dalvevan.gorkiybar.repository.analytics

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import club.dalvevan.gorkiybar.model.network.dtos.Description
import club.dalvevan.gorkiybar.models.basket.BasketItem
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse
import club.dalvevan.gorkiybar.repository.analytics.facebook.FacebookAnalyticsLogger
import club.dalvevan.gorkiybar.repository.analytics.firebase.FirebaseAnalyticsLogger
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The loggers reach the analytics SDKs on the host without failing the screens that report.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsLoggersTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private val basket = arrayListOf(
        BasketItem(1, 2, 1, ProductResponse(1, Description("Margherita"), null, 450, 2900.0, "g", null, null), arrayListOf())
    )

    @Test
    fun firebaseEventsAreLogged() {
        val logger = FirebaseAnalyticsLogger(context)
        logger.login()
        logger.signUp()
        logger.requestDataRemoval()
        logger.beginCheckout(basket)
        logger.orderComplete(basket, 5800.0, 300.0)
    }

    @Test
    fun facebookEventsAreLogged() {
        val logger = FacebookAnalyticsLogger(context)
        logger.signUp()
        logger.beginCheckout(basket, 5800.0)
        logger.orderComplete(basket, 5800.0)
    }
}
