/*
 * Adds a left offset to every item of a RecyclerView except the one at adapter position 0.
 */
package club.dalvevan.gorkiybar.usecases.library.customviews.profile

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space of [spaceDp] between the items of a horizontal list, none before the first.
 */
class MarginHorizontalItemDecoration(private val spaceDp: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            // Scaled by the system density, e.g. 8 dp at density 3 gives 24 px.
            outRect.left = (spaceDp * Resources.getSystem().displayMetrics.density).toInt()
        }
    }
}
