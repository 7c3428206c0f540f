/*
 * Keeps the launcher showing one icon. The saved alias is enabled and every other launcher alias
 * is disabled. Each alias is compared with its current state, so only differences are written.
 */
package club.dalvevan.gorkiybar.config.icon_change

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Switches the launcher icon: each icon is an activity-alias of the launcher activity, and the one
 * saved under [SELECTED_ICON_KEY] (its class name) is the one to show.
 */
@Singleton
class IconChangeHelper @Inject constructor(
    private val context: Context,
    private val sharedPreferencesHelper: SharedPreferencesHelper
) {

    /**
     * Called when the app goes to the background, since switching the launcher entry can close
     * the app's task. Nothing changes while no icon is chosen or the choice is no alias.
     */
    fun init() {
        val selected = sharedPreferencesHelper.getString(SELECTED_ICON_KEY) ?: return
        // Disabled aliases are listed too, through MATCH_DISABLED_COMPONENTS, so an alias switched
        // off earlier can be switched back on.
        val aliases = launcherAliases()
        // Without this check a stale saved name would leave every alias disabled.
        if (selected !in aliases) return
        val packageManager = context.packageManager
        aliases.forEach { alias ->
            val component = ComponentName(context, alias)
            val state = if (alias == selected) PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            // Components never changed report the default state, which differs from both values,
            // so the first run writes every alias once.
            if (packageManager.getComponentEnabledSetting(component) != state) {
                packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP)
            }
        }
    }

    private fun launcherAliases(): List<String> {
        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(context.packageName)
        return context.packageManager
            .queryIntentActivities(intent, PackageManager.MATCH_DISABLED_COMPONENTS)
            .filter { it.activityInfo.targetActivity != null }
            .map { it.activityInfo.name }
    }

    companion object {
        const val SELECTED_ICON_KEY = "selectedIcon"
    }
}
