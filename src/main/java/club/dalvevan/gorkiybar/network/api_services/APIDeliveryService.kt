/*
 * Declares the Retrofit endpoints for delivery: establishments, products, the basket, orders,
 * delivery estimates, labels, promo codes, search and favourites. Each call is a suspend function
 * that sends the given token as the raw Authorization header value, so any scheme prefix must
 * already be in the string. Because each call returns Response<T>, a non-2xx status does not
 * throw; callers check isSuccessful and get a null body on failure, while network errors still
 * throw. The order-products calls share one basket: post adds an item, put and delete address an
 * item by string id, and clear empties it.
 */
package club.dalvevan.gorkiybar.network.api_services

import club.dalvevan.gorkiybar.delivery.model.AddItemToBasketObject
import club.dalvevan.gorkiybar.delivery.model.AddItemToBasketResponseObject
import club.dalvevan.gorkiybar.models.basket.BasketItem
import club.dalvevan.gorkiybar.delivery.model.ProductsIds
import club.dalvevan.gorkiybar.delivery.model.UpdateItemBasketObject
import club.dalvevan.gorkiybar.models.OrderDelivery
import club.dalvevan.gorkiybar.models.OrdersPageResponse
import club.dalvevan.gorkiybar.models.OrderObject
import club.dalvevan.gorkiybar.models.OrderResponseObject
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse
import club.dalvevan.gorkiybar.models.RuleObject
import club.dalvevan.gorkiybar.models.delivery_system.DeliverySystemForEstimateRequest
import club.dalvevan.gorkiybar.models.delivery_system.response.DeliverySystemEstimateResponse
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject

import java.util.ArrayList

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import club.dalvevan.gorkiybar.models.ProductLabelObject
import club.dalvevan.gorkiybar.models.promocode.ApplyPromoCodeRequest
import club.dalvevan.gorkiybar.models.promocode.ApplyPromoCodeResponse
import club.dalvevan.gorkiybar.models.promocode.AutoPromoCodesRequest
import club.dalvevan.gorkiybar.models.promocode.ShowPromoCodeRequest
import club.dalvevan.gorkiybar.models.promocode.ShowPromoCodeResponse
import club.dalvevan.gorkiybar.models.promocode.response.PromoCodesResponse
import club.dalvevan.gorkiybar.models.SearchBody

interface APIDeliveryService {

    /**
     * Same list shape as getDeliveryEstablishments, filtered by the city id given as a String path
     * segment.
     */
    @GET("api/v1/establishments/city-filter/{cityId}")
    suspend fun getDeliveryEstablishmentsByCity(
        @Header("Authorization") token: String,
        @Path("cityId") id: String
    ): Response<ArrayList<EstablishmentDeliveryObject>>

    /**
     * Uses POST so the id list can travel in the JSON body. The reply is a list of products.
     */
    @POST("api/v1/products")
    suspend fun productsDetails(
        @Header("Authorization") token: String,
        @Body ids: ProductsIds
    ): Response<List<ProductResponse>>


    /**
     * Unfiltered establishment list, with no parameter beyond the token.
     */
    @GET("api/v1/establishments")
    suspend fun getDeliveryEstablishments(
        @Header("Authorization") token: String
    ): Response<ArrayList<EstablishmentDeliveryObject>>


    /**
     * The leading slash resolves this path against the host root of the base URL, not its path,
     * unlike the relative paths beside it. Both resolve the same only when the base URL has no
     * path.
     */
    @GET("/api/v1/delivery/orders/{id}")
    suspend fun getOrderById(
        @Header("Authorization") token: String,
        @Path("id") orderId: Int
    ): Response<OrderDelivery>


    /**
     * Fetches a single establishment by numeric Int id, while the city filter takes its id as a
     * String.
     */
    @GET("api/v1/establishments/{id}")
    suspend fun getDeliveryEstabById(
        @Header("Authorization") token: String,
        @Path("id") estabId: Int
    ): Response<EstablishmentDeliveryObject>

    /**
     * v1 order list in one unpaged response, unlike the paged v2 getOrders.
     */
    @GET("api/v1/delivery/orders")
    suspend fun getAllOrders(
        @Header("Authorization") token: String
    ): Response<ArrayList<OrderDelivery>>

    /**
     * Delivery rules, fetched with only the token.
     */
    @GET("api/v1/delivery/rules")
    suspend fun getDeliveryRules(
        @Header("Authorization") token: String
    ): Response<ArrayList<RuleObject>>

    /**
     * Reads the basket that postBasketItem, putBasketItem, deleteBasketItem and clearAll change.
     */
    @GET("api/v1/delivery/order-products")
    suspend fun getBasket(
        @Header("Authorization") token: String
    ): Response<ArrayList<BasketItem>>

    /**
     * Adds an item. The reply has its own response type, not the BasketItem that put and delete
     * return.
     */
    @POST("api/v1/delivery/order-products")
    suspend fun postBasketItem(
        @Header("Authorization") token: String,
        @Body addItemToBasketObject: AddItemToBasketObject
    ): Response<AddItemToBasketResponseObject>

    /**
     * Applies the body's changes to the basket item whose string id is in the path, and returns a
     * BasketItem.
     */
    @PUT("api/v1/delivery/order-products/{id}")
    suspend fun putBasketItem(
        @Header("Authorization") token: String,
        @Path("id") id: String,
        @Body updateItemBasketObject: UpdateItemBasketObject
    ): Response<BasketItem>


    /**
     * Removes one basket item by its string id. The reply is still typed as a BasketItem.
     */
    @DELETE("api/v1/delivery/order-products/{id}")
    suspend fun deleteBasketItem(
        @Header("Authorization") token: String,
        @Path("id") id: String
    ): Response<BasketItem>


    /**
     * Empties the whole basket with a POST to a clear sub-path rather than a DELETE. Unit makes
     * Retrofit discard the reply body.
     */
    @POST("api/v1/delivery/order-products/clear")
    suspend fun clearAll(
        @Header("Authorization") token: String
    ): Response<Unit>

    /**
     * Takes a Long order id, while getOrderById takes an Int. The reply is a list of strings.
     */
    @POST("api/v1/delivery/orders/repeat/{id}")
    suspend fun repeat(
        @Header("Authorization") token: String,
        @Path("id") id: Long
    ): Response<List<String>>

    /**
     * Places an order from the OrderObject body. The reply type differs from the OrderDelivery
     * that the order getters return.
     */
    @POST("api/v1/delivery/orders")
    suspend fun postOrder(
        @Header("Authorization") token: String,
        @Body order: OrderObject
    ): Response<OrderResponseObject>

    /**
     * One page of the user's orders with the given status, newest first; at most limit orders are
     * paged.
     */
    @GET("api/v2/delivery/orders")
    suspend fun getOrders(
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("status") status: String,
        @Query("limit") limit: Int
    ): Response<OrdersPageResponse>

    /**
     * Sends the estimate request as a JSON body, so it uses POST rather than GET.
     */
    @POST("api/v1/delivery-system/estimate")
    suspend fun getDeliverySystemEstimate(
        @Header("Authorization") token: String,
        @Body request: DeliverySystemForEstimateRequest
    ): Response<DeliverySystemEstimateResponse>

    /**
     * All product labels, fetched with only the token.
     */
    @GET("api/v1/product-labels")
    suspend fun getProductLabels(
        @Header("Authorization") token: String
    ): Response<List<ProductLabelObject>>

    /**
     * Checks a promo code against the basket; the answer holds the sum it takes off.
     */
    @POST("api/v1/promo-codes/apply")
    suspend fun applyPromoCode(
        @Header("Authorization") token: String,
        @Body request: ApplyPromoCodeRequest
    ): Response<ApplyPromoCodeResponse>

    /**
     * The promo codes the user can see at the establishment.
     */
    @POST("api/v1/promo-codes/show")
    suspend fun showPromoCodes(
        @Header("Authorization") token: String,
        @Body request: ShowPromoCodeRequest
    ): Response<ArrayList<ShowPromoCodeResponse>>

    /**
     * The promo codes applied without being typed, for these establishments and products.
     */
    @POST("api/v1/promo-codes/auto")
    suspend fun getAutoPromoCodes(
        @Header("Authorization") token: String,
        @Body request: AutoPromoCodesRequest
    ): Response<List<PromoCodesResponse>>

    /**
     * The products sold at the establishment whose name or description holds the search text.
     */
    @POST("api/v1/products/search")
    suspend fun searchProducts(
        @Header("Authorization") token: String,
        @Query("restaurant_id") restaurantId: Int,
        @Body search: SearchBody
    ): Response<List<ProductResponse>>

    /** Ids of the user's favourite products. */
    @GET("api/v1/favorites")
    suspend fun getFavorites(
        @Header("Authorization") token: String
    ): Response<List<Int>>

    /**
     * Replies with a List<Int> of ids, the same shape getFavorites returns.
     */
    @POST("api/v1/favorites/{id}")
    suspend fun addFavorite(
        @Header("Authorization") token: String,
        @Path("id") productId: Int
    ): Response<List<Int>>

    /**
     * Removes the product from favourites and replies with the same id-list shape as addFavorite.
     */
    @DELETE("api/v1/favorites/{id}")
    suspend fun removeFavorite(
        @Header("Authorization") token: String,
        @Path("id") productId: Int
    ): Response<List<Int>>

}
