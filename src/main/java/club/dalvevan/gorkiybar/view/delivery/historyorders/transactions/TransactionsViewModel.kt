/*
 * Loads the transactions through ordersRemoteInteractor once per onCreate call and publishes the
 * outcome in one of two fields. A success goes to transactionsLoadedEvent, with the list sorted by
 * date from latest to earliest. A server error or a thrown exception goes to
 * transactionsLoadFailEvent. The screen observes both fields and calls onCreate to start the load.
 */
package club.dalvevan.gorkiybar.view.delivery.historyorders.transactions

import androidx.lifecycle.MutableLiveData
import club.dalvevan.gorkiybar.model.repository.OrdersRemoteInteractor
import club.dalvevan.gorkiybar.models.Payload
import club.dalvevan.gorkiybar.usecases.library.base.usecases.Event
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceError
import club.dalvevan.gorkiybar.usecases.library.repository.repository.ResponseErrorLiveData
import javax.inject.Inject

/**
 * The bonus card transactions, newest first.
 */
class TransactionsViewModel @Inject constructor(
    private val ordersRemoteInteractor: OrdersRemoteInteractor
) : BaseViewModel() {

    val transactionsLoadedEvent = MutableLiveData<List<Payload>>()
    val transactionsLoadFailEvent = ResponseErrorLiveData()

    fun onCreate() {
        // An exception thrown inside the block becomes DataSourceError(-1, false, exception).
        // Observers therefore get the same event type as for an error the server reported.
        launchSafe({ transactionsLoadFailEvent.value = Event(DataSourceError(-1, false, it)) }) {
            ordersRemoteInteractor.getTransactions().getResultSafe(
                onSuccess = { transactionsLoadedEvent.value = it.sortedByDescending { transaction -> transaction.date } },
                onError = { transactionsLoadFailEvent.value = it }
            )
        }
    }
}
