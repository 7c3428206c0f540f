/*
 * Loads two order histories concurrently, merges them into one list sorted newest first and
 * publishes it through LiveData. Repeat-order requests are guarded by an atomic flag so only one
 * runs at a time, and the basket is reloaded before success is published. Every error ends up on
 * one of the fail LiveData events.
 */
package club.dalvevan.gorkiybar.delivery.viewmodel

import androidx.lifecycle.MutableLiveData
import club.dalvevan.gorkiybar.delivery.managers.BasketManager
import club.dalvevan.gorkiybar.model.repository.OrdersRemoteInteractor
import club.dalvevan.gorkiybar.models.OrderItem
import club.dalvevan.gorkiybar.network.interactors.DeliveryRemoteInteractor
import club.dalvevan.gorkiybar.usecases.library.base.usecases.Event
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceError
import club.dalvevan.gorkiybar.usecases.library.repository.repository.ResponseErrorLiveData
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class OrdersViewModel @Inject constructor(
    private val deliveryRemoteInteractor: DeliveryRemoteInteractor,
    private val ordersRemoteInteractor: OrdersRemoteInteractor,
    private val basketManager : BasketManager
) : BaseViewModel() {

    /**
     * Set by onRepeatClicked and reset on every way a repeat can end: the basket-reload callback,
     * the error branch and a thrown exception via handleRepeatError.
     */
    private val isRepeatOrderStarted = AtomicBoolean(false)


    var ordersLoadedEvent = MutableLiveData<ArrayList<OrderItem>>()
    val ordersLoadFailEvent = ResponseErrorLiveData()

    val orderRepeatEvent = MutableLiveData<Event<String>>()
    val orderRepeatFailEvent = ResponseErrorLiveData()


    fun handleOrdersLoadError(throwable: Throwable) {
        // Wraps a thrown exception in a DataSourceError with code -1, so observers of
        // ordersLoadFailEvent receive it the same way as response errors.
        ordersLoadFailEvent.value = Event(DataSourceError(-1, false, throwable))
    }

    fun handleRepeatError(throwable: Throwable) {
        handleOrdersLoadError(throwable)
        // Releasing the flag here means an exception during a repeat does not leave later clicks
        // ignored.
        isRepeatOrderStarted.set(false)
    }

    // Loads establishment orders and delivery orders in parallel and publishes them as one list
    fun onCreate() {
        launchSafe(this::handleOrdersLoadError) {
            val orderList = ArrayList<OrderItem>()

            // Both requests start before either await, so they run concurrently and the total wait
            // is roughly that of the slower one.
            val estabDeferred = async { ordersRemoteInteractor.getOrders() }
            val deliveryDeferred = async { deliveryRemoteInteractor.getOrderHistory() }

            // A failure of one source posts its error, but the other source's items are still
            // published; if both fail, an empty list is published.
            estabDeferred.await().getResultSafe (
                onSuccess = {
                    it.forEach { element ->
                        orderList.add(OrderItem.OrderEstabItem(element, element.date))
                    }
                },
                onError = { ordersLoadFailEvent.value = it; }
            )
            deliveryDeferred.await().getResultSafe (
                onSuccess = {
                    it.forEach { element ->
                        orderList.add(OrderItem.OrderDeliveryItem(element, element.createdAt))
                    }
                },
                onError = { ordersLoadFailEvent.value = it }
            )

            publishOrders(orderList)
        }
    }

    private fun publishOrders(orders: ArrayList<OrderItem>) {
        sortList(orders)
        ordersLoadedEvent.value = orders
    }

    fun sortList(orders: ArrayList<OrderItem>) {
        if (orders.size > 1)
            // Sorts in place, newest first; lists of zero or one item skip sorting.
            orders.sortByDescending { it.date }
    }

    fun onRepeatClicked(id: Long) {
        // compareAndSet fails while a repeat is in progress, so double taps are dropped rather
        // than queued.
        if(!isRepeatOrderStarted.compareAndSet(false,true)) {
            return
        }
        launchSafe(this::handleRepeatError) {
            val response = deliveryRemoteInteractor.repeat(id)

            response.getResultSafe(
                { message ->
                    launch {
                        // The flag stays set until the basket reload finishes, so a new repeat
                        // cannot start mid-refresh; the first returned message is published, or an
                        // empty one if none came back.
                        basketManager.loadBasket {
                            orderRepeatEvent.value = Event(message.firstOrNull() ?: "")
                            isRepeatOrderStarted.set(false)
                        }
                    }
                },
                { error ->
                    orderRepeatFailEvent.value = error
                    isRepeatOrderStarted.set(false)
                }
            )
        }

    }
}
