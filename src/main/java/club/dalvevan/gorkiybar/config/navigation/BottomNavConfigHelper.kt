package club.dalvevan.gorkiybar.config.navigation

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.NavTabsType
import club.dalvevan.gorkiybar.config.pojos.BottomNavConfig
import club.dalvevan.gorkiybar.usecases.library.base.util.getStringByResName

/**
 * A title in the config wins over the built-in string for the tab type. A null type throws
 * IllegalArgumentException.
 */
fun Context.getTitleByNavItemType(navItem: BottomNavConfig): String {
    return when (navItem.type) {
        NavTabsType.NEWS -> this.getStringFromResOrDefault(navItem.title, R.string.news)
        NavTabsType.ESTABLISHMENTS -> this.getStringFromResOrDefault(navItem.title, R.string.establishments)
        NavTabsType.GUEST_CARD -> this.getStringFromResOrDefault(navItem.title, R.string.guest_card)
        NavTabsType.HISTORY -> this.getStringFromResOrDefault(navItem.title, R.string.history)
        NavTabsType.MORE -> this.getStringFromResOrDefault(navItem.title, R.string.more)
        NavTabsType.DELIVERY -> this.getStringFromResOrDefault(navItem.title, R.string.delivery)
        // DELIVERY_LINK shares the delivery fallback title with DELIVERY.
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

/**
 * Tries resName as a string resource name, then uses resName itself as literal text. Only a null
 * resName falls back to the default resource.
 */
private fun Context.getStringFromResOrDefault(resName: String?, default: Int): String {
    return getStringByResName(resName) ?: resName ?: getString(default)
}

/**
 * Reads the whole raw resource as text and closes the stream after reading. Despite the name, it
 * reads raw resources, not assets.
 */
fun loadJSONFromAsset(activity: Context, resId: Int): String? {
    return activity.resources.openRawResource(resId).bufferedReader()
        .use { it.readText() }
}
