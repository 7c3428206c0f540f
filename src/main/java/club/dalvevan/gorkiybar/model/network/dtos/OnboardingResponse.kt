package club.dalvevan.gorkiybar.model.network.dtos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One onboarding page; type is one of delivery, geolocation, notification, loyality.
 */
data class OnboardingResponse(
    @SerializedName("type")
    @Expose
    val type: String?,
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("description")
    @Expose
    val description: String?
) : Serializable
