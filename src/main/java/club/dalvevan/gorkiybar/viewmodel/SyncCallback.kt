package club.dalvevan.gorkiybar.viewmodel

import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject

/**
 * Empty callback used when syncing without a result handler
 *
 */
internal object SyncCallback : Function1<EstablishmentDeliveryObject?, Unit> {
    /**
     * Ignores the result, including null.
     */
    override fun invoke(p1: EstablishmentDeliveryObject?) {
    }
}
