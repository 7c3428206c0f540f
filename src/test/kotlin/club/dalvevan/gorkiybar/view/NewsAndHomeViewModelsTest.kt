/*
 * Drives MainViewModel, GeneralViewModel and FavoriteViewModel against a BackendStandIn over real
 * Retrofit calls. logIn starts the backend, builds the Retrofit instance and stores a token and
 * the non-guest flag in LoginSharedPrefHelper. The repositories and interactors read that token,
 * so logIn must run before any of them is built. Results come from LiveData through
 * AppHarness.await, which waits until the given condition holds.
 */
package club.dalvevan.gorkiybar.view

import androidx.test.core.app.ApplicationProvider
import club.dalvevan.gorkiybar.AppHarness
import club.dalvevan.gorkiybar.AppHarness.await
import club.dalvevan.gorkiybar.backend.BackendStandIn
import club.dalvevan.gorkiybar.model.network.dtos.NewsContentObject
import club.dalvevan.gorkiybar.model.network.services.APIMainService
import club.dalvevan.gorkiybar.model.network.services.APIRestraurantService
import club.dalvevan.gorkiybar.model.repository.MainRemoteInteractor
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.network.api_services.APIDeliveryService
import club.dalvevan.gorkiybar.network.interactors.DeliveryRemoteInteractor
import club.dalvevan.gorkiybar.network.interactors.RestaurantRemoteInteractor
import club.dalvevan.gorkiybar.repository.repository.restaurant.ProductRepository
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper
import club.dalvevan.gorkiybar.view.general.GeneralViewModel
import club.dalvevan.gorkiybar.viewmodel.MainViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * The news feed's paging, and the home tab's and favourites' view models, against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NewsAndHomeViewModelsTest {

    private val backend = BackendStandIn()
    private lateinit var retrofit: Retrofit
    private lateinit var loginPrefs: LoginSharedPrefHelper
    private lateinit var prefs: SharedPreferencesHelper

    @Before
    fun logIn() = runBlocking {
        // start() gives the backend's address, and every service in the test is created from this
        // one Retrofit.
        retrofit = AppHarness.retrofit(backend.start())
        loginPrefs = LoginSharedPrefHelper(ApplicationProvider.getApplicationContext())
        prefs = SharedPreferencesHelper(ApplicationProvider.getApplicationContext(), loginPrefs)
        // The token comes from a real sign-in on the backend, so later calls are authorised as
        // that user.
        loginPrefs.saveToken(AppHarness.signIn("37491000001", retrofit, backend))
        loginPrefs.saveIsGuest(false)
    }

    /**
     * JUnit builds a new instance for each test, so each test gets a new backend, started in logIn
     * and stopped here.
     */
    @After
    fun stop() = backend.stop()

    /**
     * Each call builds a fresh repository, and all of them share the same Retrofit and stored
     * token.
     */
    private fun products() = ProductRepository(retrofit.create(APIDeliveryService::class.java), loginPrefs)

    private fun restaurants() = RestaurantRemoteInteractor(
        retrofit.create(APIRestraurantService::class.java), retrofit.create(APIDeliveryService::class.java), loginPrefs
    )

    @Test
    fun newsArePagedAsTheFeedSays() {
        val viewModel = MainViewModel(MainRemoteInteractor(retrofit.create(APIMainService::class.java)), prefs)
        val pages = mutableListOf<List<NewsContentObject>>()
        // Each event carries one page and its content is taken only once, so pages holds every
        // page once, in arrival order.
        viewModel.newsLoadedEvent.observeForever { pages += it.getContentIfNotHandled()!! }

        viewModel.loadFirstPack()
        // loadFirstPack loads page 1 and publishes the page count, and the test waits for that
        // count before asking for page 2.
        await(viewModel.totalPagesEvent) { it != null }
        assertEquals(2, viewModel.totalPages)
        viewModel.loadNews(2)
        await(viewModel.newsLoadedEvent) { pages.size == 2 }
        // Page 1 holds 10 items and page 2 the remaining 2, giving 12 distinct ids in all, with
        // currentPage now 2.
        assertEquals(listOf(10, 2), pages.map { it.size })
        assertEquals(2, viewModel.currentPage)
        assertEquals(12, pages.flatten().map { it.id }.distinct().size)
        // Asking past the last page yields an empty page and leaves totalPages at 2.
        viewModel.loadNews(3)
        await(viewModel.newsLoadedEvent) { pages.size == 3 }
        assertEquals(listOf(10, 2, 0), pages.map { it.size })
        assertEquals(2, viewModel.totalPages)
    }

    @Test
    fun homeRecommendsWhatGoesWithTheFavouritesAndFavouritesListThem() {
        // Product 1 is marked as a favourite before the view model loads, so the home tab has
        // something to build recommendations from.
        runBlocking { products().setFavorite(1, true) }
        val home = GeneralViewModel(
            DeliveryRemoteInteractor(retrofit.create(APIDeliveryService::class.java), loginPrefs),
            restaurants(), products(), prefs
        )
        home.onCreate()
        val recommended = await(home.recommended) { !it.isNullOrEmpty() }!!
        val establishmentId = runBlocking { restaurants().loadEstablishments().result!!.first().id }
        // The expected ids are worked out from the backend itself: the recommended ids of product
        // 1 in the first establishment, in order. home.recommended must match them exactly.
        val expected = runBlocking { products().getProducts(listOf(1), establishmentId).result!! }
            .flatMap { it.recommendedProductsIds.orEmpty() }
        assertEquals(expected, recommended.map { it.id })
        assertEquals(listOf(1), home.favoriteIds.value)

        val favorites = FavoriteViewModel(restaurants(), products())
        favorites.onCreate()
        val listed = await(favorites.products) { it != null }!!
        assertEquals(listOf(1), listed.map { it.id })
        // Unmarking empties favoriteIds, while the product list that is already loaded still holds
        // product 1.
        favorites.setFavorite(listed.first(), false)
        await(favorites.favoriteIds) { it.isNullOrEmpty() }
        assertEquals(listOf(1), favorites.products.value!!.map { it.id })
    }
}
