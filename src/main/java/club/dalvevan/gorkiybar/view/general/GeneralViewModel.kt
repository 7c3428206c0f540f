/*
 * Backs the home tab for signed-in users. onCreate starts two independent coroutines: one fetches
 * active delivery orders into activeOrders, the other loads favourite ids and then the products
 * recommended with them into favoriteIds and recommended. Each LiveData starts as an empty list,
 * so the screen draws before any request answers. establishment is written only by
 * loadRecommended, as a side effect of that chain, and stays null until it runs.
 */
package club.dalvevan.gorkiybar.view.general

import androidx.lifecycle.MutableLiveData
import club.dalvevan.gorkiybar.models.OrderDelivery
import club.dalvevan.gorkiybar.models.OrderStatusFilter
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.network.interactors.DeliveryRemoteInteractor
import club.dalvevan.gorkiybar.network.interactors.RestaurantRemoteInteractor
import club.dalvevan.gorkiybar.repository.repository.restaurant.ProductRepository
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import javax.inject.Inject

/**
 * The home tab: the user's delivery orders still going on, and products recommended with the
 * favourite ones. Guests have neither.
 */
class GeneralViewModel @Inject constructor(
    private val deliveryRemoteInteractor: DeliveryRemoteInteractor,
    private val restaurantRemoteInteractor: RestaurantRemoteInteractor,
    private val productRepository: ProductRepository,
    val sharedPreferencesHelper: SharedPreferencesHelper,
) : BaseViewModel() {

    val activeOrders = MutableLiveData<List<OrderDelivery>>(emptyList())
    val favoriteIds = MutableLiveData<List<Int>>(emptyList())
    val recommended = MutableLiveData<List<ProductResponse>>(emptyList())

    /** The establishment the recommended products are sold at (their card adds them to its basket). */
    var establishment: EstablishmentDeliveryObject? = null
        private set

    /**
     * Read from preferences on every access, so it follows the current login state rather than the
     * state at construction.
     */
    val isGuest: Boolean
        get() = sharedPreferencesHelper.loginPrefs.isGuest

    fun onCreate() {
        // Guests get no requests at all, so all three lists stay empty.
        if (isGuest) return
        launchSafe(::handleError) {
            // On success the payload replaces activeOrders; on failure the error goes to
            // errorEvent and the list keeps its last value.
            deliveryRemoteInteractor.getOrders(1, ORDERS_COUNT, OrderStatusFilter.ACTIVE, ORDERS_COUNT)
                .getResultSafe({ activeOrders.value = it.payload }, { errorEvent.value = it })
        }
        launchSafe(::handleError) {
            // A missing result ends this coroutine early, leaving favoriteIds and recommended
            // unchanged.
            val favorites = productRepository.getFavorites().result ?: return@launchSafe
            // Favourites are published before the recommendation requests, so they can show while
            // those still run.
            favoriteIds.value = favorites
            recommended.value = loadRecommended(favorites)
        }
    }

    fun setFavorite(product: ProductResponse, isFavorite: Boolean) {
        launchSafe(::handleError) {
            // On success favoriteIds takes the list the repository returns; recommended is not
            // reloaded here.
            productRepository.setFavorite(product.id, isFavorite)
                .getResultSafe({ favoriteIds.value = it }, { errorEvent.value = it })
        }
    }

    /**
     * The products recommended with the favourite ones, as the first establishment sells them;
     * the favourites themselves are left out.
     */
    private suspend fun loadRecommended(favorites: List<Int>): List<ProductResponse> {
        // With no favourites nothing is requested, and establishment is not loaded either.
        if (favorites.isEmpty()) return emptyList()
        // Assigned before the id check, so an empty establishment list leaves it null.
        establishment = restaurantRemoteInteractor.loadEstablishments().result?.firstOrNull()
        val establishmentId = establishment?.id ?: return emptyList()
        // Example: favourites [3, 5], where 3 recommends [5, 7] and 5 recommends [7, 9]. flatMap
        // gives [5, 7, 7, 9], distinct gives [5, 7, 9], and the filter drops favourite 5, leaving
        // [7, 9].
        val ids = productRepository.getProducts(favorites, establishmentId).result.orEmpty()
            .flatMap { it.recommendedProductsIds.orEmpty() }
            .distinct()
            .filter { it !in favorites }
        // Skips the second request when every recommendation is already a favourite.
        if (ids.isEmpty()) return emptyList()
        return productRepository.getProducts(ids, establishmentId).result.orEmpty()
    }

    private companion object {
        const val ORDERS_COUNT = 10
    }
}
