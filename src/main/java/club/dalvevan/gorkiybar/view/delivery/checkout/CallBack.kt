package club.dalvevan.gorkiybar.view.delivery.checkout

import club.dalvevan.gorkiybar.config.pojos.general.Section
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject

/**
 * The call-back row: whether the establishment should call before preparing the order.
 */
class CallBack(

    val section: Section?,

    val establishment: EstablishmentDeliveryObject

) : CheckoutType(5)
