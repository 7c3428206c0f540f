/*
 * Forwards a category chip tap, by its chip index, to the fragment's onCategoryItemClicked.
 */
package club.dalvevan.gorkiybar.view.delivery.catalog

internal class CatalogCategoryClickHandler(
    private val fragment: CatalogFragment
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.onCategoryItemClicked(position)
    }
}
