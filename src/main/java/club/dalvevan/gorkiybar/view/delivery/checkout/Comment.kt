/*
 * Checkout item with id 4 that pairs a configuration Section with the establishment's delivery
 * data.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout

import club.dalvevan.gorkiybar.config.pojos.general.Section
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject

class Comment(

    val section: Section,

    val establishment: EstablishmentDeliveryObject

    ) : CheckoutType(4)
