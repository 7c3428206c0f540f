/*
 * Reads the money box savings and the information text from APIMoneyBoxService on the IO
 * dispatcher. Both methods take the caller's bare token, format it with tokenPattern and wrap the
 * Retrofit result in a DataSourceResponse of an ArrayList.
 */
package club.dalvevan.gorkiybar.network.interactors

import club.dalvevan.gorkiybar.models.MoneyboxInfoObject
import club.dalvevan.gorkiybar.models.MoneyboxSavingsResponse
import club.dalvevan.gorkiybar.network.api_services.APIMoneyBoxService
import club.dalvevan.gorkiybar.usecases.library.base.util.tokenPattern
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The money box: the savings put into it and the text that explains it.
 */
class MoneyBoxRemoteInteractor @Inject constructor(private val service: APIMoneyBoxService) {

    /**
     * The return type is inferred as DataSourceResponse of ArrayList<MoneyboxSavingsResponse>.
     */
    suspend fun getSavings(token: String) = withContext(Dispatchers.IO) {
        DataSourceResponse<ArrayList<MoneyboxSavingsResponse>>()
            .convertToDataSource(service.getSavingsList(token.tokenPattern()))
    }

    /**
     * The return type is inferred as DataSourceResponse of ArrayList<MoneyboxInfoObject>.
     */
    suspend fun getInformation(token: String) = withContext(Dispatchers.IO) {
        DataSourceResponse<ArrayList<MoneyboxInfoObject>>()
            .convertToDataSource(service.getSavingsInformation(token.tokenPattern()))
    }
}
