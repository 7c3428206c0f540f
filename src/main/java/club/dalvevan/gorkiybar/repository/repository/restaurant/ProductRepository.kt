/*
 * Thin calls to the delivery API for product details, search and favourites. Each request runs
 * through callOnIo with the token read at call time, so a new login takes effect on the next call.
 */
package club.dalvevan.gorkiybar.repository.repository.restaurant

import club.dalvevan.gorkiybar.delivery.model.ProductsIds
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.models.SearchBody
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse
import club.dalvevan.gorkiybar.network.api_services.APIDeliveryService
import club.dalvevan.gorkiybar.usecases.library.base.util.tokenPattern
import club.dalvevan.gorkiybar.usecases.library.repository.network.callOnIo
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceResponse
import javax.inject.Inject

/**
 * Products as an establishment sells them, at its prices, and the user's favourite products.
 */
class ProductRepository @Inject constructor(
    private val service: APIDeliveryService,
    private val loginSharedPrefHelper: LoginSharedPrefHelper,
) {

    private val token: String
        get() = loginSharedPrefHelper.token.tokenPattern()

    suspend fun getProducts(ids: List<Int>, establishmentId: Int): DataSourceResponse<List<ProductResponse>> =
        callOnIo { service.productsDetails(token, ProductsIds(ids, establishmentId)) }

    suspend fun search(text: String, establishmentId: Int): DataSourceResponse<List<ProductResponse>> =
        callOnIo { service.searchProducts(token, establishmentId, SearchBody(text)) }

    suspend fun getFavorites(): DataSourceResponse<List<Int>> = callOnIo { service.getFavorites(token) }

    /** Adds or removes the product from the favourites; the answer is the new list of ids. */
    suspend fun setFavorite(productId: Int, isFavorite: Boolean): DataSourceResponse<List<Int>> = callOnIo {
        // isFavorite is the wanted state: true adds the product and false removes it.
        if (isFavorite) service.addFavorite(token, productId) else service.removeFavorite(token, productId)
    }
}
