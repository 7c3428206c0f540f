/*
 * Walks a signed-in user from the menu tab, with one item already in the basket at launch, through
 * adding a product, the basket and the checkout to a pickup order whose details screen opens.
 * Partway through, the activity is paused and stopped to check that leaving the app with a
 * non-empty basket enqueues one UnfinishedBasketWorker job, and then it is brought back. The total
 * on the menu's bottom bar connects the steps: 600 at launch, and 3 500 after the added product.
 */
package club.dalvevan.gorkiybar.view.delivery

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import club.dalvevan.gorkiybar.AppHarness
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.NavTabsType
import club.dalvevan.gorkiybar.delivery.model.AddItemToBasketObject
import club.dalvevan.gorkiybar.utils.local_notification.UnfinishedBasketWorker
import club.dalvevan.gorkiybar.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A signed-in user's way from the menu tab through the cart and the checkout to the order, on the screens, against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MenuToCheckoutTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = AppHarness.startBackend()
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theProductChosenIsOrderedForPickupAndItsDetailsOpen() {
        // a cola left in the basket before this start
        val activity = AppHarness.launchSignedIn(basket = listOf(AddItemToBasketObject(7, 1, 1, 600.0, arrayListOf())))
        // Navigates with the menu tab's own action id and title argument instead of tapping the
        // bar, so bottomNavItemList must already have been filled by the launch.
        val menu = MainActivity.bottomNavItemList!!.first { it.type == NavTabsType.MENU }
        activity.navController.navigate(menu.menuActionId, bundleOf("titleKey" to menu.title))
        // the basket asked at the start shows on the menu's bar
        assertTrue(AppHarness.waitUntil { (AppHarness.shown(activity, "bottom_delivery_container_btn_cost_tv") as? TextView)?.text == "600 $" })
        // Pausing and then stopping the launched activity is how leaving the app appears to it.
        AppHarness.launched.pause().stop() // the user leaves the app: the basket's reminder is due
        val reminders = WorkManager.getInstance(activity).getWorkInfosByTag(UnfinishedBasketWorker::class.java.name).get()
        // Exactly one reminder, still waiting to run; a second entry would mean it had been
        // scheduled twice.
        assertEquals(listOf(WorkInfo.State.ENQUEUED), reminders.map { it.state })
        // Restarted and resumed before any tap, so the screens are active again.
        AppHarness.launched.restart().resume()

        // A local shorthand that keeps this activity in every tap.
        fun tap(idName: String) = AppHarness.tap(activity, idName)
        tap("productContainer")
        tap("productCardAddBtn")
        // The 600 already in the basket plus the added product's 2 900 makes 3 500, shown with a
        // space as the thousands separator.
        assertTrue(AppHarness.waitUntil { (AppHarness.shown(activity, "bottom_delivery_container_btn_cost_tv") as? TextView)?.text == "3 500 $" })
        tap("bottom_delivery_container_btn")
        tap("basketCheckoutBtn")
        assertTrue(AppHarness.waitUntil { AppHarness.currentDestination(activity) == "checkoutFragment" })
        val serviceTypes = { AppHarness.shown(activity, "serviceTypesRv") as? RecyclerView }
        assertTrue(AppHarness.waitUntil { (serviceTypes()?.adapter?.itemCount ?: 0) > 0 })
        // Before any service type is chosen, the checkout total equals the basket total.
        assertEquals("3 500 $", (AppHarness.shown(activity, "tv_total_sum") as TextView).text)

        val types = serviceTypes()!!
        (0 until types.childCount).map(types::getChildAt).first { it.findViewById<TextView>(R.id.title)?.text == "Pickup" }.performClick()
        // on a phone's screen, the comment, the totals and the button are scrolled to
        listOf("etComment", "tv_total_sum", "btn_confirm").forEach { AppHarness.reach(activity, it) }
        tap("btn_confirm")
        val placed = { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertTrue(AppHarness.waitUntil { placed()?.isShowing == true })
        // Confirming the placed-order dialog is what leads to orderDetailsFragment.
        placed()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppHarness.waitUntil { AppHarness.currentDestination(activity) == "orderDetailsFragment" })
    }
}
