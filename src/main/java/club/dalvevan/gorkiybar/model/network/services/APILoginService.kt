/*
 * Retrofit endpoints for the session: pre-login and login post their request objects as JSON
 * bodies, guest creates a user without credentials, and logout sends the current token as the
 * Authorization header value. Responses come back wrapped in Response, so a server error arrives
 * as a non-successful response rather than an exception.
 */
package club.dalvevan.gorkiybar.model.network.services

import club.dalvevan.gorkiybar.model.network.dtos.GuestResponse
import club.dalvevan.gorkiybar.model.network.dtos.LoginObject
import club.dalvevan.gorkiybar.model.network.dtos.LoginResponse
import club.dalvevan.gorkiybar.model.network.dtos.LogoutResponse
import club.dalvevan.gorkiybar.model.network.dtos.PreLoginObject
import club.dalvevan.gorkiybar.model.network.dtos.PreLoginResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface APILoginService {

    @POST("api/v1/login")
    suspend fun postLogin(
        @Body loginObject: LoginObject?
    ):Response<LoginResponse>

    @POST("api/v1/pre-login")
    suspend fun postPreLogin(
        @Body preLoginObject: PreLoginObject?
    ):Response<PreLoginResponse>

    @POST("api/v1/user/guest")
    suspend fun postGuest():Response<GuestResponse>

    @POST("api/v2/logout")
    suspend fun logout(
        @Header("Authorization") token: String
    ): Response<LogoutResponse>
}
