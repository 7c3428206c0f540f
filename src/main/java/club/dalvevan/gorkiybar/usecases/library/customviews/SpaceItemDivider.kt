/*
 * Adds a fixed gap below every item except the last.
 */
package club.dalvevan.gorkiybar.usecases.library.customviews

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.R

/**
 * Empty space between the items of a list, none after the last.
 */
class SpaceItemDivider : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // The last item and views with no adapter position get no gap.
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            // The gap's size comes from the default_small_padding dimension.
            outRect.bottom = view.resources.getDimensionPixelSize(R.dimen.default_small_padding)
        }
    }
}
