/*
 * Retrofit endpoints for savings: the client's savings list and the savings information, each a
 * GET with only the token.
 */
package club.dalvevan.gorkiybar.network.api_services

import club.dalvevan.gorkiybar.models.MoneyboxInfoObject
import club.dalvevan.gorkiybar.models.MoneyboxSavingsResponse

import java.util.ArrayList

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface APIMoneyBoxService {

    /**
     * Both paths start with a slash, so they resolve against the host root of the base URL rather
     * than any path it has.
     */
    @GET("/api/v1/client-savings")
    suspend fun getSavingsList(
        @Header("Authorization") token: String
    ): Response<ArrayList<MoneyboxSavingsResponse>>

    @GET("/api/v1/information/savings")
    suspend fun getSavingsInformation(
        @Header("Authorization") token: String
    ): Response<ArrayList<MoneyboxInfoObject>>

}
