package club.dalvevan.gorkiybar.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A review question; slug is the question text shown next to the stars.
 */
data class FeedbackObjectResponse(
    @SerializedName("id")
    @Expose
    val id: String,

    @SerializedName("slug")
    @Expose
    val slug: String
)
