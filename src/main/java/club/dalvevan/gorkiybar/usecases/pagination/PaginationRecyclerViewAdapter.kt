package club.dalvevan.gorkiybar.usecases.pagination

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter of a paged list that shows one trailing row while the next page loads or after it
 * failed (error keeps what failed). Subclasses count that row in getItemCount() while isLoading
 * or isError is set. initialItemsCount is the size of the list the adapter starts with.
 */
abstract class PaginationRecyclerViewAdapter<T>(
    val context: Context,
    val initialItemsCount: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var isLoading = false
        private set

    var isError = false
        private set

    var error: Any? = null
        private set

    fun addLoading() {
        if (isLoading) return
        removeError()
        isLoading = true
        notifyItemInserted(itemCount - 1)
    }

    fun removeLoading() {
        if (!isLoading) return
        val position = itemCount - 1
        isLoading = false
        notifyItemRemoved(position)
    }

    fun addError(error: Any?) {
        removeLoading()
        this.error = error
        if (isError) {
            notifyItemChanged(itemCount - 1)
        } else {
            isError = true
            notifyItemInserted(itemCount - 1)
        }
    }

    /**
     * A page arrived: the trailing row goes away before the page's items are added.
     */
    fun onLoaded() {
        removeLoading()
        removeError()
    }

    private fun removeError() {
        if (!isError) return
        val position = itemCount - 1
        isError = false
        error = null
        notifyItemRemoved(position)
    }
}
