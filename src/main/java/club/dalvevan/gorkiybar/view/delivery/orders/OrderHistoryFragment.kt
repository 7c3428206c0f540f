/*
 * Reuses the order list from OrdersFragment for the history tab, taking the toolbar title from the
 * HISTORY entry of the injected page config.
 */
package club.dalvevan.gorkiybar.view.delivery.orders

import android.view.View

import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.NavTabsType
import club.dalvevan.gorkiybar.config.navigation.getTitleByNavItemType
import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig

import javax.inject.Inject

class OrderHistoryFragment : OrdersFragment() {
    @Inject
    lateinit var generalConfig: GeneralConfig

    override fun animateAsBottomNavChild() = true

    override fun setupToolbar(view: View) {
        // This reads generalConfig, so injection must have happened before setupToolbar is called,
        // because reading an unset lateinit throws.
        val config = generalConfig.pages.findTab(NavTabsType.HISTORY)
        val title = view.context.getTitleByNavItemType(config)
        val toolbar = view.findViewById<View>(R.id.fragment_delivery_orders_toolbar)!!
        initToolbar(appContext, toolbar, title, false, false)
    }

}
