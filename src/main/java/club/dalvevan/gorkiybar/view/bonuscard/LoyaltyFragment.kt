/*
 * Builds the loyalty screen in code: a toolbar from ToolbarBinding, then a scrolling vertical list
 * of rows made from the description text. Each non-blank line of that text becomes one row with an
 * info icon.
 */
package club.dalvevan.gorkiybar.view.bonuscard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.ItemInformationLoyaltyBinding
import club.dalvevan.gorkiybar.databinding.ToolbarBinding
import club.dalvevan.gorkiybar.model.network.dtos.Description
import club.dalvevan.gorkiybar.view.fragments.Toolbar

/**
 * The loyalty rules (argument "description"): its title in the toolbar, one row per paragraph.
 */
class LoyaltyFragment : Fragment(), Toolbar {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // If the bundle lacks "description", the title is null and no rows are added, though
        // requireArguments still needs a bundle.
        val description = requireArguments().getParcelable<Description>("description")
        val toolbar = ToolbarBinding.inflate(inflater, container, false)
        initToolbar(toolbarView = toolbar, fragmentTitle = description?.title, canBack = true)
        val rows = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        // Blank lines are dropped, so "A\n\nB" gives two rows, not three.
        val paragraphs = description?.description.orEmpty().split('\n').filter { it.isNotBlank() }
        paragraphs.forEachIndexed { index, paragraph ->
            ItemInformationLoyaltyBinding.inflate(inflater, rows, true).apply {
                ivInformationBonusLoyalty.setImageResource(R.drawable.ic_info)
                tvInformationBonusLoyalty.text = paragraph.trim()
                // Only the final row hides its border.
                if (index == paragraphs.lastIndex) viewLoyaltyBorder.visibility = View.GONE
            }
        }
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar.root)
            // The scroll view holds only the rows, so the toolbar stays above them.
            addView(NestedScrollView(context).apply { addView(rows) })
        }
    }
}
