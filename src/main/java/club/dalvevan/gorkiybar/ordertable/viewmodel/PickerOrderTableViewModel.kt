/*
 * Polls the table's orders and keeps each row's short/full choice across refreshes. startLoading
 * runs one loop of loadOrders at a time, and stopLoading or a failed request ends it. chooseOrder
 * and leaveTable set or clear the order that the checkout later reads from
 * orderTableInteractor.orderId.
 */
package club.dalvevan.gorkiybar.ordertable.viewmodel

import androidx.lifecycle.MutableLiveData
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.models.ordertable.orders.OrdersTableResponse
import club.dalvevan.gorkiybar.models.ordertable.picker.PickerOrderTableUi
import club.dalvevan.gorkiybar.network.interactors.OrderTableInteractor
import club.dalvevan.gorkiybar.ordertable.picker.adapter.ReceiptSizeType
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import club.dalvevan.gorkiybar.usecases.library.repository.repository.ResponseErrorLiveData
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The open orders of the scanned table, one per guest the waiter opened it for; the user picks
 * his own. They are asked for again every Constants.GET_ORDER_TABLE_DELAY, as the waiter may open
 * one meanwhile.
 */
class PickerOrderTableViewModel @Inject constructor(
    private val orderTableInteractor: OrderTableInteractor,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
) : BaseViewModel() {

    val orders = MutableLiveData<List<PickerOrderTableUi>>()
    val ordersError = ResponseErrorLiveData()

    /**
     * The running poll, kept so that a second start or a stop can cancel it.
     */
    private var loading: Job? = null

    val tableNumber: String
        get() = sharedPreferencesHelper.tableNumber

    fun startLoading() {
        loading?.cancel()
        // The spinner shows only before the first list arrives, so later polls refresh quietly.
        if (orders.value == null) isLoading().value = true
        loading = launchSafe(::handleError) {
            // isActive ends the loop once the job is cancelled. delay is cancellable as well, so a
            // cancel during the wait also stops it.
            while (isActive) {
                loadOrders()
                delay(Constants.GET_ORDER_TABLE_DELAY)
            }
        }
    }

    fun stopLoading() {
        loading?.cancel()
    }

    suspend fun loadOrders() {
        val establishmentId = sharedPreferencesHelper.tableEstablishmentId ?: return
        orderTableInteractor.getOrders(establishmentId, tableNumber).getResultSafe({ list ->
            val sizes = orders.value.orEmpty().associate { it.orderId to it.receiptSizeType }
            orders.value = list.map { it.toPickerUi(sizes[it.id.toString()] ?: ReceiptSizeType.SHORT) }
        }, {
            // A failed request ends polling; it resumes only when startLoading is called again.
            stopLoading()
            ordersError.value = it
        })
        // This runs after both success and failure.
        isLoading().value = false
    }

    fun toggleReceiptSize(order: PickerOrderTableUi) {
        val size = if (order.receiptSizeType == ReceiptSizeType.SHORT) ReceiptSizeType.FULL else ReceiptSizeType.SHORT
        // A new list is posted rather than the old one changed in place, so the adapter's diff
        // sees the copied row as different.
        orders.value = orders.value?.map { if (it.orderId == order.orderId) it.copy(receiptSizeType = size) else it }
    }

    fun chooseOrder(order: PickerOrderTableUi) {
        // orderId was made from the numeric id by toString, so toLong turns it back into that
        // number.
        orderTableInteractor.setOrderId(order.orderId.toLong())
    }

    fun leaveTable() {
        orderTableInteractor.setOrderId(null)
    }

    private fun OrdersTableResponse.toPickerUi(receiptSizeType: ReceiptSizeType) = PickerOrderTableUi(
        orderId = id.toString(),
        guestCount = guestsCount ?: 0,
        userName = client?.name.orEmpty(),
        userSurname = client?.surname.orEmpty(),
        userPhone = client?.phone.orEmpty(),
        orderSum = orderSum(),
        receiptSizeType = receiptSizeType,
        isGuestReceipt = client == null,
        receiptList = toReceiptList()
    )
}
