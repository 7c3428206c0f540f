/*
 * Turns the configured tab list into bottom navigation items. Each tab type selects a graph
 * destination, the global action that reaches it and an icon. The title comes from a string
 * resource named by the tab, else the tab's own text, else a per-type default. The screen class is
 * read from the main navigation graph XML, which is parsed once on first use and then kept. Also
 * holds small helpers for colour hex strings and raw resource text.
 */
package club.dalvevan.gorkiybar.config.navigation

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.NavTabsType
import club.dalvevan.gorkiybar.config.pojos.BottomNavConfig
import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import club.dalvevan.gorkiybar.usecases.library.base.util.getStringByResName
import club.dalvevan.gorkiybar.usecases.library.bottomnavview.BottomNavItemData
import org.xmlpull.v1.XmlPullParser
import javax.inject.Inject

/**
 * Builds the bottom navigation tabs from the configured tabs, in their order. Each tab opens its
 * destination of the main navigation graph through a global action; its screen class is the one
 * the graph names for that destination.
 */
class BottomNavConfigHelper @Inject constructor(
    private val context: Context,
    private val generalConfig: GeneralConfig
) {

    /**
     * Filled on the first call to createConfigFromFile, so graph parsing errors surface there and
     * not at injection; later lookups reuse the map.
     */
    private val destinationClasses: Map<Int, String> by lazy { readDestinationClasses() }

    /**
     * Tabs without a type are left out. The history tab shows orders and transactions when the
     * configuration asks for transactions, else the orders alone.
     */
    fun createConfigFromFile(): List<BottomNavItemData> = generalConfig.pages.tabs.mapNotNull { tab ->
        val type = tab.type ?: return@mapNotNull null
        // Because this when is an expression over the non-null type, every NavTabsType value needs
        // a branch here and a title in getTitleByNavItemType.
        val destination = when (type) {
            NavTabsType.NEWS -> TabDestination(R.id.newsFragment, R.id.to_newsFragment, R.drawable.ic_nav_news)
            NavTabsType.ESTABLISHMENTS -> TabDestination(R.id.restaurantsFragment, R.id.to_restaurantsFragment, R.drawable.ic_nav_establishments)
            NavTabsType.ESTABLISHMENT -> TabDestination(R.id.restaurantFragment, R.id.to_restaurantFragment, R.drawable.ic_nav_establishments)
            NavTabsType.GUEST_CARD -> TabDestination(R.id.bonusCardFragment, R.id.to_bonusCard, R.drawable.ic_nav_qr_no_circle)
            // Only an explicit true selects the pager; a missing orderHistory or a null
            // showTransactions falls to the plain orders screen.
            NavTabsType.HISTORY -> if (generalConfig.pages.viewsConfig.orderHistory?.showTransactions == true) {
                TabDestination(R.id.ordersViewPagerNavFragment, R.id.to_ordersViewPagerNavFragment, R.drawable.ic_nav_history)
            } else {
                TabDestination(R.id.ordersFragment, R.id.to_ordersFragment, R.drawable.ic_nav_history)
            }
            NavTabsType.MORE -> TabDestination(R.id.profileFragment, R.id.to_fragmentProfile, R.drawable.ic_nav_more)
            NavTabsType.DELIVERY, NavTabsType.DELIVERY_LINK -> TabDestination(R.id.deliveryFragment, R.id.to_deliveryFragment, R.drawable.ic_nav_delivery)
            NavTabsType.MENU -> TabDestination(R.id.catalogLoaderFragment, R.id.to_catalogLoaderFragment, R.drawable.ic_nav_menu)
            NavTabsType.MONEYBOX -> TabDestination(R.id.moneyBoxFragment, R.id.to_moneyBoxFragment, R.drawable.ic_nav_moneybox)
            NavTabsType.MAIN -> TabDestination(R.id.generalFragment, R.id.to_generalFragment, R.drawable.ic_nav_main)
        }
        // fragmentClassOf throws for a destination the graph lacks, so one bad mapping fails the
        // whole list rather than dropping that tab.
        BottomNavItemData(
            type = type,
            title = context.getTitleByNavItemType(tab),
            menuNavFragmentId = destination.fragmentId,
            menuActionId = destination.actionId,
            fragmentType = fragmentClassOf(destination.fragmentId),
            iconRes = destination.iconRes,
            noAuthAvailable = tab.noAuthAvailable
        )
    }

    /**
     * Loads the class by reflection from the recorded name. A missing entry throws
     * IllegalStateException naming the resource, an unknown name throws ClassNotFoundException,
     * and a class that is not a Fragment fails in asSubclass.
     */
    private fun fragmentClassOf(destinationId: Int): Class<out Fragment> {
        val className = destinationClasses[destinationId]
            ?: throw IllegalStateException("No screen for ${context.resources.getResourceName(destinationId)} in the main graph")
        return Class.forName(className).asSubclass(Fragment::class.java)
    }

    /**
     * The android:name of each destination of the main graph, by its android:id.
     */
    private fun readDestinationClasses(): Map<Int, String> {
        val classes = HashMap<Int, String>()
        // use closes the XML parser even when reading throws.
        context.resources.getXml(R.navigation.main_navigation).use { parser ->
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                // Only start tags carry attributes; text, end tags and other events are skipped.
                if (parser.eventType != XmlPullParser.START_TAG) continue
                // A tag with no android:id gives 0. An action tag that has android:id but no
                // android:name is therefore skipped by the check below.
                val id = parser.getAttributeResourceValue(ANDROID_NAMESPACE, "id", 0)
                val name = parser.getAttributeValue(ANDROID_NAMESPACE, "name")
                // When two tags share an id, the later one in the file wins.
                if (id != 0 && name != null) classes[id] = name
            }
        }
        return classes
    }

    /**
     * Graph destination id, the global action id that navigates to it, and the tab icon drawable.
     */
    private class TabDestination(val fragmentId: Int, val actionId: Int, val iconRes: Int)

    private companion object {
        const val ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android"
    }
}

/**
 * A null type throws, but createConfigFromFile drops tabs without a type before calling, so that
 * branch is reached only from other callers.
 */
fun Context.getTitleByNavItemType(navItem: BottomNavConfig): String {
    return when (navItem.type) {
        NavTabsType.NEWS -> this.getStringFromResOrDefault(navItem.title, R.string.news)
        NavTabsType.ESTABLISHMENTS -> this.getStringFromResOrDefault(navItem.title, R.string.establishments)
        NavTabsType.GUEST_CARD -> this.getStringFromResOrDefault(navItem.title, R.string.guest_card)
        NavTabsType.HISTORY -> this.getStringFromResOrDefault(navItem.title, R.string.history)
        NavTabsType.MORE -> this.getStringFromResOrDefault(navItem.title, R.string.more)
        NavTabsType.DELIVERY -> this.getStringFromResOrDefault(navItem.title, R.string.delivery)
        NavTabsType.DELIVERY_LINK -> this.getStringFromResOrDefault(navItem.title, R.string.delivery)
        NavTabsType.MENU -> this.getStringFromResOrDefault(navItem.title, R.string.menu)
        NavTabsType.MONEYBOX -> this.getStringFromResOrDefault(navItem.title, R.string.moneybox)
        NavTabsType.MAIN -> this.getStringFromResOrDefault(navItem.title, R.string.main)
        NavTabsType.ESTABLISHMENT -> this.getStringFromResOrDefault(navItem.title, R.string.establishment)
        null -> throw IllegalArgumentException("Wrong nav item passed, was: ${navItem.type}")
    }
}

@SuppressLint("DefaultLocale")
fun @receiver:ColorRes Int.colorToString(context: Context) = "#%08x".format(ContextCompat.getColor(context, this))

private fun Context.getStringFromResOrDefault(resName: String?, default: Int): String {
    // First treats resName as a string resource name. If that lookup gives null, the raw text
    // itself is used. Only when resName is also null does the type's default string apply.
    return getStringByResName(resName) ?: resName ?: getString(default)
}

/**
 * Reads the whole raw resource as text and closes the stream after reading.
 */
fun loadJSONFromRawResource(context: Context, resId: Int): String? {
    // Decoded as UTF-8, the default charset of bufferedReader.
    return context.resources.openRawResource(resId).bufferedReader()
        .use { it.readText() }
}
