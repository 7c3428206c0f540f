package club.dalvevan.gorkiybar.model.network.dtos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Token of an anonymous guest session.
 */
data class GuestResponse(
    @SerializedName("token")
    @Expose
    val token: String
)
