/*
 * Calls APIRestraurantService for table orders and their checkout, and remembers one current order
 * id. Because this is a singleton, the id set through setOrderId is shared by every screen that
 * holds this instance until it is set again, for example to null.
 */
package club.dalvevan.gorkiybar.network.interactors

import club.dalvevan.gorkiybar.model.network.services.APIRestraurantService
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.models.ordertable.checkout.OrderTableCheckoutRequest
import club.dalvevan.gorkiybar.models.ordertable.orders.OrdersTableResponse
import club.dalvevan.gorkiybar.models.ordertable.payment.PaymentUi
import club.dalvevan.gorkiybar.usecases.library.base.util.tokenPattern
import club.dalvevan.gorkiybar.usecases.library.repository.network.callOnIo
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceResponse
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Orders at the table (from the QR code on it) and their payment, sent with the saved token; keeps
 * the order the user is at for the screens of the table.
 */
@Singleton
class OrderTableInteractor @Inject constructor(
    private val service: APIRestraurantService,
    private val loginSharedPrefHelper: LoginSharedPrefHelper,
) {

    /**
     * Written only through setOrderId and read only through orderId. It is a plain field, so it is
     * gone when the process ends.
     */
    private var currentOrderId: Long? = null

    /** The table order being looked at or paid; null when the user left the table. */
    val orderId: Long?
        get() = currentOrderId

    fun setOrderId(id: Long?) {
        currentOrderId = id
    }

    private val token: String
        get() = loginSharedPrefHelper.token.tokenPattern()

    /**
     * Lists the orders at one table, identified by the establishment id together with the table
     * string.
     */
    suspend fun getOrders(establishmentId: Int, table: String): DataSourceResponse<List<OrdersTableResponse>> =
        callOnIo { service.getTableOrders(token, establishmentId, table) }

    suspend fun getOrder(id: Long): DataSourceResponse<OrdersTableResponse> = callOnIo { service.getTableOrder(token, id) }

    /**
     * Returns the PaymentUi holding the refs that the payment screens open.
     */
    suspend fun checkout(request: OrderTableCheckoutRequest): DataSourceResponse<PaymentUi> =
        callOnIo { service.checkoutTableOrder(token, request) }
}
