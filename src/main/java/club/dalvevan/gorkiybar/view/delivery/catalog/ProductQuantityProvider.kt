/*
 * Lets the catalog adapter ask for a product's basket quantity by forwarding each lookup to the
 * fragment, which reads it from BasketManager.
 */
package club.dalvevan.gorkiybar.view.delivery.catalog

import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse

internal class ProductQuantityProvider(
    private val fragment: CatalogFragment
) : (ProductResponse) -> Int {
    override fun invoke(product: ProductResponse): Int {
        return fragment.getQuantityProduct(product = product)
    }
}
