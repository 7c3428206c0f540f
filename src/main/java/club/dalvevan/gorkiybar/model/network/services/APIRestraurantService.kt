/*
 * Retrofit endpoints for an establishment and the actions taken in it: listing establishments,
 * calling a waiter, reviews, the pickup choice, cutlery, booking, catalog categories, and table
 * orders with their checkout. Each call suspends, sends the token as the Authorization header
 * value, and returns the raw Response so callers check the status and body themselves. Endpoints
 * typed Response<Unit> discard any body and report the outcome only through the status code.
 */
package club.dalvevan.gorkiybar.model.network.services

import club.dalvevan.gorkiybar.model.network.dtos.AskBillObjectWrapper
import club.dalvevan.gorkiybar.model.network.dtos.FeedBackObject
import club.dalvevan.gorkiybar.model.network.dtos.FeedBackPushObject
import club.dalvevan.gorkiybar.model.network.dtos.PickEstablishment
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject

import java.util.ArrayList

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import club.dalvevan.gorkiybar.models.Cutlery
import club.dalvevan.gorkiybar.models.CutleryCategory
import club.dalvevan.gorkiybar.models.booking.BookingTableRequest
import retrofit2.http.Query
import club.dalvevan.gorkiybar.models.catalog.supercategory.SuperCategory
import club.dalvevan.gorkiybar.models.ordertable.checkout.OrderTableCheckoutRequest
import club.dalvevan.gorkiybar.models.ordertable.orders.OrdersTableResponse
import club.dalvevan.gorkiybar.models.ordertable.payment.PaymentUi

interface APIRestraurantService {

    /**
     * The Int id is written into the path in decimal, fetching a single establishment.
     */
    @GET("api/v1/establishments/{id}")
    suspend fun getRestaurantById(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): Response<EstablishmentDeliveryObject>

    /**
     * Without a city this returns every establishment the server lists; the overload below narrows
     * the list to one city.
     */
    @GET("api/v1/establishments")
    suspend fun getRestaurants(
        @Header("Authorization") token: String
    ): Response<ArrayList<EstablishmentDeliveryObject>>

    /**
     * Overloads the method above, and Kotlin picks between them by arity. Here the city id is a
     * String placed in the path.
     */
    @GET("api/v1/establishments/city-filter/{cityId}")
    suspend fun getRestaurants(
        @Header("Authorization") token: String,
        @Path("cityId") id: String
    ): Response<ArrayList<EstablishmentDeliveryObject>>

    /**
     * restId fills the path segment, while the wrapper object is serialized as the JSON body.
     */
    @POST("api/v1/employee/call-waiter/{id}")
    suspend fun postWaiter(
        @Header("Authorization") token: String,
        @Path("id") restId: String,
        @Body askBillObject: AskBillObjectWrapper
    ): Response<Unit>

    @POST("api/v1/review")
    suspend fun postFeedBack(
        @Header("Authorization") token: String,
        @Body feedback: FeedBackObject
    ): Response<Unit>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL, unlike the relative paths around it.
     */
    @POST("/api/v1/delivery/orders/review")
    suspend fun postPushFeedBack(
        @Header("Authorization") token: String,
        @Body feedbackPush: FeedBackPushObject
    ): Response<Unit>

    /**
     * The body is serialized through PickEstablishment's SerializedName, giving {"restaurant_id":
     * id}.
     */
    @POST("api/v1/delivery/set-pickup-restaurant")
    suspend fun setPickupRestaurant(
        @Header("Authorization") token: String,
        @Body pickEstablishment: PickEstablishment
    ): Response<Unit>

    /**
     * The cutlery categories with these ids that the establishment gives out, without their
     * cutleries.
     */
    @GET("api/v1/cutlery-categories")
    suspend fun getCutleryCategories(
        @Header("Authorization") token: String,
        @Query("ids") ids: String,
        @Query("restaurant_id") restaurantId: Int
    ): Response<List<CutleryCategory>>

    /**
     * The cutleries of these categories at the establishment, each naming its categories.
     */
    @GET("api/v1/cutleries")
    suspend fun getCutleries(
        @Header("Authorization") token: String,
        @Query("categories_ids") categoriesIds: String,
        @Query("restaurant_id") restaurantId: Int
    ): Response<List<Cutlery>>

    @POST("api/v1/booking")
    suspend fun bookTable(
        @Header("Authorization") token: String,
        @Body booking: BookingTableRequest
    ): Response<Unit>

    /**
     * The groups of menu categories the establishment's catalog opens with.
     */
    @GET("api/v1/establishments/{id}/super-categories")
    suspend fun getSuperCategories(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): Response<List<SuperCategory>>

    /**
     * The open orders of a table of the establishment.
     */
    @GET("api/v1/table-orders")
    suspend fun getTableOrders(
        @Header("Authorization") token: String,
        @Query("restaurant_id") restaurantId: Int,
        @Query("table") table: String
    ): Response<List<OrdersTableResponse>>

    /**
     * This id is a Long, while the establishment ids elsewhere in this interface are Int.
     */
    @GET("api/v1/table-orders/{id}")
    suspend fun getTableOrder(
        @Header("Authorization") token: String,
        @Path("id") id: Long
    ): Response<OrdersTableResponse>

    /**
     * Pays a table order: the bonuses asked for are taken, the rest is paid on the page returned.
     */
    @POST("api/v1/table-orders/checkout")
    suspend fun checkoutTableOrder(
        @Header("Authorization") token: String,
        @Body request: OrderTableCheckoutRequest
    ): Response<PaymentUi>
}
