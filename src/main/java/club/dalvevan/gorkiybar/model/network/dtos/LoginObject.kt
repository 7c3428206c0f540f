package club.dalvevan.gorkiybar.model.network.dtos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the login request: the phone as digits only, the one-time code and the app language.
 */
data class LoginObject(
    @SerializedName("phone")
    @Expose
    val phone: String,

    @SerializedName("code")
    @Expose
    val code: String,

    @SerializedName("language")
    @Expose
    val language: String
)
