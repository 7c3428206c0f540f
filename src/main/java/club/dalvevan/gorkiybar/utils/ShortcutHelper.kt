/*
 * Publishes the launcher shortcuts through ShortcutManager, each built from a string and a
 * drawable resource. Every shortcut reopens the activity class that created the helper, with
 * ACTION_VIEW and its title as an extra. That activity reads SHORTCUTS_KEY to tell them apart.
 */
package club.dalvevan.gorkiybar.utils

import android.app.Activity
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig

/**
 * The launcher shortcuts of a signed-in user: the guest card (when the app has its tab) and the
 * order history. A shortcut opens the activity with its title under "shortcuts_key".
 */
@RequiresApi(Build.VERSION_CODES.N_MR1)
class ShortcutHelper(
    private val activity: Activity,
    private val shortcutManager: ShortcutManager,
    private val generalConfig: GeneralConfig
) {

    fun initShortcuts() {
        // Setting the list replaces the whole dynamic set, so repeated calls don't pile up;
        // without the guest tab only the history shortcut remains.
        shortcutManager.dynamicShortcuts = listOfNotNull(
            if (generalConfig.hasGuestTab) createShortcut(R.string.show_guest_card, R.drawable.ic_nav_qr_no_circle) else null,
            createShortcut(R.string.show_history, R.drawable.ic_nav_history)
        )
    }

    fun removeShortcuts() {
        shortcutManager.removeAllDynamicShortcuts()
    }

    private fun createShortcut(@StringRes titleRes: Int, @DrawableRes iconRes: Int): ShortcutInfo {
        val title = activity.getString(titleRes)
        val intent = Intent(activity, activity.javaClass)
            .setAction(Intent.ACTION_VIEW)
            .putExtra(SHORTCUTS_KEY, title)
        // The localised title is also the shortcut ID, so IDs differ between languages.
        return ShortcutInfo.Builder(activity, title)
            .setShortLabel(title)
            .setIcon(Icon.createWithResource(activity, iconRes))
            .setIntent(intent)
            .build()
    }

    private companion object {
        const val SHORTCUTS_KEY = "shortcuts_key"
    }
}
