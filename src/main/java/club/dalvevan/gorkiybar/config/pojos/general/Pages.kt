/*
 * Holds the parsed tab list and screen settings, and answers lookups by comparing tab types and
 * profile field entries. Every lookup scans its list from the start, so when two tabs share a type
 * the first one wins.
 */
package club.dalvevan.gorkiybar.config.pojos.general

import club.dalvevan.gorkiybar.config.NavTabsType
import club.dalvevan.gorkiybar.config.pojos.BottomNavConfig
import club.dalvevan.gorkiybar.usecases.library.customviews.other.FieldType
import com.google.gson.annotations.SerializedName

/**
 * The configurable part of the app: its tabs and the settings of its screens.
 */
data class Pages(
    @SerializedName("tabs") val tabs: List<BottomNavConfig>,
    @SerializedName("viewsConfig") val viewsConfig: ViewsConfig
) {
    /**
     * The first tab of the type; a tab with no title of its own when the configuration has none.
     */
    fun findTab(type: NavTabsType): BottomNavConfig =
        tabs.firstOrNull { it.type == type } ?: BottomNavConfig(type, null)

    /**
     * True when any configured tab has the type, even a tab with no title.
     */
    fun hasTab(type: NavTabsType): Boolean = tabs.any { it.type == type }

    /**
     * Membership test on the profile's configured item list.
     */
    fun profileHasField(field: FieldType): Boolean = viewsConfig.profile.items.contains(field)
}
