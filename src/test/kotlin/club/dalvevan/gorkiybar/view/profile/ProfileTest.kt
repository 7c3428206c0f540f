/*
 * One test that signs in, opens the profile on the More tab, turns push notifications off through
 * the system settings, and then logs out, checking each step against the requests the backend
 * recorded. The order matters: the update count is taken only after the profile's own loads have
 * settled, so only the change sent on return from the settings is counted. Points spent while the
 * user is away show that the profile reloads on resume.
 */
package club.dalvevan.gorkiybar.view.profile

import android.app.NotificationManager
import android.content.DialogInterface
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import club.dalvevan.gorkiybar.AppHarness
import club.dalvevan.gorkiybar.config.NavTabsType
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.usecases.library.customviews.other.FieldType
import club.dalvevan.gorkiybar.usecases.library.customviews.other.view.OtherLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The signed-in user's profile against the backend stand-in: the push switch and logout.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = AppHarness.startBackend()
    }

    @Test
    fun pushesTurnedOffInTheSettingsSendOneChangeAndLogoutEndsTheSessionOnTheStandIn() {
        val activity = AppHarness.launchSignedIn()
        AppHarness.openTab(activity, NavTabsType.MORE)
        // The user's name appearing means the profile has loaded.
        assertTrue(AppHarness.waitUntil { (AppHarness.shown(activity, "fragment_profile_user_name") as? TextView)?.text?.startsWith("Anna") == true })
        val rows = AppHarness.shown(activity, "profile_fragment_content_ll") as OtherLayout
        AppHarness.waitUntil(1000) { false } // the profile's own loads are answered

        // The switch opens the system's settings; notifications are turned off there, then the user comes back.
        rows.getItemView(FieldType.PUSH_NOTIFICATIONS)!!.performClick()
        // Robolectric only records the started intent, so its action is read back here instead of
        // a settings screen opening.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // Turns notifications off on the shadow NotificationManager, as the user would do in the
        // settings.
        shadowOf(activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // Counts the recorded updates; subtracting the count taken just before isolates this one
        // change.
        val updates = { AppHarness.backend.requests.count { it == "PUT /api/v1/user/update" } }
        val before = updates()
        // Spends 1000 points outside the app, so the balance shown later can only be right if it
        // is reloaded.
        AppHarness.spendPointsAtTable(1000.0) // meanwhile, points spent at a table
        AppHarness.launched.pause().stop().restart().resume() // back from the settings
        // A sendNotifications value of 0 shows the app read the disabled state when it resumed.
        assertTrue(AppHarness.waitUntil { activity.sharedViewModel.userData.value?.sendNotifications == 0 })
        AppHarness.waitUntil(1500) { false } // a change sent back again would come in this time
        // Exactly one update: the change must not be sent back a second time.
        assertEquals(1, updates() - before)
        // 250 points is the balance left after the 1000 spent, read again after the resume.
        assertEquals("250 points", AppHarness.text(activity, "fragment_profile_bonus_amount"))

        rows.getItemView(FieldType.LOGOUT)!!.performClick()
        val confirm = { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertTrue(AppHarness.waitUntil { confirm()?.isShowing == true })
        confirm()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // An empty token means the session was cleared on the device.
        assertTrue(AppHarness.waitUntil { LoginSharedPrefHelper(activity).token.isEmpty() })
        assertTrue("POST /api/v2/logout" in AppHarness.backend.requests)
    }
}
