/*
 * Wraps APIDeliveryService for the basket, delivery orders and carrier estimates. Each method
 * calls one service endpoint inside callOnIo, which turns the Retrofit response into a
 * DataSourceResponse, and passes the token from the private token property. As a singleton, one
 * instance serves all callers, and it keeps no state besides its two dependencies.
 */
package club.dalvevan.gorkiybar.network.interactors

import club.dalvevan.gorkiybar.delivery.model.AddItemToBasketObject
import club.dalvevan.gorkiybar.delivery.model.AddItemToBasketResponseObject
import club.dalvevan.gorkiybar.delivery.model.UpdateItemBasketObject
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.models.OrderDelivery
import club.dalvevan.gorkiybar.models.OrderObject
import club.dalvevan.gorkiybar.models.OrderResponseObject
import club.dalvevan.gorkiybar.models.OrderStatusFilter
import club.dalvevan.gorkiybar.models.OrdersPageResponse
import club.dalvevan.gorkiybar.models.basket.BasketItem
import club.dalvevan.gorkiybar.models.delivery_system.DeliverySystemForEstimateRequest
import club.dalvevan.gorkiybar.models.delivery_system.response.DeliverySystemEstimateResponse
import club.dalvevan.gorkiybar.network.api_services.APIDeliveryService
import club.dalvevan.gorkiybar.usecases.library.base.util.tokenPattern
import club.dalvevan.gorkiybar.usecases.library.repository.network.callOnIo
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceResponse
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import retrofit2.Response

/**
 * Basket and delivery orders of the signed-in user. The token is read from LoginSharedPrefHelper
 * at call time, so callers pass none; every call runs on Dispatchers.IO.
 */
@Singleton
class DeliveryRemoteInteractor @Inject constructor(
    private val service: APIDeliveryService,
    private val loginSharedPrefHelper: LoginSharedPrefHelper,
) {

    /**
     * This is a getter, not a stored value, so each request uses whatever token is saved at that
     * moment, formatted by tokenPattern.
     */
    private val token: String
        get() = loginSharedPrefHelper.token.tokenPattern()

    suspend fun loadBasket(): DataSourceResponse<ArrayList<BasketItem>> = callOnIo { service.getBasket(token) }

    suspend fun addBasketItem(item: AddItemToBasketObject): DataSourceResponse<AddItemToBasketResponseObject> =
        callOnIo { service.postBasketItem(token, item) }

    /**
     * The basket item id goes to the service as a string, so 42 becomes "42".
     */
    suspend fun updateBasketItem(id: Int, item: UpdateItemBasketObject): DataSourceResponse<BasketItem> =
        callOnIo { service.putBasketItem(token, id.toString(), item) }

    /** Only success or failure is reported; the deleted item the server returns is dropped. */
    suspend fun deleteBasketItem(id: Int): DataSourceResponse<Unit> = callOnIo {
        val response = service.deleteBasketItem(token, id.toString())
        // On success the body is replaced by Unit and the raw response is kept. On failure the
        // error body is dereferenced with !!, so a failed response without one throws.
        if (response.isSuccessful) Response.success(Unit, response.raw())
        else Response.error(response.errorBody()!!, response.raw())
    }

    /**
     * Empties the whole basket in a single call.
     */
    suspend fun clear(): DataSourceResponse<Unit> = callOnIo { service.clearAll(token) }

    suspend fun createOrder(order: OrderObject): DataSourceResponse<OrderResponseObject> =
        callOnIo { service.postOrder(token, order) }

    /**
     * page, pageSize and limit go to the service unchanged, and the status filter is sent as its
     * query string.
     */
    suspend fun getOrders(
        page: Int,
        pageSize: Int,
        status: OrderStatusFilter,
        limit: Int,
    ): DataSourceResponse<OrdersPageResponse> = callOnIo { service.getOrders(token, page, pageSize, status.query, limit) }

    suspend fun getOrderHistory(): DataSourceResponse<ArrayList<OrderDelivery>> = callOnIo { service.getAllOrders(token) }

    /**
     * The order id is passed as an Int here, whereas the basket item methods turn their id into a
     * string.
     */
    suspend fun loadOrderById(id: Int): DataSourceResponse<OrderDelivery> = callOnIo { service.getOrderById(token, id) }

    /** Puts the products of an order back into the basket; the messages say what came back. */
    suspend fun repeat(id: Long): DataSourceResponse<List<String>> = callOnIo { service.repeat(token, id) }

    /**
     * Returns the carrier's fare id and prices for the address, time and establishment in the
     * request.
     */
    suspend fun getDeliverySystemEstimate(
        request: DeliverySystemForEstimateRequest,
    ): DataSourceResponse<DeliverySystemEstimateResponse> = callOnIo { service.getDeliverySystemEstimate(token, request) }
}
