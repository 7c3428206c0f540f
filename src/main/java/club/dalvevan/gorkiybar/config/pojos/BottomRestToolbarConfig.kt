package club.dalvevan.gorkiybar.config.pojos

import com.google.gson.annotations.SerializedName

/**
 * One button of the establishment screen's bottom toolbar; title is a string resource name or the
 * text itself.
 */
data class BottomRestToolbarConfig(
    @SerializedName("type") val type: String?,
    @SerializedName("title") val title: String?
)
