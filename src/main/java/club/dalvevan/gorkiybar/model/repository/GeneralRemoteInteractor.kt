/*
 * Wraps the general API service for city lists, descriptions and onboarding data. Each method
 * switches to the IO dispatcher and makes one service call. It hands that call's result to a new
 * DataSourceResponse typed for the expected payload and returns whatever convertToDataSource
 * produces.
 */
package club.dalvevan.gorkiybar.model.repository

import club.dalvevan.gorkiybar.model.network.dtos.CityObject
import club.dalvevan.gorkiybar.model.network.dtos.Description
import club.dalvevan.gorkiybar.model.network.dtos.OnboardingResponse
import club.dalvevan.gorkiybar.model.network.services.APIGeneralService
import club.dalvevan.gorkiybar.usecases.library.base.util.tokenPattern
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GeneralRemoteInteractor @Inject constructor(val service: APIGeneralService) {
    suspend fun getCities() = withContext(Dispatchers.IO) {
        val result = DataSourceResponse<ArrayList<CityObject>>()
        return@withContext result.convertToDataSource(service.getCities())
    }

    /**
     * The token may be null and goes through tokenPattern before reaching the service, while
     * getCities sends no token at all.
     */
    suspend fun getInformation(token: String?) = withContext(Dispatchers.IO) {
        val result = DataSourceResponse<ArrayList<Description>>()
        return@withContext result.convertToDataSource(service.getInformation(token.tokenPattern()))
    }

    suspend fun getOnboarding(token: String?) = withContext(Dispatchers.IO) {
        val result = DataSourceResponse<ArrayList<OnboardingResponse>>()
        return@withContext result.convertToDataSource(service.getOnboarding(token.tokenPattern()))
    }
}
