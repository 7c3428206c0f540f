/*
 * Retrofit endpoints for the signed-in user: wallet balances, profile read and update, avatar
 * upload and removal, the notification preference, bank cards, account deletion and personal-data
 * requests, plus establishment lists. Each call takes the token as the Authorization header value
 * and returns the raw Response for the caller to check. Several profile calls answer with
 * UserDataObjectResponse, so a successful change also hands back the user's new state.
 */
package club.dalvevan.gorkiybar.model.network.services

import club.dalvevan.gorkiybar.model.network.dtos.BalanceDataResponse
import club.dalvevan.gorkiybar.model.network.dtos.ChangePushNotication
import club.dalvevan.gorkiybar.model.network.dtos.UserDataObject
import club.dalvevan.gorkiybar.model.network.dtos.UserDataObjectResponse
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import club.dalvevan.gorkiybar.models.bankcards.BankCardsResponse
import club.dalvevan.gorkiybar.models.profile.PersonalDataRequest
import retrofit2.http.DELETE

interface APIUserDataService {

    /**
     * The endpoint answers with a JSON array, read into a List of balance entries.
     */
    @GET("api/v1/wallets")
    suspend fun getUserBalance(@Header("Authorization") token: String): Response<List<BalanceDataResponse>>

    @GET("api/v1/user")
    suspend fun getUserData(@Header("Authorization") token: String): Response<UserDataObjectResponse>

    /**
     * The establishments of the user's city, for the profile's "about establishment".
     */
    @GET("api/v1/establishments/city-filter/{cityId}")
    suspend fun getEstablishmentsByCity(
        @Header("Authorization") token: String,
        @Path("cityId") cityId: String
    ): Response<ArrayList<EstablishmentDeliveryObject>>

    @GET("api/v1/establishments")
    suspend fun getEstablishments(@Header("Authorization") token: String): Response<ArrayList<EstablishmentDeliveryObject>>

    @PUT("api/v1/user/update")
    suspend fun putUserData(
        @Body userDataObject: UserDataObject, @Header("Authorization") token: String
    ): Response<UserDataObjectResponse>

    @Multipart
    @POST("api/v1/user/update-image")
    suspend fun putUserImage(
        @Header("Authorization") token: String, @Part image: MultipartBody.Part
    ): Response<UserDataObjectResponse>

    /**
     * Removal is a PUT with no body, and the response carries the updated user.
     */
    @PUT("api/v1/user/remove-image")
    suspend fun deleteUserImage(
        @Header("Authorization") token: String
    ): Response<UserDataObjectResponse>

    /**
     * Uses the same PUT URL as putUserData, but the body is ChangePushNotication, so only that
     * object's fields are sent.
     */
    @PUT("api/v1/user/update")
    suspend fun putSendNotifications(
        @Body changePushNotication: ChangePushNotication,
        @Header("Authorization") token: String
    ): Response<UserDataObjectResponse>

    /**
     * The leading slash resolves this path from the host root rather than under any path in the
     * base URL. No body is sent.
     */
    @POST("/api/v1/transactions/update-list")
    suspend fun bonusCardShowed(
        @Header("Authorization") token: String
    ): Response<Unit>

    /**
     * The bank cards the user saved by paying online.
     */
    @GET("api/v1/bank-cards")
    suspend fun getBankCards(
        @Header("Authorization") token: String
    ): Response<List<BankCardsResponse>>

    /**
     * Deletes the user's account; the token stops working.
     */
    @DELETE("api/v1/user")
    suspend fun deleteAccount(
        @Header("Authorization") token: String
    ): Response<Unit>

    /**
     * Asks for the user's personal data to be sent to an e-mail address.
     */
    @POST("api/v1/user/personal-data")
    suspend fun sendPersonalData(
        @Header("Authorization") token: String,
        @Body request: PersonalDataRequest
    ): Response<Unit>

}
