/*
 * Fetches orders and transactions through the orders API service on the IO dispatcher, wrapping
 * each response with DataSourceResponse. Neither method takes a token; both read it from
 * LoginSharedPrefHelper at call time, so they use whatever token is stored when called.
 */
package club.dalvevan.gorkiybar.model.repository

import club.dalvevan.gorkiybar.model.network.dtos.Order
import club.dalvevan.gorkiybar.model.network.services.APIOrdersService
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.models.Payload
import club.dalvevan.gorkiybar.usecases.library.base.util.tokenPattern
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrdersRemoteInteractor @Inject constructor(val service: APIOrdersService,val loginSharedPrefHelper: LoginSharedPrefHelper) {
    suspend fun getOrders() = withContext(Dispatchers.IO) {
        val result = DataSourceResponse<ArrayList<Order>>()
        return@withContext result.convertToDataSource(service.getOrders(loginSharedPrefHelper.token.tokenPattern()))
    }

    /**
     * Returns the converted response as the lambda's last expression, which has the same effect as
     * the explicit return@withContext used in getOrders.
     */
    suspend fun getTransactions() = withContext(Dispatchers.IO) {
        DataSourceResponse<ArrayList<Payload>>()
            .convertToDataSource(service.getTransactions(loginSharedPrefHelper.token.tokenPattern()))
    }
}
