/*
 * Covers a guest on the bottom bar, the sign-in dialog for a tab closed to guests, and the
 * technical-works and no-internet screens. The backend starts once for the class. The offline test
 * first makes the backend unavailable to reach the technical-works screen. It then fakes
 * connectivity through Robolectric's ConnectivityManager shadow and a CONNECTIVITY_ACTION
 * broadcast, checking the destination after each change.
 */
package club.dalvevan.gorkiybar.view.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import club.dalvevan.gorkiybar.AppHarness
import club.dalvevan.gorkiybar.AppHarness.currentDestination
import club.dalvevan.gorkiybar.AppHarness.waitUntil
import club.dalvevan.gorkiybar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * A guest on the bottom bar and its sign-in dialog; the no-internet and technical-works screens of
 * a signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
class GuestAndOfflineTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = AppHarness.startBackend()
    }

    /**
     * Looks for the title only inside the bottom bar, so text with the same words elsewhere on
     * screen is not tapped.
     */
    private fun tapTab(activity: MainActivity, title: String) = AppHarness.tapText(activity, title, R.id.cv_bottom_nav)

    @Test
    fun aGuestGoesOnFromDeliveryAndSignsInFromTheDialog() {
        // With onboarding marked as seen, launch goes to the sign-in screen, where the guest link
        // is.
        AppHarness.onboardingSeen()
        val activity = AppHarness.launch()
        AppHarness.tap(activity, "tvLoginAsGuest")
        assertTrue(waitUntil { currentDestination(activity) == "newsFragment" })
        tapTab(activity, "Delivery")
        assertTrue(waitUntil { currentDestination(activity) == "deliveryMapFragment" })
        tapTab(activity, "Establishments")
        assertTrue(waitUntil { currentDestination(activity) == "restaurantsFragment" })

        tapTab(activity, "Guest card") // not open to guests: the sign-in dialog
        val dialog = { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertTrue(waitUntil { dialog()?.isShowing == true })
        // Confirming leads to the sign-in screen, with no back stack entry and no bottom bar.
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitUntil { currentDestination(activity) == "authFragment" && AppHarness.composeButton(activity, "News", R.id.cv_bottom_nav) == null })
        assertNull(activity.navController.previousBackStackEntry)
        // The user leaves the app: the sign-in screen's receivers are this test's, and a resumed
        // activity would go on hearing the app's global bus under the next tests.
        AppHarness.launched.pause().stop()
    }

    @Test
    fun technicalWorksOn503AndTheNoInternetScreenWhileOffline() {
        val activity = AppHarness.launchSignedIn()
        // While this flag is set, opening the tab ends on the technical-works screen. The flag is
        // reset right after, so later requests succeed.
        AppHarness.backend.unavailable = true
        tapTab(activity, "Establishments")
        assertTrue(waitUntil { currentDestination(activity) == "techWorksFragment" })
        AppHarness.backend.unavailable = false

        val context = ApplicationProvider.getApplicationContext<Context>()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The active network is given internet capability, so being online then depends only on
        // the default-network flag set below.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        // Flips the default network, broadcasts the change as Android does, and waits half a
        // second for the receiver to navigate.
        fun connectivityChanges(online: Boolean) {
            shadowOf(connectivity).setDefaultNetworkActive(online)
            context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            waitUntil(500) { false }
        }
        // Offline shows the no-internet screen, and coming back online returns to the
        // technical-works screen it covered.
        connectivityChanges(online = false)
        assertEquals("noInternetFragment", currentDestination(activity))
        connectivityChanges(online = true)
        assertEquals("techWorksFragment", currentDestination(activity))
        connectivityChanges(online = true) // as the receiver reports again on a resume
        assertEquals("techWorksFragment", currentDestination(activity))
    }
}
