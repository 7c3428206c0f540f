/*
 * Hosts the menu and the checkout of a table order behind two tabs, showing one child fragment at
 * a time in mainOrderTableContainer. The starting tab comes from saved state, then from the
 * arguments, and otherwise is the menu; after that, each tab selection replaces the child.
 * Children report their loading through setLoading.
 */
package club.dalvevan.gorkiybar.ordertable.general.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.FragmentMainOrderTableBinding
import club.dalvevan.gorkiybar.ordertable.checkout.CheckoutOrderTableFragment
import club.dalvevan.gorkiybar.ordertable.general.catalog.CatalogOrderTableFragment
import com.google.android.material.tabs.TabLayout

/**
 * The table's menu and the checkout of the chosen order, as two tabs; the argument currentFragment
 * names the tab to open (Constants.MENU_ORDER_TABLE_TAB or CHECKOUT_ORDER_TABLE_TAB). The tabs
 * show their loading here.
 */
class MainOrderTableFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView.
     */
    private var binding: FragmentMainOrderTableBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMainOrderTableBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabs = binding?.mainOrderTableTabs ?: return
        tabs.addTab(tabs.newTab().setText(R.string.order_table_tab_menu))
        tabs.addTab(tabs.newTab().setText(R.string.order_table_tab_checkout))
        // Saved state wins over the arguments, so a recreated screen reopens the tab the user was
        // on.
        val current = savedInstanceState?.getInt(CURRENT_FRAGMENT)
            ?: arguments?.getInt(CURRENT_FRAGMENT)
            ?: Constants.MENU_ORDER_TABLE_TAB
        // The tab is selected before the listener is attached, so this selection does not replace
        // the child a second time.
        tabs.getTabAt(current)?.select()
        // After recreation the fragment manager restores the child itself, so a new child is made
        // only when the container is empty.
        if (childFragmentManager.findFragmentById(R.id.mainOrderTableContainer) == null) showTab(current)
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.let { outState.putInt(CURRENT_FRAGMENT, it.mainOrderTableTabs.selectedTabPosition) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun setLoading(isLoading: Boolean) {
        binding?.mainOrderTableProgress?.isVisible = isLoading
    }

    private fun showTab(position: Int) {
        // Clears any progress that the replaced child may have left showing.
        setLoading(false)
        // Any position other than the checkout tab opens the menu.
        val fragment = if (position == Constants.CHECKOUT_ORDER_TABLE_TAB) CheckoutOrderTableFragment() else CatalogOrderTableFragment()
        childFragmentManager.beginTransaction().replace(R.id.mainOrderTableContainer, fragment).commit()
    }

    private companion object {
        const val CURRENT_FRAGMENT = "currentFragment"
    }
}
