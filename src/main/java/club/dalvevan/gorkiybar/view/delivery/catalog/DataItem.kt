/*
 * Wraps either a catalog product or a category header, so one list can hold both kinds of row.
 */
package club.dalvevan.gorkiybar.view.delivery.catalog

import club.dalvevan.gorkiybar.models.ProductsCategory
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse

sealed class DataItem {
    data class ProductItem(val product: ProductResponse) : DataItem()
    data class Header(val productsCategory: ProductsCategory) : DataItem()
}
