/*
 * Forwards a loaded establishment to callback, falling back to the establishment captured at
 * construction when the load yields null, so callback always receives a non-null establishment.
 */
package club.dalvevan.gorkiybar.viewmodel

import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import kotlinx.coroutines.CoroutineScope

/**
 * Передает в [callback] загруженное заведение, а если его нет - исходное [estab]
 *
 */
internal class SyncWithEstabInnerCallback(
    val scope: CoroutineScope,
    val callback: (EstablishmentDeliveryObject?) -> Unit,
    val estab: EstablishmentDeliveryObject,
) : Function1<EstablishmentDeliveryObject?, Unit> {

    override fun invoke(p1: EstablishmentDeliveryObject?) {
        if (p1 != null) {
            callback(p1)
        } else {
            callback(estab)
        }
    }
}
