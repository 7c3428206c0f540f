/*
 * Loads paged news lists and single news items through the main API service, running each call on
 * the IO dispatcher and wrapping its response with DataSourceResponse.convertToDataSource.
 */
package club.dalvevan.gorkiybar.model.repository

import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.model.network.dtos.NewsContentObject
import club.dalvevan.gorkiybar.model.network.dtos.NewsResponseObject
import club.dalvevan.gorkiybar.model.network.services.APIMainService
import club.dalvevan.gorkiybar.usecases.library.base.util.tokenPattern
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainRemoteInteractor @Inject constructor(var service: APIMainService) {
    /**
     * Page defaults to 1 and pageSize to Constants.NETWORK_PAGE_SIZE, but token sits between them
     * with no default, so loadNews(token = t) needs a named argument and fetches page 1; the
     * service takes page, pageSize, then token.
     */
    suspend fun loadNews(page: Int = 1, token: String?, pageSize: Int = Constants.NETWORK_PAGE_SIZE) =
        withContext(Dispatchers.IO) {
            val result = DataSourceResponse<NewsResponseObject>()
            return@withContext result.convertToDataSource(
                service.loadNews(
                    page,
                    pageSize,
                    token.tokenPattern()
                )
            )
        }

    suspend fun loadNewsById(id: Int, token: String?) =
        withContext(Dispatchers.IO) {
            val result = DataSourceResponse<NewsContentObject>()
            return@withContext result.convertToDataSource(service.loadNewsById(id, token.tokenPattern()))
        }
}
