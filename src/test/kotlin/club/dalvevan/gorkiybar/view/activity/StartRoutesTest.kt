package club.dalvevan.gorkiybar.view.activity

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import club.dalvevan.gorkiybar.AppHarness
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The start as Android runs it: App, then MainActivity's splash routing on the backend stand-in,
 * and LoginActivity from its intent.
 */
@RunWith(RobolectricTestRunner::class)
class StartRoutesTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = AppHarness.startBackend()
    }

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    private fun launch() = AppHarness.launch()


    @Test
    fun firstRunGetsAGuestTokenAndOpensTheOnboarding() {
        val activity = launch()
        assertTrue(AppHarness.waitUntil { activity.findViewById<View>(R.id.animation_next_tv)?.visibility == View.VISIBLE })
        activity.findViewById<View>(R.id.animation_container).performClick()
        assertTrue(AppHarness.waitUntil { AppHarness.currentDestination(activity) == "viewPagerOnBoardingFragment" })
    }

    @Test
    fun withoutATokenTheSignInOpensAndTheCodeSentSignsIn() {
        AppHarness.onboardingSeen()
        val activity = launch()
        assertTrue(AppHarness.waitUntil { AppHarness.currentDestination(activity) == "authFragment" })
        activity.findViewById<EditText>(R.id.etPhoneNumber).apply { requestFocus() }.text.append("91000001")
        AppHarness.waitUntil(700) { false } // the proceed button takes one tap in 600 ms
        activity.findViewById<View>(R.id.btnPhoneProceed).performClick()
        assertTrue(AppHarness.waitUntil { activity.findViewById<View>(R.id.authCodeErasableEditTextFirst).isShown })
        activity.findViewById<EditText>(R.id.authCodeErasableEditTextFirst).setText(AppHarness.backend.lastCodeSent)
        assertTrue(AppHarness.waitUntil { AppHarness.currentDestination(activity) == "newsFragment" })
        assertTrue(LoginSharedPrefHelper(context).token.isNotEmpty())
    }

    @Test
    fun aSignedInUserLandsOnTheFirstTabAndEveryTabOpens() {
        val activity = AppHarness.launchSignedIn()
        assertEquals(MainActivity.bottomNavItemList!!.first().menuNavFragmentId, activity.navController.currentDestination!!.id)
        // As the bottom bar does on a tap: the tab's action, its title as the argument. A tab may
        // go on from its screen (delivery opens the map), so its screen is looked for among those shown.
        val shown = mutableListOf<Int>()
        activity.navController.addOnDestinationChangedListener { _, destination, _ -> shown += destination.id }
        for (tab in MainActivity.bottomNavItemList!!.drop(1)) {
            activity.navController.navigate(tab.menuActionId, bundleOf("titleKey" to tab.title))
            AppHarness.waitUntil(500) { false }
            assertTrue(tab.title, tab.menuNavFragmentId in shown)
        }
    }

    @Test
    fun loginActivityAskedToFillDataOpensTheProfileForm() {
        val intent = Intent(context, LoginActivity::class.java).putExtra(LoginActivity.FILL_DATA_KEY, true)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        val destination = activity.findNavController(R.id.auth_host_fragment).currentDestination!!.id
        assertEquals("userDataFragment", activity.resources.getResourceEntryName(destination))
    }
}
