package club.dalvevan.gorkiybar.viewmodel

import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse
import club.dalvevan.gorkiybar.models.ProductsCategory

/**
 * Row type for a list that mixes product entries with category headers.
 */
sealed class DataItem {
    data class ProductItem(val product: ProductResponse) : DataItem()
    data class Header(val productsCategory: ProductsCategory) : DataItem()
}
