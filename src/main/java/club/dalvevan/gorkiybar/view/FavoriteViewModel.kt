/*
 * Loads the favourite product ids and the products for them once in onCreate, then keeps
 * favoriteIds in step with each heart tap through setFavorite. Only favoriteIds changes on a
 * toggle, so the view draws hearts from favoriteIds over a fixed products list.
 */
package club.dalvevan.gorkiybar.view

import androidx.lifecycle.MutableLiveData
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.network.interactors.RestaurantRemoteInteractor
import club.dalvevan.gorkiybar.repository.repository.restaurant.ProductRepository
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import javax.inject.Inject

/**
 * The user's favourite products as the first establishment sells them. A product taken out of
 * the favourites stays in the list, with an empty heart, until the screen is opened again.
 */
class FavoriteViewModel @Inject constructor(
    private val restaurantRemoteInteractor: RestaurantRemoteInteractor,
    private val productRepository: ProductRepository,
) : BaseViewModel() {

    val favoriteIds = MutableLiveData<List<Int>>(emptyList())

    /** Null until loaded. */
    val products = MutableLiveData<List<ProductResponse>?>(null)

    var establishment: EstablishmentDeliveryObject? = null
        private set

    fun onCreate() {
        // Any thrown failure still ends with an empty list, so the screen always leaves its null
        // state.
        launchSafe({ handleError(it); products.value = emptyList() }) {
            establishment = restaurantRemoteInteractor.loadEstablishments().result?.firstOrNull()
            productRepository.getFavorites().getResultSafe({ favoriteIds.value = it }, { errorEvent.value = it })
            // Read back from favoriteIds rather than from the response, so a failed favourites
            // request falls back to the earlier ids or the empty start value.
            val ids = favoriteIds.value.orEmpty()
            val establishmentId = establishment?.id
            products.value = if (ids.isEmpty() || establishmentId == null) {
                emptyList()
            } else {
                productRepository.getProducts(ids, establishmentId).result.orEmpty()
            }
        }
    }

    fun setFavorite(product: ProductResponse, isFavorite: Boolean) {
        // The server's answer replaces the whole id list; products is not reloaded, which is why a
        // removed product stays listed.
        launchSafe(::handleError) {
            productRepository.setFavorite(product.id, isFavorite)
                .getResultSafe({ favoriteIds.value = it }, { errorEvent.value = it })
        }
    }
}
