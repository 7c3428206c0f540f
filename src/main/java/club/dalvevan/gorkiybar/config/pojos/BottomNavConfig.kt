package club.dalvevan.gorkiybar.config.pojos

import club.dalvevan.gorkiybar.config.NavTabsType
import com.google.gson.annotations.SerializedName

/**
 * One bottom navigation tab of the configuration; title is a string resource name or the text
 * itself.
 */
data class BottomNavConfig(
    @SerializedName("type") val type: NavTabsType?,
    @SerializedName("title") val title: String?,
    @SerializedName("noAuthAvailable") val noAuthAvailable: Boolean = false
)
