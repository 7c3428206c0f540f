package club.dalvevan.gorkiybar.view.activity

import android.content.DialogInterface
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import club.dalvevan.gorkiybar.AppHarness
import club.dalvevan.gorkiybar.AppHarness.currentDestination
import club.dalvevan.gorkiybar.AppHarness.waitUntil
import club.dalvevan.gorkiybar.R
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A guest on the bottom bar and its sign-in dialog.
 */
@RunWith(RobolectricTestRunner::class)
class GuestAndOfflineTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = AppHarness.startBackend()
    }

    /** The bottom bar's tab with this title, if the bar shows it. */
    private fun tab(activity: MainActivity, title: String): SemanticsNode? {
        fun SemanticsNode.shows(): Boolean =
            config.getOrNull(SemanticsProperties.Text)?.any { it.text == title } == true || children.any { it.shows() }
        fun SemanticsNode.find(): SemanticsNode? =
            takeIf { SemanticsActions.OnClick in config && shows() } ?: children.firstNotNullOfOrNull { it.find() }
        val bar = activity.findViewById<ViewGroup>(R.id.cv_bottom_nav).getChildAt(0) as? ViewRootForTest
        return bar?.semanticsOwner?.unmergedRootSemanticsNode?.find()
    }

    private fun tapTab(activity: MainActivity, title: String) {
        assertTrue(title, waitUntil { tab(activity, title) != null })
        waitUntil(700) { false }
        tab(activity, title)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun aGuestGoesOnFromDeliveryAndSignsInFromTheDialog() {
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
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitUntil { currentDestination(activity) == "authFragment" && tab(activity, "News") == null })
        assertNull(activity.navController.previousBackStackEntry)
        // The user leaves the app: the sign-in screen's receivers are this test's, and a resumed
        // activity would go on hearing the app's global bus under the next tests.
        AppHarness.launched.pause().stop()
    }
}
