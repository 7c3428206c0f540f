/*
 * Adapts a plain function to a LiveData Observer, calling it with each changed value.
 */
package club.dalvevan.gorkiybar.view.delivery.catalog

import androidx.lifecycle.Observer

private class CatalogObserver<T : Any>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        function.invoke(t)
    }
}
