/*
 * Retrofit endpoints for private notifications: list, count, and fetch, replace or delete by id.
 * The id travels as a String path segment, and the token is the Authorization header value. Every
 * call returns the raw Response, so non-2xx codes must be handled by the caller.
 */
package club.dalvevan.gorkiybar.model.network.services

import club.dalvevan.gorkiybar.model.network.dtos.PrivateNotificationsCountObjectResponse
import club.dalvevan.gorkiybar.model.network.dtos.PrivateNotificationsObject

import java.util.ArrayList

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface APIPrivateNotificationsDataService {

    @GET("api/v1/private-notifications")
    suspend fun getPrivateNotifications(
        @Header("Authorization") token: String
    ):Response<ArrayList<PrivateNotificationsObject>>

    @GET("api/v1/private-notifications/{id}")
    suspend fun getPrivateNotificationById(
        @Header("Authorization") token: String, @Path("id") id: String
    ):Response<PrivateNotificationsObject>

    /**
     * Sends the whole notification object as the JSON body, and the response is read back as a
     * notification.
     */
    @PUT("api/v1/private-notifications/{id}")
    suspend fun putPrivateNotificationById(
        @Header("Authorization") token: String, @Path("id") id: String, @Body notification: PrivateNotificationsObject
    ):Response<PrivateNotificationsObject>

    /**
     * The reply to a delete is also parsed as a notification object.
     */
    @DELETE("api/v1/private-notifications/{id}")
    suspend fun deletePrivateNotificationById(
        @Header("Authorization") token: String, @Path("id") id: String
    ):Response<PrivateNotificationsObject>

    @GET("api/v1/private-notifications/count")
    suspend fun getPrivateNotificationsCount(
        @Header("Authorization") token: String
    ): Response<PrivateNotificationsCountObjectResponse>

}
