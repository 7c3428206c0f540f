/*
 * Makes the first establishment of a loaded list current in the view model, clears the loading
 * flag and forwards that establishment to callback.
 */
package club.dalvevan.gorkiybar.viewmodel

import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject

/**
 * Sets the currentEstablishmentEvent live data object
 * Calls the [callback] function with the first [EstablishmentDeliveryObject] of the list
 */
internal class SetCurrentEstablishmentListCallback(
    val model: DeliveryViewModel,
    val callback: (EstablishmentDeliveryObject) -> Unit,
) : Function1<ArrayList<EstablishmentDeliveryObject>, Unit> {

    override fun invoke(p1: ArrayList<EstablishmentDeliveryObject>) {
        // An empty list changes nothing and skips callback.
        p1.firstOrNull()?.let {
            model.setCurrentEstab(it)
            // Keeps the loaded cutlery categories when the same establishment id is reloaded; this
            // must run before the live value is replaced.
            model.currentEstablishmentEvent.value?.let { currentEstablishment ->
                if (currentEstablishment.id == it.id)
                    it.cutleryCategories = model.currentEstablishmentEvent.value?.cutleryCategories
            }
            model.currentEstablishmentEvent.value = it
            model.isLoading().postValue(false)
            callback(it)
        }
    }
}
