package club.dalvevan.gorkiybar.model.network.dtos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Loyalty level of the user; discount is shown as sent, e.g. "10%".
 */
data class UserLevel(
    @SerializedName("discount")
    @Expose
    val discount: String?
)
