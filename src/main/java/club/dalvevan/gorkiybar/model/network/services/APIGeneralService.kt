package club.dalvevan.gorkiybar.model.network.services

import club.dalvevan.gorkiybar.model.network.dtos.CityObject
import club.dalvevan.gorkiybar.model.network.dtos.Description
import club.dalvevan.gorkiybar.model.network.dtos.OnboardingResponse

import java.util.ArrayList

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import club.dalvevan.gorkiybar.models.onboarding.OnboardingResponse

interface APIGeneralService {

    /**
     * Takes no Authorization header, so it can be called before login.
     */
    @GET("api/v1/city")
    suspend fun getCities(): Response<ArrayList<CityObject>>

    /**
     * Unlike the city list, this needs the token passed in as the header value.
     */
    @GET("api/v1/information")
    suspend fun getInformation(
        @Header("Authorization") token: String
    ): Response<ArrayList<Description>>

    /**
     * The onboarding pages, in order; read with the guest token before the user signs in.
     */
    @GET("api/v1/onboarding")
    suspend fun getOnboarding(
        @Header("Authorization") token: String
    ): Response<ArrayList<OnboardingResponse>>
}
