package club.dalvevan.gorkiybar.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A cutlery chosen at checkout; isSelected is 1 or 0 as the establishment sends it.
 */
data class OrderCutlery(
    @SerializedName("id")
    @Expose
    val id: Int,

    @SerializedName("is_selected")
    @Expose
    val isSelected: Int
)
