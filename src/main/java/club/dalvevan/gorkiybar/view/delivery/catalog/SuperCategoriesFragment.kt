/*
 * Extends the catalog screen for one establishment's menu. With two or more super categories, the
 * chip row switches between them and the view model rebuilds the list; with fewer, the base
 * catalog chips for categories are used. It can open an establishment passed in the arguments. It
 * also scrolls once to a category named in the arguments, first switching to the super category
 * that holds it.
 */
package club.dalvevan.gorkiybar.view.delivery.catalog

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.usecases.library.base.usecases.LocationHelper

import javax.inject.Inject

/**
 * The menu opened for an establishment: when the menu is split into super categories they take
 * the chips above the list and each shows its own categories.
 */
open class SuperCategoriesFragment : CatalogFragment() {

    @Inject
    lateinit var locationHelper: LocationHelper

    /**
     * Kept so that a visibility set before the view exists is applied in onViewCreated.
     */
    private var isUpButtonVisible = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarBinding?.toolbarBackBtn?.isVisible = isUpButtonVisible
        // MainActivity names the establishment with the second key.
        if (arguments?.containsKey(ESTABLISHMENT_KEY) != true) {
            arguments?.getParcelable<EstablishmentDeliveryObject>(ESTABLISHMENT_CATALOG_KEY)?.let { openEstablishment(it) }
        }
        viewModel.superCategories.observe(viewLifecycleOwner) { showChips() }
        viewModel.catalog.observe(viewLifecycleOwner) { scrollToArgumentCategory() }
    }

    fun initToolbar(establishment: EstablishmentDeliveryObject) {
        toolbarBinding?.toolbarTitle?.text = establishment.description.title
    }

    fun setUpButtonVisible(isVisible: Boolean) {
        isUpButtonVisible = isVisible
        toolbarBinding?.toolbarBackBtn?.isVisible = isVisible
    }

    /**
     * With more than one super category the chips choose the super category; otherwise they are
     * the categories of the list.
     */
    override fun showChips() {
        val superCategories = viewModel.superCategories.value.orEmpty()
        // For example, one super category or none falls back to the base category chips.
        if (superCategories.size < 2) return super.showChips()
        binding?.fragmentCategoriesRv?.isVisible = true
        // An unknown selection gives index -1, which is shown as the first chip.
        chipsAdapter.update(
            superCategories.map { it.description.title },
            superCategories.indexOfFirst { it.id == viewModel.selectedSuperCategoryId }.coerceAtLeast(0)
        )
    }

    override fun onCategoryItemClicked(position: Int) {
        val superCategories = viewModel.superCategories.value.orEmpty()
        if (superCategories.size < 2) return super.onCategoryItemClicked(position)
        // A position outside the list is ignored.
        superCategories.getOrNull(position)?.let { viewModel.onSuperCategorySelected(it) }
    }

    /**
     * A category named in the arguments is scrolled to once, on its super category.
     */
    private fun scrollToArgumentCategory() {
        // Only positive ids count; a missing argument reads as 0 and does nothing.
        val categoryId = arguments?.getInt(CATEGORY_ID_KEY, 0)?.takeIf { it > 0 } ?: return
        val superCategory = viewModel.superCategories.value.orEmpty()
            .firstOrNull { it.categoriesIds.orEmpty().contains(categoryId) }
        if (superCategory != null && superCategory.id != viewModel.selectedSuperCategoryId) {
            // Switching rebuilds the catalog, and the catalog observer calls this method again; on
            // that pass the ids match and the scroll happens. For example, with category 5 in
            // super category B while A is shown, the first pass selects B and the second pass
            // scrolls.
            viewModel.onSuperCategorySelected(superCategory)
            return
        }
        // Removed before scrolling so that later catalog updates do not scroll again. It is also
        // removed when the category is not in the list.
        arguments?.remove(CATEGORY_ID_KEY)
        val categories = viewModel.catalog.value.orEmpty().filterIsInstance<DataItem.Header>()
        val position = categories.indexOfFirst { it.productsCategory.id == categoryId }
        // The index counts headers only, not product rows. post delays the scroll until the
        // pending list update has run.
        if (position >= 0) binding?.fragmentCatalogRv?.post { super.onCategoryItemClicked(position) }
    }

    private companion object {
        const val ESTABLISHMENT_CATALOG_KEY = "establishmentDeliveryObjectCatalog"
    }
}
