/*
 * Gives every item the same spacing on all sides, converted from dp on each call.
 */
package club.dalvevan.gorkiybar.usecases.library.customviews

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * [spaceDp] around the items of a list, not doubled between them.
 */
class MarginItemDecoration(private val spaceDp: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Converts dp to pixels and truncates, e.g. 8 dp at density 2.75 gives 22 px.
        val space = (spaceDp * view.resources.displayMetrics.density).toInt()
        // Only the first item gets a top gap; the others rely on the bottom gap of the item before
        // them.
        if (parent.getChildAdapterPosition(view) == 0) outRect.top = space
        outRect.left = space
        outRect.right = space
        outRect.bottom = space
    }
}
