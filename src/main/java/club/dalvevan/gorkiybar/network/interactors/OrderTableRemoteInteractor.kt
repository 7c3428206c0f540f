package club.dalvevan.gorkiybar.network.interactors

import club.dalvevan.gorkiybar.model.network.services.APIRestraurantService
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.models.ordertable.checkout.OrderTableCheckoutRequest
import club.dalvevan.gorkiybar.models.ordertable.orders.OrdersTableResponse
import club.dalvevan.gorkiybar.models.ordertable.payment.PaymentUi
import club.dalvevan.gorkiybar.usecases.library.base.util.tokenPattern
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Orders at the table (from the QR code on it) and their payment, sent with the saved token.
 */
class OrderTableRemoteInteractor @Inject constructor(
    private val service: APIRestraurantService,
    private val loginSharedPrefHelper: LoginSharedPrefHelper,
) {

    private val token: String
        get() = loginSharedPrefHelper.token.tokenPattern()

    private suspend fun <T> call(request: suspend () -> Response<T>): DataSourceResponse<T> =
        withContext(Dispatchers.IO) { DataSourceResponse<T>().convertToDataSource(request()) }

    suspend fun getOrders(establishmentId: Int, table: String): DataSourceResponse<List<OrdersTableResponse>> =
        call { service.getTableOrders(token, establishmentId, table) }

    suspend fun getOrder(id: Long): DataSourceResponse<OrdersTableResponse> = call { service.getTableOrder(token, id) }

    suspend fun checkout(request: OrderTableCheckoutRequest): DataSourceResponse<PaymentUi> =
        call { service.checkoutTableOrder(token, request) }
}
