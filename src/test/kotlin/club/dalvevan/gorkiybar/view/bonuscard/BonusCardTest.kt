package club.dalvevan.gorkiybar.view.bonuscard

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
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

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    private fun composeTexts(view: View): List<String> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.unmergedRootSemanticsNode.texts()
        is ViewGroup -> view.children.flatMap { composeTexts(it) }.toList()
        else -> emptyList()
    }

    @Test
    fun theCardShowsTheBalanceTheStandInHolds() {
        val activity = AppHarness.launchSignedIn()
        AppHarness.openTab(activity, NavTabsType.GUEST_CARD)
        assertTrue(AppHarness.waitUntil { AppHarness.currentDestination(activity) == "bonusCardFragment" })
        assertTrue(AppHarness.waitUntil { "1250" in composeTexts(activity.window.decorView) })
    }
}
