/*
 * Drives a signed-in MainActivity under Robolectric through an order that the backend reports as
 * completed: the details screen opened from the history tab, the repeat of that order into the
 * basket, and the rating screen that a delivery-review push opens. Each test places its own order
 * with DeliveryRemoteInteractor, using the token that AppHarness.launchSignedIn saved, so the
 * launch must come before deliveredOrder. Screens are found through AppHarness by their view id
 * names. Because requests are answered off the main thread, each result is waited for with
 * waitUntil, and views are looked up again on every poll.
 */
package club.dalvevan.gorkiybar.view.delivery

import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import club.dalvevan.gorkiybar.AppHarness
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.NavTabsType
import club.dalvevan.gorkiybar.delivery.model.AddItemToBasketObject
import club.dalvevan.gorkiybar.di.modules.DataModule
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.models.DeliveryType
import club.dalvevan.gorkiybar.models.OrderObject
import club.dalvevan.gorkiybar.network.interactors.DeliveryRemoteInteractor
import club.dalvevan.gorkiybar.view.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A delivered order of the signed-in user: its details from the history tab, its repeat, and its
 * rating from the review push, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DeliveredOrderTest {

    /**
     * Runs once before any test in the class, so both tests share one backend and see the orders
     * each other left on it.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = AppHarness.startBackend()
    }

    /** A Margherita ordered to Main Street 12 with the signed-in user's token, then delivered; its id. */
    private fun deliveredOrder(): Long = runBlocking {
        // Reads the token that the sign-in stored, so the caller must have launched signed in
        // first.
        val prefs = LoginSharedPrefHelper(ApplicationProvider.getApplicationContext())
        val delivery = DeliveryRemoteInteractor(DataModule().provideAPIDeliveryService(AppHarness.retrofit(Constants.baseUrl)), prefs)
        // The order is built from the basket held on the server, so the item is added before
        // createOrder; the !! fails the test if the backend gives no result.
        delivery.addBasketItem(AddItemToBasketObject(1, 1, 1, 2900.0, arrayListOf())).result!!
        // The 2900.0 sum equals the price of the one basket item added above.
        val order = OrderObject(
            1, DeliveryType.DELIVERY, 11, false, 1, "", 0, null, emptyList(), "Main Street", "12", "2", "3", "4", 1,
            "40.18,44.51", 2900.0, 0.0, 300.0, emptyList(), "android", "", "", null, null, null, null
        )
        // Marks the new order completed on the backend before returning its id, so the history and
        // review screens see it as delivered.
        delivery.createOrder(order).result!!.id.also { AppHarness.backend.setOrderStatus(it, "completed") }
    }

    /**
     * The 360 by 640 dp screen is phone-sized, so the lower parts of the details screen lie
     * off-screen until they are scrolled to.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aDeliveredOrderListsItsProductsAndItsRepeatFillsTheBasket() {
        val activity = AppHarness.launchSignedIn()
        // Placed after the launch but before the history tab opens, so the tab's first load
        // already includes it.
        deliveredOrder()
        AppHarness.openTab(activity, NavTabsType.HISTORY)
        AppHarness.tap(activity, "fragmentRoomProperties")
        // A lambda rather than a value, so each poll finds the view again, including when it is
        // not yet shown.
        val products = { AppHarness.shown(activity, "productsOrderDetails") as? RecyclerView }
        // Waits until at least one product row is bound, because the details load asynchronously.
        assertTrue(AppHarness.waitUntil { (products()?.childCount ?: 0) > 0 })
        assertEquals("Margherita", products()!!.getChildAt(0).findViewById<TextView>(R.id.order_details_item_tv_item).text)
        val address = (AppHarness.shown(activity, "deliveryAddressOrderDetails") as TextView).text
        // Only the start and end of the address are checked, so whatever the screen puts between
        // them may vary; the address text is the failure message.
        assertTrue(address.toString(), address.startsWith("Main Street,") && address.endsWith("12, entrance 2, floor 3, apartment 4"))
        // Each id is the title name plus the OrderDetails suffix, for example sumTitle becomes
        // sumTitleOrderDetails.
        assertEquals(listOf("Number of persons", "Payment method", "Sum", "Points earned"),
            listOf("titleQuantityPerson", "paymentMethodTitle", "sumTitle", "accruedTitle").map { AppHarness.text(activity, it + "OrderDetails") })

        // each title above its value, and the button scrolled to on a phone's screen
        assertTrue(AppHarness.shown(activity, "titleDateOrderDetails")!!.bottom <= AppHarness.shown(activity, "dateOrderDetails")!!.top)
        // Scrolls the button into view before it is tapped, since on this small screen it sits
        // below the visible area.
        AppHarness.reach(activity, "repeatBtnOrderDetails")
        AppHarness.tap(activity, "repeatBtnOrderDetails")
        // Reads the latest dialog on each call, because the dialog is created only after the tap
        // is handled.
        val message = { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertTrue(AppHarness.waitUntil { message()?.isShowing == true })
        // Confirming the dialog is the step expected to fill the basket and move to
        // basketFragment.
        message()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppHarness.waitUntil { AppHarness.currentDestination(activity) == "basketFragment" })
        assertTrue(AppHarness.waitUntil { (AppHarness.shown(activity, "item_basket_content_block_title") as? TextView)?.text == "Margherita" })

        // the basket is no tab's screen, and a tab still leads on from it
        AppHarness.tapText(activity, "News", R.id.cv_bottom_nav)
        assertTrue(AppHarness.waitUntil { AppHarness.currentDestination(activity) == "newsFragment" })
    }

    @Test
    fun theRatingAskedForByThePushIsSentAndThanked() {
        val activity = AppHarness.launchSignedIn()
        // The type extra selects the review flow, and the order id goes as a string;
        // deliveredOrder runs here, after the sign-in.
        val push = Intent(activity, MainActivity::class.java).putExtra("type", "delivery_review")
            .putExtra("order_id", deliveredOrder().toString()).putExtra("restaurant_name", "Gorky Bar Central")
            .putExtra("text", "2026-03-08 20:05:00")
        // Calls onNewIntent on the running activity directly, so no second activity is started.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, push)
        AppHarness.tap(activity, "rbDeliveryRatePositive")
        assertEquals("Yes, everything was fine", (AppHarness.shown(activity, "rbDeliveryRatePositive") as TextView).text)
        (AppHarness.shown(activity, "etRateDeliveryReview") as EditText).setText("Hot and on time")
        AppHarness.tap(activity, "btnRateDelivery")

        // The image appears only after the review request returns, which is why it is polled.
        val posted = { AppHarness.shown(activity, "fragment_rate_posted_iv") as? ImageView }
        assertTrue(AppHarness.waitUntil { posted() != null })
        // The backend records each request as its method and path, so this confirms the review was
        // actually sent.
        assertTrue("POST /api/v1/delivery/orders/review" in AppHarness.backend.requests)
        // single() fails the test unless the image's parent holds exactly one TextView.
        val thanks = (posted()!!.parent as android.view.ViewGroup).children.filterIsInstance<TextView>().single()
        assertEquals("Thank you for your feedback!", thanks.text)
        AppHarness.waitUntil(500) { false } // the configured icon is blank: the checkmark stays
        // Checked after the 500 ms pause, when any later load of the configured icon would already
        // have run.
        assertNotNull(posted()!!.drawable)
    }
}
