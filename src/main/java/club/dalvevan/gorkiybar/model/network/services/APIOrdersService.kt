/*
 * Retrofit endpoints for the user's transaction history. Both methods call the same URL and differ
 * only in the class Gson maps each array element to, so the same response can be read in either
 * shape.
 */
package club.dalvevan.gorkiybar.model.network.services

import club.dalvevan.gorkiybar.model.network.dtos.Order
import club.dalvevan.gorkiybar.models.Payload

import java.util.ArrayList

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface APIOrdersService {

    @GET("api/v2/transactions")
    suspend fun getOrders(@Header("Authorization") token: String): Response<ArrayList<Order>>

    /**
     * The same transactions with the establishment each was made in.
     */
    @GET("api/v2/transactions")
    suspend fun getTransactions(@Header("Authorization") token: String): Response<ArrayList<Payload>>

}
