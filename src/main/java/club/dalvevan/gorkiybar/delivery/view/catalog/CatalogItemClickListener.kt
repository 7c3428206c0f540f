package club.dalvevan.gorkiybar.delivery.view.catalog

import club.dalvevan.gorkiybar.models.ProductData

/**
 * Callbacks for taps on a catalog product or a category.
 */
interface CatalogItemClickListener {

    fun onCatalogItemClicked(position: Int, catalogItem: ProductData)

    fun onCategoryItemClicked(position: Int)

}
