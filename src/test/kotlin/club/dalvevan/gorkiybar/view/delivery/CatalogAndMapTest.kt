package club.dalvevan.gorkiybar.view.delivery

import android.view.ViewGroup
import android.widget.EditText
import club.dalvevan.gorkiybar.AppHarness
import club.dalvevan.gorkiybar.AppHarness.currentDestination
import club.dalvevan.gorkiybar.AppHarness.openTab
import club.dalvevan.gorkiybar.AppHarness.shown
import club.dalvevan.gorkiybar.AppHarness.tap
import club.dalvevan.gorkiybar.AppHarness.texts
import club.dalvevan.gorkiybar.AppHarness.waitUntil
import club.dalvevan.gorkiybar.config.NavTabsType
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A signed-in user's search and labels in the catalog, on the screens, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogAndMapTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = AppHarness.startBackend()
    }

    @Test
    fun theMenuShowsLabelsAndItsSearchFindsProducts() {
        val activity = AppHarness.launchSignedIn()
        openTab(activity, NavTabsType.MENU)
        assertTrue(waitUntil { "NEW" in texts(shown(activity, "labelsRv")) })
        tap(activity, "toolbarEndBtn")
        assertTrue(waitUntil { currentDestination(activity) == "searchCatalogFragment" })
        ((shown(activity, "catalogSearchLayout") as ViewGroup).getChildAt(0) as EditText).setText("pepper")
        assertTrue(waitUntil { "Pepperoni" in texts(shown(activity, "searchProductsRv")) })
    }
}
