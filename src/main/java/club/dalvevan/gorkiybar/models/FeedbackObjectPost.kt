package club.dalvevan.gorkiybar.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answers to the review questions: a rating per question id, and an optional text.
 */
data class FeedbackObjectPost(
    @SerializedName("restaurant_id")
    @Expose
    val restaurantId: Int?,

    @SerializedName("ratings")
    @Expose
    val ratings: Map<String, Int>,

    @SerializedName("comment")
    @Expose
    val comment: String?
)
