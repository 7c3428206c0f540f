package club.dalvevan.gorkiybar.view.delivery.checkout

import club.dalvevan.gorkiybar.config.pojos.general.Section
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.view.delivery.checkout.promo.PromoState

/**
 * The promo code row; a new promoState is set by copying the row.
 */
data class PromoCode(

    val section: Section?,

    val establishment: EstablishmentDeliveryObject,

    val promoState: PromoState

) : CheckoutType(6)
