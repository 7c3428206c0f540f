/*
 * Two values naming the screens a basket bar can appear on.
 */
package club.dalvevan.gorkiybar.view.delivery

/**
 * Where the basket bar is shown: the catalog shows the item count and delivery cost, the
 * establishments list the establishment name and item count.
 */
enum class BasketType {
    CATALOG, ESTABLISHMENTS
}
