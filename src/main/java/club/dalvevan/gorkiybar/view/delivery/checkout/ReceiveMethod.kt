package club.dalvevan.gorkiybar.view.delivery.checkout

import club.dalvevan.gorkiybar.config.pojos.general.Section
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject

/**
 * The receive method row: the service types of the establishment. Without a section the row keeps its defaults.
 */
class ReceiveMethod(

    val section: Section?,

    val establishment: EstablishmentDeliveryObject

) : CheckoutType(0)
