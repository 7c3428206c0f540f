package club.dalvevan.gorkiybar.usecases.library.bottomnavview

import androidx.fragment.app.Fragment
import club.dalvevan.gorkiybar.config.NavTabsType

/**
 * One tab of the bottom navigation: the destination of the main graph it shows, the global action
 * that opens it and the screen class behind it. Tabs of one screen differ by title.
 */
data class BottomNavItemData(
    val type: NavTabsType,
    val title: String,
    val menuNavFragmentId: Int,
    val menuActionId: Int,
    val fragmentType: Class<out Fragment>,
    val iconRes: Int,
    val noAuthAvailable: Boolean
)
