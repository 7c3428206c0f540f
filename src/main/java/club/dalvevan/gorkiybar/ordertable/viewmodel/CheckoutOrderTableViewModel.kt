/*
 * Runs the checkout of the order chosen in the picker, reading its id from
 * orderTableInteractor.orderId on every call. loadCheckout fetches the order and builds the
 * receipt and the bonus offer. The screen then sets checkoutBonus, and postCheckout sends it with
 * the order id. Every failure of these two ends in checkoutError; the waiter call has its own
 * result and error streams.
 */
package club.dalvevan.gorkiybar.ordertable.viewmodel

import androidx.lifecycle.MutableLiveData
import club.dalvevan.gorkiybar.model.repository.UserDataRemoteInteractor
import club.dalvevan.gorkiybar.models.ordertable.checkout.OrderTableCheckoutRequest
import club.dalvevan.gorkiybar.models.ordertable.checkout.ReceiptUi
import club.dalvevan.gorkiybar.models.ordertable.payment.PaymentUi
import club.dalvevan.gorkiybar.network.interactors.OrderTableInteractor
import club.dalvevan.gorkiybar.network.interactors.RestaurantRemoteInteractor
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper
import club.dalvevan.gorkiybar.usecases.library.base.usecases.Event
import club.dalvevan.gorkiybar.usecases.library.base.usecases.SingleLiveEvent
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceError
import club.dalvevan.gorkiybar.usecases.library.repository.repository.ResponseErrorLiveData
import club.dalvevan.gorkiybar.view.delivery.checkout.Bonus
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlin.math.floor

/**
 * The checkout of the table order chosen in the picker: its receipt, the bonuses that may pay a
 * part of it, and its payment. Without a chosen order the checkout fails as for an order that is
 * gone (404).
 */
class CheckoutOrderTableViewModel @Inject constructor(
    val orderTableInteractor: OrderTableInteractor,
    private val restaurantRemoteInteractor: RestaurantRemoteInteractor,
    private val userDataRemoteInteractor: UserDataRemoteInteractor,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
) : BaseViewModel() {

    val receipt = MutableLiveData<ReceiptUi>()
    val dataBonuses = MutableLiveData<Bonus?>()
    val checkout = SingleLiveEvent<PaymentUi>()
    val checkoutError = ResponseErrorLiveData()
    val callWaiterResult = SingleLiveEvent<Unit>()
    val callWaiterError = ResponseErrorLiveData()

    /** The bonuses the user pays with. */
    var checkoutBonus: Double = 0.0

    fun loadCheckout(onLoaded: () -> Unit = {}) {
        // return onOrderMissing() posts the error and leaves at once; no request is made and
        // onLoaded is not called.
        val orderId = orderTableInteractor.orderId ?: return onOrderMissing()
        launchSafe(::onCheckoutFailure) {
            val response = orderTableInteractor.getOrder(orderId)
            val order = response.result
            // When no order comes back, the server's error is posted if there is one; otherwise
            // the call ends silently. In both cases receipt, bonuses and onLoaded are left
            // untouched.
            if (order == null) {
                response.error?.let { checkoutError.value = Event(it) }
                return@launchSafe
            }
            receipt.value = ReceiptUi(
                receiptList = order.toReceiptList(),
                orderId = order.id,
                phoneNumber = order.client?.phone ?: sharedPreferencesHelper.loginPrefs.phone
            )
            // The receipt is posted before the bonus requests run, so it can be shown early.
            // onLoaded runs only after both.
            dataBonuses.value = loadBonus(order.orderSum())
            onLoaded()
        }
    }

    fun postCheckout() {
        val orderId = orderTableInteractor.orderId ?: return onOrderMissing()
        launchSafe(::onCheckoutFailure) {
            // The bonus sent is whatever checkoutBonus holds at this moment. A success goes to
            // checkout and an error response to checkoutError.
            orderTableInteractor.checkout(OrderTableCheckoutRequest(orderId = orderId, bonusPayment = checkoutBonus))
                .getResultSafe({ checkout.value = it }, { checkoutError.value = it })
        }
    }

    /**
     * For example, a sum of 1500 with checkoutBonus 200 gives 1300.
     */
    fun calculateTotalSum(sum: Double): Double = sum - checkoutBonus

    fun callWaiter() {
        launchSafe(::handleError) {
            restaurantRemoteInteractor.callWaiter(sharedPreferencesHelper)
                .getResultSafe({ callWaiterResult.value = it }, { callWaiterError.value = it })
        }
    }

    /**
     * The bonus row, when the establishment takes bonuses: at most its share of the order and
     * never more than the user has.
     */
    private suspend fun loadBonus(orderSum: Double): Bonus? {
        // Bonuses are offered only with a saved establishment, a positive bonus percent and a
        // readable balance. If any of these is missing, the result is null and there is no bonus
        // row.
        val establishmentId = sharedPreferencesHelper.tableEstablishmentId ?: return null
        val percent = restaurantRemoteInteractor.getFullEstablishmentById(establishmentId).result?.bonusPercent
        if (percent == null || percent <= 0) return null
        val balance = userDataRemoteInteractor.getOneAsync(this).receive().result?.balance ?: return null
        return Bonus(
            percent = percent,
            manualBonusEntry = true,
            userDataBonuses = balance.toInt(),
            maxBonusAmount = minOf(balance, floor(orderSum * percent / 100)).toInt()
        )
    }

    private fun onOrderMissing() {
        // Uses the HTTP 404 code, so a missing choice reaches the screen like an order that is
        // gone.
        checkoutError.value = Event(DataSourceError(HttpURLConnection.HTTP_NOT_FOUND, false))
    }

    private fun onCheckoutFailure(throwable: Throwable) {
        // Code -1 marks a failure that is not a server answer; the throwable is passed along with
        // it.
        checkoutError.value = Event(DataSourceError(-1, false, throwable))
    }
}
