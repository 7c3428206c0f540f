/*
 * Callbacks the basket adapter raises for row taps, quantity changes, and delete requests made by
 * stepping the quantity below 1.
 */
package club.dalvevan.gorkiybar.delivery.view.basket

import club.dalvevan.gorkiybar.models.basket.BasketItem
import club.dalvevan.gorkiybar.usecases.library.customviews.incrdecrview.IIncrDecrView

interface BasketItemListener {
    fun onBasketItemClicked(position: Int, basketItem: BasketItem)
    fun onQuantityChagned(quantity: Int, basketItem: BasketItem)
    fun onBasketItemDelete(basketItem: BasketItem, incrDecr: IIncrDecrView)
}
