/*
 * Called by CategoryAdapter after a tapped category row becomes the current one.
 */
package club.dalvevan.gorkiybar.delivery.view.catalog

import club.dalvevan.gorkiybar.models.ProductsCategory

interface OnCategoryClickListener {
    fun onClicked(position: Int, prevPosition: Int, category: ProductsCategory)
}
