package club.dalvevan.gorkiybar.model.network.dtos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * True when the phone has no account yet, so the login continues with the registration form.
 */
data class PreLoginResponse(
    @SerializedName("is_registration")
    @Expose
    val isRegistration: Boolean
)
