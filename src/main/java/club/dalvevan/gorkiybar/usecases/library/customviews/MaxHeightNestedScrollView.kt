/*
 * Caps the view's measured height, then lets NestedScrollView scroll whatever does not fit.
 */
package club.dalvevan.gorkiybar.usecases.library.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * Grows with its content up to [maxHeight] pixels, then scrolls; 0 means no limit.
 */
class MaxHeightNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {

    var maxHeight = 0
        set(value) {
            field = value
            // A new limit takes effect only after a new measure, so a layout pass is requested.
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Replaces the parent's height spec with AT_MOST maxHeight: with a limit of 600 px, 400 px
        // of content measures 400, while 900 px measures 600 and scrolls.
        val heightSpec = if (maxHeight > 0) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
