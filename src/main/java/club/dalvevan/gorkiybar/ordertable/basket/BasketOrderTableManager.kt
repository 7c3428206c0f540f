/*
 * Keeps a map of product id to quantity in memory and mirrors it to SharedPreferences as one
 * string. The map is parsed only once, on first use, from text such as "12:2,7:1". Every change
 * goes through setQuantity or onClear, and both rewrite the whole string through save.
 */
package club.dalvevan.gorkiybar.ordertable.basket

import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The dishes the user marks in the table's menu to order from the waiter, kept on the device
 * (Constants.ORDER_TABLE_BASKET) as product id and quantity.
 */
@Singleton
class BasketOrderTableManager @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper) {

    private val quantities: MutableMap<Int, Int> by lazy {
        // Entries that do not split into exactly two parts are dropped, so an empty saved string
        // gives an empty map. A part that is not a number makes toInt throw.
        sharedPreferencesHelper.getString(Constants.ORDER_TABLE_BASKET).orEmpty()
            .split(ITEM_SEPARATOR)
            .mapNotNull { item -> item.split(QUANTITY_SEPARATOR).takeIf { it.size == 2 } }
            .associate { (id, quantity) -> id.toInt() to quantity.toInt() }
            .toMutableMap()
    }

    fun getQuantity(product: ProductResponse): Int = quantities[product.id] ?: 0

    fun onAdd(product: ProductResponse) = setQuantity(product, getQuantity(product) + 1)

    fun onRemove(product: ProductResponse) = setQuantity(product, getQuantity(product) - 1)

    /** The sum of the marked dishes among [products], at their prices. */
    fun getSum(products: List<ProductResponse>): Double = products.sumOf { it.price * getQuantity(it) }

    fun getCount(products: List<ProductResponse>): Int = products.sumOf { getQuantity(it) }

    fun onClear() {
        quantities.clear()
        save()
    }

    private fun setQuantity(product: ProductResponse, quantity: Int) {
        // A quantity of zero or less removes the entry, so onRemove on a product at 1, or at 0,
        // leaves no entry for it.
        if (quantity > 0) quantities[product.id] = quantity else quantities.remove(product.id)
        save()
    }

    private fun save() {
        sharedPreferencesHelper.save(
            Constants.ORDER_TABLE_BASKET,
            quantities.entries.joinToString(ITEM_SEPARATOR) { "${it.key}$QUANTITY_SEPARATOR${it.value}" }
        )
    }

    private companion object {
        const val ITEM_SEPARATOR = ","
        const val QUANTITY_SEPARATOR = ":"
    }
}
