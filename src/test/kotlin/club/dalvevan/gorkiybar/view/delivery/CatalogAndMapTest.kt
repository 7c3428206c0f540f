/*
 * Runs the catalog and the delivery map on a signed-in MainActivity, against the backend started
 * once for the class. The catalog test checks labels, the favourite toggle by its drawable and by
 * the backend request, category filtering, and search. The map test gives Robolectric's Geocoder
 * shadow an address, picks it in the search sheet, and follows it to the establishments that
 * deliver there. Each step is awaited with waitUntil, polling the views or the backend's request
 * log.
 */
package club.dalvevan.gorkiybar.view.delivery

import android.location.Address
import android.location.Geocoder
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import club.dalvevan.gorkiybar.AppHarness
import club.dalvevan.gorkiybar.AppHarness.currentDestination
import club.dalvevan.gorkiybar.AppHarness.openTab
import club.dalvevan.gorkiybar.AppHarness.shown
import club.dalvevan.gorkiybar.AppHarness.tap
import club.dalvevan.gorkiybar.AppHarness.tapText
import club.dalvevan.gorkiybar.AppHarness.text
import club.dalvevan.gorkiybar.AppHarness.texts
import club.dalvevan.gorkiybar.AppHarness.waitUntil
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.NavTabsType
import club.dalvevan.gorkiybar.viewmodel.DeliveryMapViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/**
 * A signed-in user's search and labels in the catalog, and the delivery address chosen on the map,
 * on the screens, against the backend stand-in.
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
        // Requests made so far are counted, so only those caused by opening the menu are checked
        // below.
        val sent = AppHarness.backend.requests.size
        openTab(activity, NavTabsType.MENU)
        assertTrue(waitUntil { "NEW" in texts(shown(activity, "labelsRv")) })
        // One load of the establishment: a second one could land last, without the super categories
        assertEquals(1, AppHarness.backend.requests.drop(sent).count { Regex("GET /api/v1/establishments/\\d+").matches(it) })
        // The heart marks the first row's product, and a second tap unmarks it
        tap(activity, "favoriteImage")
        // The heart is checked by the resource its drawable came from, which is the filled icon
        // once marked.
        assertTrue(waitUntil { shadowOf((shown(activity, "favoriteImage") as ImageView).drawable).createdFromResId == R.drawable.ic_favorite_filled })
        tap(activity, "favoriteImage")
        // The last favourites request must be the DELETE for product 1, showing that the second
        // tap reached the backend.
        assertTrue(waitUntil { AppHarness.backend.requests.last { "favorites/" in it } == "DELETE /api/v1/favorites/1" })
        tapText(shown(activity, "fragment_categories_rv"), "Bar")
        // Choosing Bar keeps that category's products and drops the others.
        assertTrue(waitUntil { texts(shown(activity, "fragment_catalog_rv")).let { "Lemonade" in it && "Margherita" !in it } })
        tap(activity, "toolbarEndBtn")
        assertTrue(waitUntil { currentDestination(activity) == "searchCatalogFragment" })
        ((shown(activity, "catalogSearchLayout") as ViewGroup).getChildAt(0) as EditText).setText("p")
        assertTrue(waitUntil { "Pepperoni" in texts(shown(activity, "searchProductsRv")) })
    }

    @Test
    fun anAddressFoundByNameOnTheMapLeadsToTheEstablishmentsDeliveringThere() {
        val activity = AppHarness.launchSignedIn()
        openTab(activity, NavTabsType.DELIVERY)
        // The map's camera stops at its start and the address there shows in the search field
        assertTrue(waitUntil { !text(activity, "fragment_delivery_map_tv_search").isNullOrEmpty() })
        // Taken from the activity's store, which must also hold the map screen's view model so
        // that the geocoder read next is the one it uses.
        val mapViewModel = ViewModelProvider(activity)[DeliveryMapViewModel::class.java]
        // geocoder is private, so reflection reads it, and the shadow then answers reverse lookups
        // with the single address given.
        val geocoder = DeliveryMapViewModel::class.java.getDeclaredField("geocoder").apply { isAccessible = true }.get(mapViewModel)
        shadowOf(geocoder as Geocoder).setFromLocation(listOf(Address(Locale.US).apply {
            thoroughfare = "Main Street"
            subThoroughfare = "20"
            latitude = 40.18
            longitude = 44.515
        }))
        tap(activity, "fragment_delivery_map_tv_search")
        // The search sheet is a dialog, so its root view is looked up again on each poll.
        val search = { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.search_bottom_sheet_rv)?.rootView }
        assertTrue(waitUntil { search()?.isShown == true })
        search()!!.findViewById<EditText>(R.id.search_bottom_sheet_et).setText("Main Street 20")
        // The result is shown as the street, a comma, then the house number, built from the
        // address parts set above.
        assertTrue(waitUntil { "Main Street, 20" in texts(search()) })
        tapText(search()!!.findViewById(R.id.search_bottom_sheet_rv), "Main Street, 20")
        assertTrue(waitUntil { text(activity, "fragment_delivery_map_tv_search") == "Main Street, 20" })
        // Accepting the address leads to the list of establishments that deliver to it.
        tap(activity, "fragment_delivery_map_btn_accept")
        // Of the establishments that deliver, the one whose zones hold the address
        assertTrue(waitUntil { currentDestination(activity) == "establishmentsDeliveryFragment" })
        assertTrue(waitUntil { "Gorky Bar Central" in texts(shown(activity, "establishmentsDeliveryRv")) })
        assertFalse("Gorky Bar Riverside" in texts(shown(activity, "establishmentsDeliveryRv")))
        // Central delivers there now (its delivery hours are 00:00-23:59)
        assertFalse("Delivery is not available now" in texts(shown(activity, "establishmentsDeliveryRv")))
    }
}
