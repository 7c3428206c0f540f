package club.dalvevan.gorkiybar.model.network.dtos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Token issued for a phone whose code was accepted.
 */
data class LoginResponse(
    @SerializedName("token")
    @Expose
    val token: String
)
