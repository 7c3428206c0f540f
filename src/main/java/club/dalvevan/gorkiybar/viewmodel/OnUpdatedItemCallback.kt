/*
 * Ignores each updated basket item it receives; invoking it changes nothing.
 */
package club.dalvevan.gorkiybar.viewmodel

import club.dalvevan.gorkiybar.models.basket.BasketItem

internal object OnUpdatedItemCallback : Function1<BasketItem, Unit> {
    override fun invoke(p1: BasketItem) {
    }
}
