/*
 * Supplies the ViewModelStore of the owner held in a Lazy, resolving that owner on first call.
 */
package club.dalvevan.gorkiybar.view.delivery.catalog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class CatalogFragmentViewModelStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
