/*
 * Handles a failed order checkout: clears the loading flag, then hands the wrapped data-source
 * error to the view model's checkout error event.
 */
package club.dalvevan.gorkiybar.viewmodel

import club.dalvevan.gorkiybar.usecases.library.base.usecases.Event
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceError

/**
 * Callback на неуспешное оформление заказа
 */
internal class PostNewOrderErrorCallback(
    val model: DeliveryViewModel,
) : Function1<Event<DataSourceError>, Unit> {

    override fun invoke(p1: Event<DataSourceError>) {
        model.isLoading().postValue(false)
        model.checkoutErrorEvent.value = p1
    }
}
