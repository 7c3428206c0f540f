package club.dalvevan.gorkiybar.model.network.dtos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only the status code of a logout is checked; the message is informational.
 */
data class LogoutResponse(
    @SerializedName("message")
    @Expose
    val message: String?
)
