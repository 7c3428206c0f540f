/*
 * Checkout item with id 2 that holds a Section and the establishment's delivery object.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout

import club.dalvevan.gorkiybar.config.pojos.general.Section
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject

class Cutlery(

    val section: Section,

    val establishmentDeliveryObject: EstablishmentDeliveryObject

) : CheckoutType(2)
