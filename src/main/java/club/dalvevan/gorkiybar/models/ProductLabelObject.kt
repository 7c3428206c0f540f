package club.dalvevan.gorkiybar.models

import club.dalvevan.gorkiybar.model.network.dtos.Description
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A label shown on products ("New", "Spicy"...), with its colours as "#RRGGBB".
 */
data class ProductLabelObject(
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("description") val description: Description,
    @Expose @SerializedName("color_background") val colorBackgroundHex: String?,
    @Expose @SerializedName("color_text") val colorTextHex: String?
)
