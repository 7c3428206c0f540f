/*
 * Each action is a singleton object of a sealed class, so a when over them needs no else branch
 * and matches by identity.
 */
package club.dalvevan.gorkiybar.ui.uimodel.establishment

/**
 * The actions of the establishment details screen.
 */
sealed class EstablishmentDetailsItem {
    object MenuItem : EstablishmentDetailsItem()
    object BookingItem : EstablishmentDetailsItem()
    object RateItem : EstablishmentDetailsItem()
    object CallItem : EstablishmentDetailsItem()
    object SiteItem : EstablishmentDetailsItem()
    object InstagramItem : EstablishmentDetailsItem()
    object FacebookItem : EstablishmentDetailsItem()
    object TikTokItem : EstablishmentDetailsItem()
}
