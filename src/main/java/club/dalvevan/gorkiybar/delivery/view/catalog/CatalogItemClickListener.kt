/*
 * Callbacks for a tapped catalog product with its position, and for a tapped category position.
 */
package club.dalvevan.gorkiybar.delivery.view.catalog

import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse

interface CatalogItemClickListener {

    fun onCatalogItemClicked(position: Int, catalogItem: ProductResponse)

    fun onCategoryItemClicked(position: Int)

}
