/*
 * Eleven fixed tab kinds; their names are the only values this type allows.
 */
package club.dalvevan.gorkiybar.config

/**
 * The kinds of bottom navigation tabs the configuration can list.
 */
enum class NavTabsType {
    NEWS, ESTABLISHMENTS, GUEST_CARD, HISTORY, MORE, DELIVERY, DELIVERY_LINK, MENU, MONEYBOX, MAIN, ESTABLISHMENT
}
