/*
 * Builds its layout in code: a TabLayout above a ViewPager2 that takes the remaining height.
 * TabLayoutMediator ties the two pages to the tabs. Subclasses swap the first page through
 * createOrdersPage.
 */
package club.dalvevan.gorkiybar.view.delivery.historyorders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.view.delivery.historyorders.transactions.TransactionsFragment
import club.dalvevan.gorkiybar.view.delivery.orders.OrdersFragment
import club.dalvevan.gorkiybar.view.fragments.BaseNavigableFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Order history when transactions are shown too: the orders on the first page, the bonus card
 * transactions on the second. The arguments (order_id) go on to the orders page.
 */
open class OrdersViewPagerFragment : BaseNavigableFragment() {

    /**
     * Supplies the first page. This fragment's own arguments are copied onto whatever it returns.
     */
    protected open fun createOrdersPage(): Fragment = OrdersFragment()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val tabs = TabLayout(inflater.context)
        val pager = ViewPager2(inflater.context).apply {
            // ViewPager2 needs a view id to save and restore its state, and no XML provides one
            // here.
            id = View.generateViewId()
            adapter = object : FragmentStateAdapter(this@OrdersViewPagerFragment) {
                override fun getItemCount() = 2

                // Position 0 is the orders page and 1 is the transactions page. Any other position
                // would also give TransactionsFragment, but getItemCount keeps positions to 0 and
                // 1.
                override fun createFragment(position: Int): Fragment =
                    if (position == 0) createOrdersPage().apply { arguments = this@OrdersViewPagerFragment.arguments }
                    else TransactionsFragment()
            }
        }
        TabLayoutMediator(tabs, pager) { tab, position ->
            tab.setText(if (position == 0) R.string.orders_tab else R.string.transactions_tab)
        }.attach()
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs)
            // Height 0 with weight 1 makes the pager fill whatever space the tabs leave.
            addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }
}
