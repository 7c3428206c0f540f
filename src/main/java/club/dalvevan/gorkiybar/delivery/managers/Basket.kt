package club.dalvevan.gorkiybar.delivery.managers

import club.dalvevan.gorkiybar.delivery.model.BasketItem
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Basket @Inject constructor() {

    var currentBasketList = ArrayList<BasketItem>()

    /**
     * The restaurant of the first item stands for the whole basket; -1 means the basket is empty.
     */
    val establisgmentId: Int
        get() = with(currentBasketList) {
            if(!currentBasketList.isEmpty()) {
                this.first().restaurantId
            } else {
                -1
            }
        }

    fun isEmpty() = currentBasketList.isEmpty()


    fun addItem(basketItem: BasketItem) {
        currentBasketList.add(basketItem)
    }

    fun updateItem(basketItem: BasketItem) {
        val item = searchForItemInBasket(basketItem)
        item?.also { cacheItem ->
            currentBasketList[currentBasketList.indexOf(cacheItem)] = basketItem
        }
    }

    fun deleteItem(basketItem: BasketItem) {
        val item = searchForItemInBasket(basketItem)
        if(item != null) {
            // Removes by equality with the argument, not the matched item, so a match found only
            // by clientId may remove nothing.
            currentBasketList.remove(basketItem)
        }
    }

    fun clear() = currentBasketList.clear()

    fun getSum(): Double {
        var sum = 0.0
        currentBasketList.forEach { item -> sum += item.getFullPrice() }

        // Rounds to two decimals; locales with a decimal comma are normalised before parsing, e.g.
        // "12,35" becomes 12.35.
        val result = String.format("%.2f", sum)
        return result.replace(",", ".").toDouble()
    }

    fun searchForItemInBasket(basketItem: BasketItem): BasketItem? {
        return currentBasketList.find { item ->
            item.clientId == basketItem.clientId || (item.compareTo(basketItem) && !(basketItem.id != null && basketItem.id != item.id))
        }
    }

}
