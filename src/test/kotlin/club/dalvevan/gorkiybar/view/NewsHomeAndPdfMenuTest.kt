/*
 * Runs MainActivity end to end under Robolectric, against the backend that AppHarness.startBackend
 * starts once for the class. The tests launch a signed-in activity, switch tabs through the nav
 * controller as the bottom bar does, and wait on the screen with AppHarness.waitUntil, which polls
 * a condition. The PDF menu test also acts as Android's download service. In order, it reads the
 * queued request from DownloadManager, writes the file, registers the Downloads provider and
 * broadcasts completion, so the app can open the file and cache it.
 */
package club.dalvevan.gorkiybar.view

import android.app.DownloadManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import club.dalvevan.gorkiybar.AppHarness
import club.dalvevan.gorkiybar.AppHarness.waitUntil
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.NavTabsType
import club.dalvevan.gorkiybar.delivery.model.AddItemToBasketObject
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.network.api_services.APIDeliveryService
import club.dalvevan.gorkiybar.repository.repository.restaurant.ProductRepository
import club.dalvevan.gorkiybar.view.activity.MainActivity
import club.dalvevan.gorkiybar.view.main.NewsRecyclerViewAdapter
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A signed-in user's news, home tab and PDF menu, on the screens, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class NewsHomeAndPdfMenuTest {

    /**
     * This is a getter, so each use fetches the application context of the test that is running.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = AppHarness.startBackend()
    }

    /**
     * Navigates as a tab tap would, using the tab's action id with its title under titleKey.
     * bottomNavItemList is static on MainActivity and must already be filled by a launched
     * activity, or the !! throws.
     */
    private fun openTab(activity: MainActivity, type: NavTabsType) {
        val tab = MainActivity.bottomNavItemList!!.first { it.type == type }
        activity.navController.navigate(tab.menuActionId, bundleOf("titleKey" to tab.title))
    }

    @Test
    fun theFeedShowsItsPagesInOrderAndARowOpensItsDetails() {
        val activity = AppHarness.launchSignedIn()
        val list = AppHarness.shown(activity, "main_fragment_news_rv") as RecyclerView
        val news = (list.adapter as NewsRecyclerViewAdapter).news
        // Page 1 must have arrived before a scroll to the last row can ask for page 2.
        assertTrue(waitUntil { news.size >= 10 })
        list.scrollToPosition(news.size - 1)
        assertTrue(waitUntil { news.size == 12 })
        assertEquals((12 downTo 1).toList(), news.map { it.id }) // newest first, page 1 then page 2

        list.scrollToPosition(11)
        // Waits half a second so that row 11 is laid out and has a view holder to click.
        waitUntil(500) { false }
        list.findViewHolderForAdapterPosition(11)!!.itemView.performClick()
        // The click opens the details screen, and its title must be the title of the clicked item.
        assertTrue(waitUntil { AppHarness.currentDestination(activity) == "newsDetailsFragment" })
        assertTrue(waitUntil { (AppHarness.shown(activity, "fragment_news_title_tv") as? TextView)?.text == news[11].description.title })
        waitUntil(1000) { false } // the list's scroll and the held back press come after the tap
        assertEquals("newsDetailsFragment", AppHarness.currentDestination(activity))

        // Back, the feed loads again from page 1; page 2 waits for the user's scroll.
        val feeds = { AppHarness.backend.requests.count { it == "GET /api/v1/events/feed" } }
        // Feed requests are counted before going back, so only the reload that follows is
        // measured: exactly one more request, for page 1.
        val asked = feeds()
        activity.onBackPressedDispatcher.onBackPressed()
        val again = { ((AppHarness.shown(activity, "main_fragment_news_rv") as? RecyclerView)?.adapter as? NewsRecyclerViewAdapter)?.news }
        // A list that is a different object, holding at least page 1's 10 items, shows that the
        // feed was built again.
        assertTrue(waitUntil { again() !== news && (again()?.size ?: 0) >= 10 })
        waitUntil(500) { false }
        assertEquals(asked + 1, feeds())
    }

    @Test
    fun aProductRecommendedOnTheHomeTabGoesToTheBasket() {
        // an espresso of another establishment left in the basket before this start
        val activity = AppHarness.launchSignedIn(basket = listOf(AddItemToBasketObject(8, 1, 2, 700.0, arrayListOf())))
        // The test's own Retrofit on Constants.baseUrl lets it call the backend directly,
        // alongside the app.
        val retrofit = AppHarness.retrofit(Constants.baseUrl)
        val prefs = LoginSharedPrefHelper(context)
        // A favourite gives the home tab recommendations, which include the product tapped next.
        runBlocking { ProductRepository(retrofit.create(APIDeliveryService::class.java), prefs).setFavorite(1, true) }
        openTab(activity, NavTabsType.MAIN)

        AppHarness.tapText(activity, "Lemonade")
        AppHarness.tap(activity, "productCardAddBtn")
        val clear = { ShadowDialog.getLatestDialog() as? AlertDialog }
        // Adding a product while the basket holds another establishment's item asks to clear the
        // cart, and the test waits for that dialog by its text.
        assertTrue(waitUntil { clear()?.isShowing == true && "Clear the cart?" in AppHarness.texts(clear()!!.window!!.decorView) })
        clear()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Reads the basket straight from the backend with the saved token, as an empty list when
        // the body is null.
        val basket = { runBlocking { retrofit.create(APIDeliveryService::class.java).getBasket(prefs.token).body().orEmpty() } }
        // emptied first, then the new product added
        assertTrue(waitUntil { basket().map { it.product.id to it.restaurantId } == listOf(6 to 1) })
    }

    @Test
    fun theMenuOfAnEstablishmentIsDownloadedAndSaved() {
        val activity = AppHarness.launchSignedIn()
        openTab(activity, NavTabsType.ESTABLISHMENTS)
        // These are lambdas, so the list and the row are looked up again on every poll while rows
        // are recycled.
        val list = { AppHarness.shown(activity, "restaurants_rv") as? RecyclerView }
        val hillford = { list()?.children?.firstOrNull { it.findViewById<TextView>(R.id.restaurant_item_title_tv).text == "Gorky Bar Hillford" } }
        // scrolled down until its row shows
        assertTrue(waitUntil { hillford() != null || run { list()?.scrollBy(0, 100); false } })
        hillford()!!.performClick()
        // Menu opens the PDF menu screen, which queues the download with DownloadManager.
        AppHarness.tapText(activity, "Menu")
        assertTrue(waitUntil { AppHarness.currentDestination(activity) == "pdfMenuFragment" })

        // Android's download service: the download asked for ends with the menu file.
        val manager = context.getSystemService(DownloadManager::class.java)
        // Takes the first queued download. Its id names the file that Downloads serves, and its
        // uri must be the menu link.
        val (id, url) = manager.query(DownloadManager.Query()).use {
            assertTrue(it.moveToFirst())
            it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) to it.getString(it.getColumnIndexOrThrow(DownloadManager.COLUMN_URI))
        }
        assertEquals("https://gorky-bar.example/menu/hillford.pdf", url)
        // Minimal bytes in PDF shape, and the cached copy must equal them byte for byte.
        val pdf = "%PDF-1.4\n%%EOF\n".toByteArray()
        // Written where Downloads.openFile looks for it, filesDir/download-<id>.
        File(context.filesDir, "download-$id").writeBytes(pdf)
        // The provider must be registered before the broadcast, because the app opens the file
        // when it hears of completion.
        Robolectric.setupContentProvider(Downloads::class.java, "downloads")
        // Marks the request successful, and the broadcast with its id then tells the app the file
        // is ready.
        shadowOf(shadowOf(manager).getRequest(id)).status = DownloadManager.STATUS_SUCCESSFUL
        context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))

        // The app's copy is expected in cacheDir, named Constants.menuCacheFile followed by 3.pdf.
        val saved = File(context.cacheDir, "${Constants.menuCacheFile}3.pdf")
        assertTrue(waitUntil { saved.exists() && saved.readBytes().contentEquals(pdf) })
        assertEquals("pdfMenuFragment", AppHarness.currentDestination(activity))
    }

    /** The download service's files, as DownloadManager.openDownloadedFile reads them. */
    class Downloads : ContentProvider() {
        /**
         * Opens filesDir/download-<id> read-only, taking the id from the last segment of the uri.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.filesDir, "download-${uri.lastPathSegment}"), ParcelFileDescriptor.MODE_READ_ONLY)

        override fun onCreate() = true
        override fun getType(uri: Uri) = "application/pdf"
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    }
}
