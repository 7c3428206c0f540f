/*
 * Retrofit endpoints for app-wide reference data: the city list, information texts and onboarding
 * pages. Each call suspends and returns the raw Response, so callers check isSuccessful and a
 * possibly null body themselves, while connection failures arrive as thrown exceptions. getCities
 * is the only call here that sends no Authorization header.
 */
package club.dalvevan.gorkiybar.model.network.services

import club.dalvevan.gorkiybar.model.network.dtos.CityObject
import club.dalvevan.gorkiybar.model.network.dtos.Description
import club.dalvevan.gorkiybar.model.network.dtos.OnboardingResponse

import java.util.ArrayList

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface APIGeneralService {

    @GET("api/v1/city")
    suspend fun getCities(): Response<ArrayList<CityObject>>

    @GET("api/v1/information")
    suspend fun getInformation(
        @Header("Authorization") token: String
    ): Response<ArrayList<Description>>

    /**
     * The pages shown once on the first run.
     */
    @GET("api/v1/onboarding")
    suspend fun getOnboarding(
        @Header("Authorization") token: String
    ): Response<ArrayList<OnboardingResponse>>
}
