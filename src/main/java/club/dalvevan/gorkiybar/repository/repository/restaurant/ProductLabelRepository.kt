/*
 * Keeps the product labels for as long as this singleton lives. getLabels answers from memory once
 * a successful response has been stored, and otherwise asks the server with the current token.
 */
package club.dalvevan.gorkiybar.repository.repository.restaurant

import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.models.ProductLabelObject
import club.dalvevan.gorkiybar.network.api_services.APIDeliveryService
import club.dalvevan.gorkiybar.usecases.library.base.util.tokenPattern
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceResponse
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The product labels; loaded once and then served from memory.
 */
@Singleton
class ProductLabelRepository @Inject constructor(
    private val service: APIDeliveryService,
    private val loginSharedPrefHelper: LoginSharedPrefHelper,
) {

    private var labels: List<ProductLabelObject>? = null

    suspend fun getLabels(): DataSourceResponse<List<ProductLabelObject>> = withContext(Dispatchers.IO) {
        val response = DataSourceResponse<List<ProductLabelObject>>()
        labels?.let { cached ->
            return@withContext response.convertToDataSource(retrofit2.Response.success(cached))
        }
        response.convertToDataSource(service.getProductLabels(loginSharedPrefHelper.token.tokenPattern()))
            .also { if (it.isSuccessful) labels = it.result }
    }
}
