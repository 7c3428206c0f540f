/*
 * Drives the whole app, not a single view model, from one ACTION_VIEW intent that carries a table
 * link. It uses the shared backend that AppHarness starts once for the class. The test taps views
 * by id name, waits on what is shown or on the navigation destination, and checks the backend's
 * own records for the order status and the bonus balance. payOnPage acts as the payment web view:
 * it fetches the loaded page, follows the chosen link and passes the resulting redirect URL to the
 * screen's WebViewClient.
 */
package club.dalvevan.gorkiybar.ordertable

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import club.dalvevan.gorkiybar.AppHarness
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.usecases.library.customviews.other.FieldType
import club.dalvevan.gorkiybar.usecases.library.customviews.other.view.OtherLayout
import club.dalvevan.gorkiybar.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL

/**
 * Ordering at a table from its link at a cold start: the user's order picked, its checkout, the
 * stand-in's payment page cancelled and then paid, the tips likewise, and the visit's feedback.
 */
@RunWith(RobolectricTestRunner::class)
class OrderAtTableTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = AppHarness.startBackend()
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theTableLinkLeadsThroughThePaymentToTheFeedback() {
        // A fresh process: the splash has built no tabs and no profile rows
        MainActivity.bottomNavItemList = null
        MainActivity.otherItemDataList = null
        // Both are set before the launch, so the link is handled by an app that is already past
        // onboarding and signed in.
        AppHarness.onboardingSeen()
        LoginSharedPrefHelper(ApplicationProvider.getApplicationContext()).saveToken(AppHarness.signIn("37491000001"))
        val link = Uri.parse("https://gorky-bar.example/table?establishmentId=1&tableNumber=5")
        // The link's query names establishment 1 and table 5, and the app finds the table order
        // from those values.
        val activity = AppHarness.launch(Intent(Intent.ACTION_VIEW, link))
        // Returns null when the view is not shown or is not a TextView.
        fun text(idName: String) = (AppHarness.shown(activity, idName) as? TextView)?.text?.toString()

        AppHarness.tap(activity, "btnPickerChoose")
        // Picking the user's order leads to the checkout, which counts as reached once the bonus
        // field is shown.
        assertTrue(AppHarness.waitUntil { AppHarness.shown(activity, "etBonus") != null })
        assertEquals("Margherita, Extra cheese", text("tvDishName"))
        // The total is written with a space between thousands, so 5100 shows as "5 100 $".
        assertEquals("5 100 $", text("tvTotalSum"))
        assertEquals(activity.getString(R.string.checkout_total), text("tvTitleTotalSum"))

        (AppHarness.shown(activity, "etBonus") as EditText).setText("800")
        AppHarness.reach(activity, "makeOrderBtn")
        AppHarness.tap(activity, "makeOrderBtn")
        // Cancelling the payment page, with 800 points entered, brings the app back to the
        // checkout with the default error toast. The backend's order 7001 stays open.
        payOnPage(activity, "Cancel")
        assertTrue(AppHarness.waitUntil { AppHarness.currentDestination(activity) == "mainOrderTableFragment" })
        assertEquals(activity.getString(R.string.error_default), ShadowToast.getTextOfLatestToast())
        assertEquals("open", AppHarness.backend.tableOrderStatus(7001))
        // Back at the checkout, the points field is empty and nothing is taken off
        assertTrue(AppHarness.waitUntil { text("tvTotalSum") == "5 100 $" })

        AppHarness.tap(activity, "makeOrderBtn")
        // No points are entered this time. The balance is then read from the backend's profile
        // record, not from the app.
        payOnPage(activity, "Pay")
        assertEquals(1250.0, AppHarness.backend.profile("37491000001")!!["balance"].asDouble, 0.0)
        // The tips: 10% picked, its page cancelled, then picked again and paid
        for (choice in listOf("Cancel", "Pay")) {
            // texts collects the texts inside schemeTipRv, so the wait ends only once a 10% option
            // is bound.
            assertTrue(AppHarness.waitUntil { "10%" in AppHarness.texts(AppHarness.shown(activity, "schemeTipRv")) })
            AppHarness.tapText(AppHarness.shown(activity, "schemeTipRv"), "10%")
            payOnPage(activity, choice)
        }
        assertTrue(AppHarness.waitUntil { AppHarness.currentDestination(activity) == "feedbackFragment" })
        // The feedback screen receives the establishment id from the link, "1", as the string
        // argument restaurant_id.
        assertEquals("1", activity.navController.currentBackStackEntry?.arguments?.getString("restaurant_id"))
        // Order 7001 reads open after the cancelled payment and paid only at this point, after the
        // tips.
        assertEquals("paid", AppHarness.backend.tableOrderStatus(7001))

        // Back from the feedback, the profile lists its rows, the table's QR scanner among them
        activity.onBackPressedDispatcher.onBackPressed()
        // Waits until the profile's OtherLayout holds a QR_SCANNER row, which shows the profile
        // rows were built again after being cleared at the start.
        assertTrue(AppHarness.waitUntil { (AppHarness.shown(activity, "profile_fragment_content_ll") as? OtherLayout)?.getItemView(FieldType.QR_SCANNER) != null })
    }

    /**
     * Follows [choice] on the stand-in's page that the payment screen opened, and hands the page the
     * stand-in redirects to to the screen's web view client, as the web view does.
     */
    private fun payOnPage(activity: MainActivity, choice: String) {
        // A lambda, so each use looks the web view up again instead of holding one instance.
        val web = { AppHarness.shown(activity, "paymentOrderTableWebView") as? WebView }
        // Robolectric's shadow records the URL a web view is asked to load without fetching it, so
        // the wait is on that recorded URL.
        assertTrue(AppHarness.waitUntil { web()?.let { shadowOf(it).lastLoadedUrl } != null })
        val page = URL(shadowOf(web()).lastLoadedUrl)
        // The page must come from the test backend, so that the test can fetch it over HTTP
        // itself.
        assertTrue(page.toString().startsWith(AppHarness.backend.baseUrl))
        // Takes the href of the anchor whose text is exactly the choice.
        val choiceLink = Regex("href=\"([^\"]+)\">$choice<").find(page.readText())!!.groupValues[1]
        // The chosen link's page carries a url= redirect, and its target is the URL the screen's
        // client reacts to.
        val redirect = Regex("url=([^\"]+)\"").find(URL(page, choiceLink).readText())!!.groupValues[1]
        // The shadow web view does not navigate, so the test calls onPageStarted with the redirect
        // URL, as a real web view would.
        web()!!.webViewClient.onPageStarted(web()!!, redirect, null)
    }
}
