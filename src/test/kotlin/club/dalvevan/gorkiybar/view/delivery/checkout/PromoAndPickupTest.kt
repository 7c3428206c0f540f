/*
 * Checks two checkout paths for a signed-in user: promo codes, entered by hand or chosen from a
 * list, and a change of pickup establishment, which moves the basket to new prices.
 * checkoutFirstProduct opens the menu, adds the first product and reaches the checkout. placeOrder
 * confirms the order and reads it back from the backend through DeliveryRemoteInteractor with the
 * stored token. The checkout is a RecyclerView built from CheckoutAdapter's current list, so each
 * section is scrolled to by the index of its item type before its views are searched.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import club.dalvevan.gorkiybar.AppHarness
import club.dalvevan.gorkiybar.AppHarness.currentDestination
import club.dalvevan.gorkiybar.AppHarness.openTab
import club.dalvevan.gorkiybar.AppHarness.shown
import club.dalvevan.gorkiybar.AppHarness.tap
import club.dalvevan.gorkiybar.AppHarness.tapText
import club.dalvevan.gorkiybar.AppHarness.text
import club.dalvevan.gorkiybar.AppHarness.texts
import club.dalvevan.gorkiybar.AppHarness.waitUntil
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.config.NavTabsType
import club.dalvevan.gorkiybar.di.modules.DataModule
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.models.OrderDelivery
import club.dalvevan.gorkiybar.network.interactors.DeliveryRemoteInteractor
import club.dalvevan.gorkiybar.view.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A signed-in user's promo codes and change of pickup establishment at the checkout, on the
 * screens, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PromoAndPickupTest {

    /**
     * Runs once per class, so both tests share one backend and one user's order history.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = AppHarness.startBackend()
    }

    /** The first product of the menu (a Margherita of Gorky Bar Central) in the cart, and its checkout open. */
    private fun checkoutFirstProduct(activity: MainActivity = AppHarness.launchSignedIn()): MainActivity {
        openTab(activity, NavTabsType.MENU)
        // The four taps must run in this order: open the product, add it, open the basket, go to
        // checkout.
        listOf("productContainer", "productCardAddBtn", "bottom_delivery_container_btn", "basketCheckoutBtn").forEach { tap(activity, it) }
        // The service types load from the backend, so seeing their Pickup row means the checkout
        // is ready.
        assertTrue(waitUntil { "Pickup" in texts(shown(activity, "serviceTypesRv")) })
        return activity
    }

    /** Confirms the checkout's order; returns the user's last order as the stand-in holds it. */
    private fun placeOrder(activity: MainActivity): OrderDelivery {
        tap(activity, "btn_confirm")
        val placed = { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertTrue(waitUntil { placed()?.isShowing == true })
        placed()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitUntil { currentDestination(activity) == "orderDetailsFragment" })
        // A separate interactor that reads the token from the app's preferences, so it sees the
        // same user's orders.
        val orders = DeliveryRemoteInteractor(
            DataModule().provideAPIDeliveryService(AppHarness.retrofit(Constants.baseUrl)),
            LoginSharedPrefHelper(ApplicationProvider.getApplicationContext())
        )
        // The order with the highest id is taken to be the one just placed.
        return runBlocking { orders.getOrderHistory() }.result!!.maxBy { it.id }
    }

    @Test
    fun aWrongPromoCodeIsRefusedAndOneChosenFromTheListTakesItsDiscount() {
        val activity = checkoutFirstProduct()
        val list = shown(activity, "checkoutRv") as RecyclerView
        // Rows are recycled, so the promo row's views exist only once they are scrolled near;
        // indexOfFirst finds the position of the PromoCode item.
        list.scrollToPosition((list.adapter as CheckoutAdapter).currentList.indexOfFirst { it is PromoCode })
        assertTrue(waitUntil { shown(activity, "etPromoCode") != null })
        (shown(activity, "etPromoCode") as EditText).setText("NOPE")
        tap(activity, "btnAddPromo")
        assertTrue(waitUntil { text(activity, "tvPromoDescription") == "There is no such promo code." })
        // A refused code leaves the total at the full 2 900.
        assertEquals("2 900 $", text(activity, "tv_total_sum"))
        tap(activity, "tvSelectPromo")
        assertTrue(waitUntil { "10% off pizza" in texts(shown(activity, "promoCodesContainer")) })
        tapText(shown(activity, "promoCodesContainer"), "10% off pizza")
        assertTrue(waitUntil { text(activity, "tvPromoTitle") == "Promo code applied" })
        assertEquals("10% off pizza", text(activity, "tvPromoDescription"))
        // Ten percent of 2 900 is 290, so the total becomes 2 610.
        assertEquals("2 610 $", text(activity, "tv_total_sum"))
    }

    @Test
    fun theOrderIsPickedUpAtTheEstablishmentChosenAtTheCheckout() {
        val activity = checkoutFirstProduct()
        assertEquals("2 900 $", text(activity, "tv_total_sum"))
        // The tenant's configuration makes delivery a network, as the remote one may
        activity.generalConfig.run { pages = pages.copy(viewsConfig = pages.viewsConfig.copy(delivery = pages.viewsConfig.delivery!!.copy(isNetwork = true))) }
        tapText(shown(activity, "serviceTypesRv"), "Pickup")
        assertTrue(waitUntil { text(activity, "tv_pickup_address") == "Gorky Bar Central, 12 Main Street" })
        // With delivery set as a network, tapping the address opens the list of establishments.
        tap(activity, "tv_pickup_address")
        assertTrue(waitUntil { "Gorky Bar Riverside" in texts(shown(activity, "fragment_change_establishment_rv")) })
        // Riverside, like Central, takes pickups at any hour in the seed
        tapText(shown(activity, "fragment_change_establishment_rv"), "Gorky Bar Riverside")
        assertTrue(waitUntil { currentDestination(activity) == "checkoutFragment" })
        // The basket moved there, at its prices
        assertTrue(waitUntil { text(activity, "tv_pickup_address") == "Gorky Bar Riverside, 3 River Embankment" })
        // The same product costs 3 100 at the newly chosen establishment instead of 2 900.
        assertTrue(waitUntil { text(activity, "tv_total_sum") == "3 100 $" })
        // Its payment types, not Central's
        val list = shown(activity, "checkoutRv") as RecyclerView
        // Scrolls to the PaymentMethod item, whose options now come from the chosen establishment.
        list.scrollToPosition((list.adapter as CheckoutAdapter).currentList.indexOfFirst { it is PaymentMethod })
        assertTrue(waitUntil { "Card to the courier" in texts(list) })
        tapText(list, "Card to the courier")
        val order = placeOrder(activity)
        // Id 2 is the establishment chosen above; the Double sum is compared with zero tolerance.
        assertEquals(2L, order.establishment.id)
        assertEquals(3100.0, order.sum, 0.0)
        assertEquals("Card to the courier", order.paymentType?.description?.title)
        // The next order starts at its basket's establishment
        assertEquals(1L, placeOrder(checkoutFirstProduct(activity)).establishment.id)
    }
}
