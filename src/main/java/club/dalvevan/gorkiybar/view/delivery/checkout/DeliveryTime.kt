/*
 * Checkout item with id 1 that carries the section, the delivery establishment, its
 * DeliveryTimeAlpha and a chosen time that may be null.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout

import club.dalvevan.gorkiybar.config.pojos.general.Section
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.DeliveryTimeAlpha

data class DeliveryTime(

    val section: Section,

    var deliveryTime: String?,

    val establishmentDeliveryObject: EstablishmentDeliveryObject,

    val alphaViews: DeliveryTimeAlpha

    ) : CheckoutType(1)
