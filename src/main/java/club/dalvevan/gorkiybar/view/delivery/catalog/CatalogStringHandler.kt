/*
 * A function object that accepts a string and does nothing with it.
 */
package club.dalvevan.gorkiybar.view.delivery.catalog

private object CatalogStringHandler : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
