/*
 * Loads the order history once onCreate is called. The request runs through launchSafe with
 * handleOrdersLoadError passed alongside it, and a result is stored in both ordersLoadedEvent and
 * bookingList. Server errors and thrown exceptions both reach observers through
 * ordersLoadFailEvent.
 */
package club.dalvevan.gorkiybar.viewmodel

import androidx.lifecycle.MutableLiveData
import club.dalvevan.gorkiybar.model.network.dtos.Order
import club.dalvevan.gorkiybar.model.repository.OrdersRemoteInteractor
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.usecases.library.base.usecases.Event
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceError
import club.dalvevan.gorkiybar.usecases.library.repository.repository.ResponseErrorLiveData
import javax.inject.Inject

class OrderHistoryViewModel @Inject constructor(
    private val ordersRemoteInteractor: OrdersRemoteInteractor,
    private val loginSharedPrefHelper: LoginSharedPrefHelper
) : BaseViewModel() {

    val ordersLoadedEvent = MutableLiveData<ArrayList<Order>>()
    val ordersLoadFailEvent = ResponseErrorLiveData()

    /**
     * Empty until the first successful load. After that it holds the same list last emitted to
     * ordersLoadedEvent.
     */
    var bookingList = emptyList<Order>()

    /**
     * Wraps a thrown exception as a DataSourceError with code -1 and no session flag, so observers
     * of ordersLoadFailEvent receive it the same way as a server error.
     */
    fun handleOrdersLoadError(throwable: Throwable) {
        ordersLoadFailEvent.value =
            Event(
                DataSourceError(
                    errorCode = -1,
                    isSessionError = false,
                    errorLogicException = throwable
                )
            )
    }

    /**
     * Each call starts a new request, even when orders are already loaded.
     */
    fun onCreate() {

        launchSafe(::handleOrdersLoadError) {
            ordersRemoteInteractor.getOrders().getResultSafe(onSuccess = {
                ordersLoadedEvent.value = it
                bookingList = it
            }, onError = {
                ordersLoadFailEvent.value = it
            })
        }
    }
}
