/*
 * Function object that returns the fragment it was built with.
 */
package club.dalvevan.gorkiybar.view.delivery.catalog

import androidx.fragment.app.Fragment

class CatalogFragmentViewModelsFragment(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke() = fragment
}
