/*
 * Called with the tapped establishment and whether it is the current one, so a screen can handle
 * the current establishment separately.
 */
package club.dalvevan.gorkiybar.view.establishment

import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject

interface EstablishmentClickListener {
    fun onEstablishmentClicked(establishmentDelivery: EstablishmentDeliveryObject, isCurrent: Boolean)
}
