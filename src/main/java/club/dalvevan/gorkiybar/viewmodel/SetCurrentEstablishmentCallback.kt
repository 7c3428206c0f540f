/*
 * Receives the chosen delivery establishment and ignores it; invoking it has no effect.
 */
package club.dalvevan.gorkiybar.viewmodel

import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject

internal object SetCurrentEstablishmentCallback : Function1<EstablishmentDeliveryObject, Unit> {
    override fun invoke(p1: EstablishmentDeliveryObject) {
    }
}
