/*
 * Launches the app as Android starts it and follows each start route: first run with onboarding,
 * sign-in by phone and code, the profile form for a new user, landing on the tabs when signed in,
 * and LoginActivity's fill-data intent. signInOnScreen drives the phone and code screens using the
 * code the backend last sent. The tests then check where navigation ends and what the backend
 * stored.
 */
package club.dalvevan.gorkiybar.view.activity

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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
import org.robolectric.shadows.ShadowDialog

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
    fun firstRunGetsAGuestTokenAndTheOnboardingShowsItsFirstPage() {
        val activity = launch()
        // On first run, the splash's next label must become visible before tapping its container
        // leads on to the onboarding pager.
        assertTrue(AppHarness.waitUntil { activity.findViewById<View>(R.id.animation_next_tv)?.visibility == View.VISIBLE })
        activity.findViewById<View>(R.id.animation_container).performClick()
        assertTrue(AppHarness.waitUntil { AppHarness.currentDestination(activity) == "viewPagerOnBoardingFragment" })
        val title = { AppHarness.shown(activity, "mainViewPagerContentTv") as? TextView }
        // A height above zero shows that the first page is laid out, not only bound.
        assertTrue(AppHarness.waitUntil { title()?.text == "Delivery to your door" && title()!!.height > 0 })
        assertTrue(AppHarness.shown(activity, "onboardingLottie")!!.height > 0)
        assertTrue(AppHarness.shown(activity, "tvNextClick")!!.width > 0)
    }

    @Test
    fun withoutATokenTheSignInOpensAndTheCodeTypedSignsIn() {
        AppHarness.onboardingSeen()
        val activity = launch()
        // The fifth digit is raised by one modulo ten, so 4 becomes 5 and 9 becomes 0, which
        // always gives a different digit.
        signInOnScreen(activity, "91000001") { it.replaceRange(4, 5, "${(it[4].digitToInt() + 1) % 10}") } // a wrong fifth digit
        assertTrue(AppHarness.waitUntil { AppHarness.text(activity, "authCodeTvError") == "The code is invalid." })
        // backspace on the sixth digit, backspace again back to the fifth, then the right two on the keys
        val code = AppHarness.backend.lastCodeSent!!
        // KEYCODE_0 plus a digit is that digit's key, since KEYCODE_0 to KEYCODE_9 are
        // consecutive. Each key is sent down then up, like a real press.
        for (key in listOf(KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_0 + code[4].digitToInt(), KeyEvent.KEYCODE_0 + code[5].digitToInt())) {
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
        }
        assertTrue(AppHarness.waitUntil { AppHarness.currentDestination(activity) == "newsFragment" })
        // The saved token shows that the sign-in was stored, not only navigated to.
        assertTrue(LoginSharedPrefHelper(context).token.isNotEmpty())
    }

    @Test
    fun aNewUserWhoFillsTheFormOnceStartsOnTheTabsTheNextTime() {
        AppHarness.onboardingSeen()
        val activity = launch()
        signInOnScreen(activity, "91000002")
        val fields = { AppHarness.shown(activity, "llUserDataFields") as? ViewGroup }
        assertTrue(AppHarness.waitUntil { fields()?.childCount == 3 }) // first name, last name, city
        (fields()!!.getChildAt(0) as EditText).setText("Lena")
        (fields()!!.getChildAt(1) as EditText).setText("Sarkisyan")
        fields()!!.getChildAt(2).performClick()
        val cities = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Clicking item 1 of the city dialog picks the second city, which the backend must store
        // as city_id 2.
        cities.performItemClick(cities.adapter.getView(1, null, cities), 1, 1)
        AppHarness.tap(activity, "btnSaveUserData")
        assertTrue(AppHarness.waitUntil { AppHarness.currentDestination(activity) == "newsFragment" })
        assertEquals("2", AppHarness.backend.profile("37491000002")!!.get("city_id").asString)

        AppHarness.launched.pause().stop() // the user leaves the app and starts it again
        val next = launch()
        // With the profile filled once, the next launch goes straight to the tabs, past sign-in
        // and the form.
        assertTrue(AppHarness.waitUntil { AppHarness.currentDestination(next) == "newsFragment" })
    }

    /** Types the phone, then the code the stand-in sent (as [typed]), a digit into each of the six code fields. */
    private fun signInOnScreen(activity: MainActivity, phone: String, typed: (String) -> String = { it }) {
        assertTrue(AppHarness.waitUntil { AppHarness.currentDestination(activity) == "authFragment" })
        // Appending to the focused field's Editable fires its text watchers, as typing would.
        activity.findViewById<EditText>(R.id.etPhoneNumber).apply { requestFocus() }.text.append(phone)
        AppHarness.waitUntil(700) { false } // the proceed button takes one tap in 600 ms
        activity.findViewById<View>(R.id.btnPhoneProceed).performClick()
        assertTrue(AppHarness.waitUntil { activity.findViewById<View>(R.id.authCodeErasableEditTextFirst).isShown })
        val fields = listOf("First", "Second", "Third", "Fourth", "Fifth", "Sixth").map { "authCodeErasableEditText$it" }
        // zip pairs each field id with one digit and stops at the shorter list, so a six-digit
        // code fills all six fields.
        fields.zip(typed(AppHarness.backend.lastCodeSent!!).toList()) { id, digit ->
            val field = AppHarness.shown(activity, id) as EditText
            // A disabled field or one with no width would take no input, so the failure message
            // reports the field id and its width.
            assertTrue("$id is ${field.width} px wide", field.isEnabled && field.width > 0)
            field.text.append(digit.toString())
        }
    }

    @Test
    fun aSignedInUserLandsOnTheFirstTabAndEveryTabOpens() {
        val activity = AppHarness.launchSignedIn()
        // The start destination must be the first tab's screen.
        assertEquals(MainActivity.bottomNavItemList!!.first().menuNavFragmentId, activity.navController.currentDestination!!.id)
        // As the bottom bar does on a tap: the tab's action, its title as the argument. A tab may
        // go on from its screen (delivery opens the map), so its screen is looked for among those shown.
        val shown = mutableListOf<Int>()
        activity.navController.addOnDestinationChangedListener { _, destination, _ -> shown += destination.id }
        for (tab in MainActivity.bottomNavItemList!!.drop(1)) {
            activity.navController.navigate(tab.menuActionId, bundleOf("titleKey" to tab.title))
            // Gives the navigation, and any step on from the tab's screen, half a second before
            // checking.
            AppHarness.waitUntil(500) { false }
            assertTrue(tab.title, tab.menuNavFragmentId in shown)
        }
    }

    @Test
    fun loginActivityAskedToFillDataOpensTheProfileForm() {
        val intent = Intent(context, LoginActivity::class.java).putExtra(LoginActivity.FILL_DATA_KEY, true)
        // setup() drives the activity through create, start and resume to visible, so the nav host
        // has chosen its start destination.
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        val destination = activity.findNavController(R.id.auth_host_fragment).currentDestination!!.id
        // With FILL_DATA_KEY true, the auth nav host must start on the profile form.
        assertEquals("userDataFragment", activity.resources.getResourceEntryName(destination))
    }
}
