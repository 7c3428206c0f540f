package club.dalvevan.gorkiybar.model.network.dtos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Personal discount in percent of the basket sum.
 */
data class UserDiscount(
    @SerializedName("percent")
    @Expose
    val percent: Double?
)
