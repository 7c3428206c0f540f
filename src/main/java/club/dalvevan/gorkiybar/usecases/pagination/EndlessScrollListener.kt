package club.dalvevan.gorkiybar.usecases.pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when the list is scrolled within visibleThreshold rows of its end. Pages
 * are 1-based; the first page is loaded by the screen itself, and no page past totalPages is asked.
 * A page counts as arrived once the number of rows changes after the request (the loading row
 * that onLoadMore may add is counted with the request).
 */
abstract class EndlessScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val visibleThreshold: Int = 5
) : RecyclerView.OnScrollListener() {

    var totalPages = 1

    private var currentPage = STARTING_PAGE
    private var previousTotalItemCount = 0
    private var loading = true

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        if (loading && totalItemCount != previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        if (!loading && currentPage < totalPages &&
            layoutManager.findLastVisibleItemPosition() + visibleThreshold > totalItemCount
        ) {
            currentPage++
            loading = true
            onLoadMore(currentPage, totalItemCount, recyclerView)
            previousTotalItemCount = layoutManager.itemCount
        }
    }

    fun resetState() {
        currentPage = STARTING_PAGE
        previousTotalItemCount = 0
        loading = true
    }

    private companion object {
        const val STARTING_PAGE = 1
    }
}
