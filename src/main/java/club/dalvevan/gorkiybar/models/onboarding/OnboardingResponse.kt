package club.dalvevan.gorkiybar.models.onboarding

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One page of the onboarding shown at the first start: its title, text and the Lottie animation
 * (a URL) above them.
 */
@Parcelize
data class OnboardingResponse(
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("description") val description: String?,
    @Expose @SerializedName("animation") val animation: String?
) : Parcelable
