/*
 * Looks up the establishment whose id matches the view model's establisgmentId and loads its full
 * data, passing the result, or the matched entry if loading yields nothing, to callback.
 */
package club.dalvevan.gorkiybar.viewmodel

import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import kotlinx.coroutines.CoroutineScope

/**
 * Находим в списке заведение с текущим id и загружаем его данные
 *
 */
internal class SyncWithEstabListCallback(
    val callback: (EstablishmentDeliveryObject?) -> Unit,
    val model: DeliveryViewModel,
    val scope: CoroutineScope,
) : Function1<ArrayList<EstablishmentDeliveryObject>, Unit> {

    override fun invoke(p1: ArrayList<EstablishmentDeliveryObject>) {
        val estab: EstablishmentDeliveryObject? = p1.find {
            it.id == model.establisgmentId
        }

        // Only the first match is used; with none, callback gets null and no load starts.
        if (estab != null) {
            model.loadEstablishmentData(estab = estab, callback = SyncWithEstabInnerCallback(scope = scope, callback = callback, estab = estab))
        } else {
            callback(null)
        }
    }
}
