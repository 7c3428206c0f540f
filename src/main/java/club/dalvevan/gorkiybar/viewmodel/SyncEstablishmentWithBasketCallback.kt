/*
 * Makes the first establishment of a loaded list current in both the live event and the view
 * model, then reloads the basket; an empty list does nothing.
 */
package club.dalvevan.gorkiybar.viewmodel

import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject

internal class SyncEstablishmentWithBasketCallback(
    val model: DeliveryViewModel,
) : Function1<ArrayList<EstablishmentDeliveryObject>, Unit> {

    override fun invoke(p1: ArrayList<EstablishmentDeliveryObject>) {
        p1.firstOrNull()?.let {
            model.currentEstablishmentEvent.value = it
            model.setCurrentEstab(it)
            model.loadBasket()
        }
    }
}
