package club.dalvevan.gorkiybar.view.news

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical list manager without predictive item animations, so rows inserted and removed while
 * pages load do not run into stale positions.
 */
class CustomLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
