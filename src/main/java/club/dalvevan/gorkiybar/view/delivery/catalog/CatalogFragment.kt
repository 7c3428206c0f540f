package club.dalvevan.gorkiybar.view.delivery.catalog

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.smoothSnapToPosition(
    position: Int,
    snapMode: Int = LinearSmoothScroller.SNAP_TO_START
) {
    // Snap preference applies to both axes, so the target item aligns by snapMode whatever the
    // orientation.
    val smoothScroller = object : LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference(): Int = snapMode
        override fun getVerticalSnapPreference(): Int = snapMode
    }
    smoothScroller.targetPosition = position

    // Does nothing if no layout manager is attached.
    layoutManager?.startSmoothScroll(smoothScroller)
}

fun RecyclerView.update() {
    // Scrolling one pixel and back leaves the position unchanged but triggers scroll handling.
    smoothScrollBy(1, 1)
    smoothScrollBy(-1, -1)
}
