package club.dalvevan.gorkiybar.models.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Where the user's personal data is to be sent.
 */
data class PersonalDataRequest(
    @Expose @SerializedName("email") val email: String
)
