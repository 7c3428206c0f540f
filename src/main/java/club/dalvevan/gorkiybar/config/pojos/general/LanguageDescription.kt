/*
 * Holds an optional title and description from JSON; either may be null.
 */
package club.dalvevan.gorkiybar.config.pojos.general

import com.google.gson.annotations.SerializedName

data class LanguageDescription (
    @SerializedName("description") val description: String?,
    @SerializedName("title") val title: String?
)
