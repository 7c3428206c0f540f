/*
 * Holds the pages and review icons parsed by Gson from the network config and copies them into the
 * shared general config.
 */
package club.dalvevan.gorkiybar.config.network

import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import club.dalvevan.gorkiybar.config.pojos.general.Icons
import club.dalvevan.gorkiybar.config.pojos.general.Pages
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NetworkConfig(
    @Expose @SerializedName("pages") val pages: Pages?,
    @Expose @SerializedName("review_icons") val icons: Icons?,
) {

    fun updateGeneralConfig(config: GeneralConfig) {
        pages?.let { config.pages = it }
        // Icons are always replaced, even with null; pages only when present.
        config.icons = icons
    }
}
