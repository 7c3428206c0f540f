/*
 * Uses the same two tabs as its parent, with OrderHistoryFragment as the first page, and animates
 * as a bottom navigation child.
 */
package club.dalvevan.gorkiybar.view.delivery.historyorders

import club.dalvevan.gorkiybar.view.delivery.orders.OrderHistoryFragment

/**
 * The same pages as the root screen of the HISTORY tab, titled after the tab.
 */
class OrdersViewPagerNavFragment : OrdersViewPagerFragment() {

    override fun animateAsBottomNavChild() = true

    override fun createOrdersPage() = OrderHistoryFragment()
}
