/*
 * Checks that the bonus card tab shows the user's balance, and that after points are spent
 * elsewhere a pause and resume reloads it and shows what is left.
 */
package club.dalvevan.gorkiybar.view.bonuscard

import club.dalvevan.gorkiybar.AppHarness
import club.dalvevan.gorkiybar.config.NavTabsType
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The signed-in user's bonus card (Compose, read through its semantics) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BonusCardTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = AppHarness.startBackend()
    }

    @Test
    fun theCardShowsTheBalanceTheStandInHolds() {
        val activity = AppHarness.launchSignedIn()
        AppHarness.openTab(activity, NavTabsType.GUEST_CARD)
        assertTrue(AppHarness.waitUntil { AppHarness.currentDestination(activity) == "bonusCardFragment" })
        assertTrue(AppHarness.waitUntil { "1250" in AppHarness.texts(activity.window.decorView) })

        // Points spent elsewhere; the card, shown again, reloads the user and shows what is left
        AppHarness.spendPointsAtTable(1000.0)
        // Pausing and resuming the activity makes the card reload, and 1250 minus the 1000 spent
        // leaves 250.
        AppHarness.launched.pause().resume()
        assertTrue(AppHarness.waitUntil { "250" in AppHarness.texts(activity.window.decorView) })
    }
}
