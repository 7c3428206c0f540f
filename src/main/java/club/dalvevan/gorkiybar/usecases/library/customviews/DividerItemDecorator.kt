/*
 * getItemOffsets reserves room for the divider's intrinsic height above or below each item, and
 * onDraw paints the drawable into that same room. The two methods must use the same position
 * rules, or dividers will overlap items or leave empty gaps.
 */
package club.dalvevan.gorkiybar.usecases.library.customviews

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A [divider] between the items of a vertical list, and optionally above the first and below the
 * last.
 */
class DividerItemDecorator(
    private val divider: Drawable,
    private val showFirstDivider: Boolean,
    private val showLastDivider: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // NO_POSITION comes back for views whose adapter position is unknown, such as items being
        // removed; those get no space.
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (position == 0 && showFirstDivider) outRect.top = divider.intrinsicHeight
        // With 5 items, positions 0 to 3 always get a divider below them; position 4 gets one only
        // when showLastDivider is set.
        if (position < state.itemCount - 1 || showLastDivider) outRect.bottom = divider.intrinsicHeight
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Dividers span the list's width inside its horizontal padding.
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            // Children of a RecyclerView carry RecyclerView.LayoutParams, so the margins can be
            // read here.
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (position == 0 && showFirstDivider) {
                // Drawn just above the first item's top margin, in the space that getItemOffsets
                // reserved.
                val bottom = child.top - params.topMargin
                divider.setBounds(left, bottom - divider.intrinsicHeight, right, bottom)
                divider.draw(canvas)
            }
            if (position < state.itemCount - 1 || showLastDivider) {
                // Drawn just below the item's bottom margin, matching the bottom offset.
                val top = child.bottom + params.bottomMargin
                divider.setBounds(left, top, right, top + divider.intrinsicHeight)
                divider.draw(canvas)
            }
        }
    }
}
