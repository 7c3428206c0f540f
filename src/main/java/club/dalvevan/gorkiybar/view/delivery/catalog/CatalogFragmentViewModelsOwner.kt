/*
 * Function object that calls the given producer on each invocation to get the ViewModelStoreOwner.
 */
package club.dalvevan.gorkiybar.view.delivery.catalog

import androidx.lifecycle.ViewModelStoreOwner

class CatalogFragmentViewModelsOwner(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
