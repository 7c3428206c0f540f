/*
 * Requests page n+1 through onLoadMore, then stays quiet until the adapter's item count grows. Its
 * state is currentPage, the count at the last request and a loading flag. totalPages comes from
 * the caller, and resetState must run before the list is reloaded from page 1.
 */
package club.dalvevan.gorkiybar.usecases.pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when the list is scrolled close to its end, once per page, until
 * [totalPages] are loaded. Pages count from 1; the first is loaded by the screen itself.
 */
abstract class EndlessScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val visibleThreshold: Int = 5
) : RecyclerView.OnScrollListener() {

    var totalPages = 1

    private var currentPage = 1
    private var previousTotalItemCount = 0
    private var loading = false

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        // The list grew since the last request: that page has arrived.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // E.g. with 20 items, last visible position 15 and threshold 5: 15 + 5 >= 20, so page 2 is
        // requested.
        if (!loading && currentPage < totalPages && lastVisible + visibleThreshold >= totalItemCount) {
            currentPage++
            loading = true
            previousTotalItemCount = totalItemCount
            onLoadMore(currentPage, totalItemCount, recyclerView)
        }
    }

    fun resetState() {
        currentPage = 1
        previousTotalItemCount = 0
        loading = false
    }
}
