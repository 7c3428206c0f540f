/*
 * Row models for a list of ways to receive an order. Type and Pickup rows each carry a
 * DeliveryServiceType. Each Bottom variant carries only what its detail block needs: the
 * ReceiveMethod with GeneralConfig, the config alone, or a nullable typeId.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.servicetypes.holders.servicetype

import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import club.dalvevan.gorkiybar.models.DeliveryServiceType
import club.dalvevan.gorkiybar.view.delivery.checkout.ReceiveMethod

/**
 * Rows of the receive method block: one per service type, then the details of the chosen one.
 */
sealed class ServiceTypeItem {
    data class Type(val type: DeliveryServiceType) : ServiceTypeItem()
    data class Pickup(val type: DeliveryServiceType) : ServiceTypeItem()
    data class DeliveryBottom(val model: ReceiveMethod, val generalConfig: GeneralConfig) : ServiceTypeItem()
    data class PickupBottom(val generalConfig: GeneralConfig) : ServiceTypeItem()
    data class NovaPostBottom(val typeId: Int?) : ServiceTypeItem()
    object DriveInBottom : ServiceTypeItem()
    object RoomBottom : ServiceTypeItem()
}
