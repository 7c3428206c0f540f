package club.dalvevan.gorkiybar.model.network.dtos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Review of a visit: a rating per review question id, and an optional text.
 */
data class FeedBackObject(
    @SerializedName("restaurant_id")
    @Expose
    val restaurantId: Int,

    @SerializedName("ratings")
    @Expose
    val ratings: Map<String, Int>,

    @SerializedName("comment")
    @Expose
    val comment: String?
)
