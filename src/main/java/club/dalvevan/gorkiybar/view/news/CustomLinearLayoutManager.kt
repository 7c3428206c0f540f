/*
 * Changes only smooth scrolling: the target item lands at the top of the list.
 */
package club.dalvevan.gorkiybar.view.news

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * A vertical list whose smoothScrollToPosition brings the item to the top of the list.
 */
class CustomLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            // SNAP_TO_START aligns the item's top edge with the list's top, instead of scrolling
            // only until the item is visible.
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
