/*
 * Contract for wiring a bottom navigation view to a NavController and for hiding or showing that
 * view.
 */
package club.dalvevan.gorkiybar.usecases.library.base.interfaces

import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView

interface INavigator {
    fun attachBottomNavigation(navController: NavController, navView: BottomNavigationView)
    fun hideNavView()
    fun showNavView()
}
