package club.dalvevan.gorkiybar.delivery.managers

import club.dalvevan.gorkiybar.models.basket.BasketItem
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Singleton

@Singleton
class Basket @Inject constructor() {

    val currentBasketList = MutableStateFlow(ArrayList<BasketItem>())

    /**
     * The restaurant of the first item stands for the whole basket; -1 means the basket is empty.
     */
    val establisgmentId: Int
        get() = with(currentBasketList.value) {
            if(!isEmpty()) {
                this.first().restaurantId
            } else {
                -1
            }
        }

    fun isEmpty() = currentBasketList.value.isEmpty()


    fun addItem(basketItem: BasketItem) {
        currentBasketList.value.add(basketItem)
    }

    fun updateItem(basketItem: BasketItem) {
        val item = searchForItemInBasket(basketItem)
        item?.also { cacheItem ->
            currentBasketList.value[currentBasketList.value.indexOf(cacheItem)] = basketItem
        }
    }

    fun deleteItem(basketItem: BasketItem) {
        val item = searchForItemInBasket(basketItem)
        if(item != null) {
            // Removes by equality with the argument, not the matched item, so a match found only
            // by clientId may remove nothing.
            currentBasketList.value.remove(basketItem)
        }
    }

    fun clear() = currentBasketList.value.clear()

    fun getSum(withoutSale: Boolean = false): Double {
        var sum = 0.0
        currentBasketList.value.forEach { item -> sum += item.getFullPrice(withoutSale = withoutSale) }

        // Rounds to two decimals, written with the root locale's digits and point whatever the
        // device's locale, so the text parses back, e.g. 12.345 gives "12.35".
        val result = String.format(Locale.ROOT, "%.2f", sum)
        return result.replace(",", ".").toDouble()
    }

    fun searchForItemInBasket(basketItem: BasketItem): BasketItem? {
        return currentBasketList.value.find { item ->
            item.clientId == basketItem.clientId || (item.compareTo(basketItem) && !(basketItem.id != null && basketItem.id != item.id))
        }
    }

}
