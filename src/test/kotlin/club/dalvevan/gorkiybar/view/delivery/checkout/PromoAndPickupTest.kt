package club.dalvevan.gorkiybar.view.delivery.checkout

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.AppHarness
import club.dalvevan.gorkiybar.AppHarness.openTab
import club.dalvevan.gorkiybar.AppHarness.shown
import club.dalvevan.gorkiybar.AppHarness.tap
import club.dalvevan.gorkiybar.AppHarness.tapText
import club.dalvevan.gorkiybar.AppHarness.text
import club.dalvevan.gorkiybar.AppHarness.texts
import club.dalvevan.gorkiybar.AppHarness.waitUntil
import club.dalvevan.gorkiybar.config.NavTabsType
import club.dalvevan.gorkiybar.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A signed-in user's promo codes at the checkout, on the screens, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PromoAndPickupTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = AppHarness.startBackend()
    }

    /** The first product of the menu (a Margherita of Gorky Bar Central) in the cart, and its checkout open. */
    private fun checkoutFirstProduct(): MainActivity {
        val activity = AppHarness.launchSignedIn()
        openTab(activity, NavTabsType.MENU)
        listOf("productContainer", "productCardAddBtn", "bottom_delivery_container_btn", "basketCheckoutBtn").forEach { tap(activity, it) }
        assertTrue(waitUntil { "Pickup" in texts(shown(activity, "serviceTypesRv")) })
        assertEquals("2 900 $", text(activity, "tv_total_sum"))
        return activity
    }

    @Test
    fun aWrongPromoCodeIsRefusedAndOneChosenFromTheListTakesItsDiscount() {
        val activity = checkoutFirstProduct()
        val list = shown(activity, "checkoutRv") as RecyclerView
        list.scrollToPosition((list.adapter as CheckoutAdapter).currentList.indexOfFirst { it is PromoCode })
        assertTrue(waitUntil { shown(activity, "etPromoCode") != null })
        (shown(activity, "etPromoCode") as EditText).setText("NOPE")
        tap(activity, "btnAddPromo")
        assertTrue(waitUntil { text(activity, "tvPromoDescription") == "There is no such promo code." })
        assertEquals("2 900 $", text(activity, "tv_total_sum"))
        tap(activity, "tvSelectPromo")
        assertTrue(waitUntil { "10% off pizza" in texts(shown(activity, "promoCodesContainer")) })
        tapText(shown(activity, "promoCodesContainer"), "10% off pizza")
        assertTrue(waitUntil { text(activity, "tvPromoTitle") == "Promo code applied" })
        assertEquals("10% off pizza", text(activity, "tvPromoDescription"))
        assertEquals("2 610 $", text(activity, "tv_total_sum"))
    }
}
