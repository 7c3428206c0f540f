/*
 * Handles a successful order checkout: clears the loading flag, stores the created order response,
 * then fires a one-shot checkout success event wrapping true.
 */
package club.dalvevan.gorkiybar.viewmodel

import club.dalvevan.gorkiybar.models.OrderResponseObject
import club.dalvevan.gorkiybar.usecases.library.base.usecases.Event

/**
 * Callback на успешное оформление заказа
 */
internal class PostNewOrderSuccessCallback(
    val model: DeliveryViewModel,
) : Function1<OrderResponseObject, Unit> {

    override fun invoke(p1: OrderResponseObject) {
        model.isLoading().postValue(false)
        model.orderIsCreated.value = p1
        model.checkoutSuccessEvent.value = Event(true)
    }
}
