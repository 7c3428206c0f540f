package club.dalvevan.gorkiybar.model.network.dtos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the pre-login request, which makes the server send a one-time code to the phone.
 */
data class PreLoginObject(
    @SerializedName("phone")
    @Expose
    val phone: String,

    @SerializedName("language")
    @Expose
    val language: String
)
