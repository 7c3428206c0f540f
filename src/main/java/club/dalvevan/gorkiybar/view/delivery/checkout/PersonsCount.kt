package club.dalvevan.gorkiybar.view.delivery.checkout

import club.dalvevan.gorkiybar.config.pojos.general.Section
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject

/**
 * The persons count row: how many people the cutlery is for.
 */
class PersonsCount(

    val section: Section?,

    val establishment: EstablishmentDeliveryObject

) : CheckoutType(7)
