/*
 * Tracks one extra row after the items, either loading or error but never both, and sends the
 * matching RecyclerView notifications. The positions assume the subclass's itemCount counts that
 * extra row while isLoading or isError is set. That is why each flag changes before its
 * notification.
 */
package club.dalvevan.gorkiybar.usecases.pagination

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.databinding.LoadingProgressbarBinding
import club.dalvevan.gorkiybar.databinding.LocalErrorBinding
import club.dalvevan.gorkiybar.usecases.library.base.usecases.Event
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceError

/**
 * A list loaded page by page, with one row after the items while the next page loads or after it
 * failed. Subclasses show that row with [LoadingVH] or [ErrorVH] for the view types [LOADING] and
 * [ERROR].
 */
abstract class PaginationRecyclerViewAdapter<T>(
    context: Context,
    itemsCount: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var isLoading = false
        private set

    var isError = false
        private set

    /** The failure of the last page request, while the error row shows. */
    var error: DataSourceError? = null
        private set

    fun addLoading() {
        if (isLoading) return
        // An error row is removed first, with its own notification, before the loading row is
        // inserted.
        if (isError) removeError()
        isLoading = true
        notifyItemInserted(itemCount - 1)
    }

    fun removeLoading() {
        if (!isLoading) return
        isLoading = false
        // The flag is already off, so itemCount is the old last position, e.g. 10 items plus
        // loading: 11 before, 10 after, and row 10 is removed.
        notifyItemRemoved(itemCount)
    }

    fun addError(error: Event<DataSourceError>) {
        removeLoading()
        this.error = error.peekContent()
        if (isError) {
            // A second failure redraws the existing error row in place instead of adding another.
            notifyItemChanged(itemCount - 1)
        } else {
            isError = true
            notifyItemInserted(itemCount - 1)
        }
    }

    /**
     * The page arrived: the loading or error row goes.
     */
    fun onLoaded() {
        removeLoading()
        removeError()
    }

    private fun removeError() {
        if (!isError) return
        isError = false
        error = null
        notifyItemRemoved(itemCount)
    }

    class LoadingVH(binding: LoadingProgressbarBinding) : RecyclerView.ViewHolder(binding.root)

    class ErrorVH(binding: LocalErrorBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val LOADING = 100
        const val ERROR = 101
    }
}
