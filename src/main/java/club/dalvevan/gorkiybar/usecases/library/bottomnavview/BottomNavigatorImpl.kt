/*
 * Builds the bottom bar's menu from Params.configList and links it to the NavController. From then
 * on, tab taps and the current destination stay in step through the navigation library. Showing
 * and hiding always switch the bar and the placeholder view together, looked up by id in the
 * activity. attachBottomNavigation ends by showing the bar, so call hideNavView after it when a
 * screen starts hidden.
 */
package club.dalvevan.gorkiybar.usecases.library.bottomnavview

import android.app.Activity
import android.view.Menu
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.ui.setupWithNavController
import club.dalvevan.gorkiybar.usecases.library.base.interfaces.INavigator
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Drives the activity's bottom navigation bar: its tabs come from the configuration, and hiding it
 * also hides the view that keeps its place under the content.
 */
abstract class BottomNavigatorImpl(
    private val activity: Activity,
    private val params: Params
) : INavigator {

    /**
     * View ids from the activity layout and the ordered tab list used to fill the menu.
     */
    data class Params(
        val hostId: Int,
        val bottomNavViewId: Int,
        val fakeViewId: Int,
        val configList: List<BottomNavItemData>
    )

    /**
     * The bar takes as many configured tabs as it can hold, in their order.
     */
    override fun attachBottomNavigation(navController: NavController, navView: BottomNavigationView) {
        /**
         * The menu is cleared first, so attaching again replaces the tabs instead of adding
         * duplicates.
         */
        navView.menu.clear()
        /**
         * Each menu item's id is the tab's destination id; setupWithNavController matches items to
         * destinations by that id. Tabs past maxItemCount are dropped because the bar throws when
         * it holds more.
         */
        params.configList.take(navView.maxItemCount).forEachIndexed { index, item ->
            navView.menu.add(Menu.NONE, item.menuNavFragmentId, index, item.title).setIcon(item.iconRes)
        }
        /**
         * Must come after the menu is filled, since it links the items that exist at that moment.
         */
        navView.setupWithNavController(navController)
        showNavView()
    }

    override fun hideNavView() = setNavViewVisibility(View.GONE)

    override fun showNavView() = setNavViewVisibility(View.VISIBLE)

    private fun setNavViewVisibility(visibility: Int) {
        // A view missing from the layout is skipped without error.
        activity.findViewById<View>(params.bottomNavViewId)?.visibility = visibility
        activity.findViewById<View>(params.fakeViewId)?.visibility = visibility
    }
}
