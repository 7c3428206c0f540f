package club.dalvevan.gorkiybar.models.booking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A table booking: the establishment, the guest's phone, how many come, from and until when
 * ("yyyy-MM-dd HH:mm:ss") and a comment.
 */
data class BookingTableRequest(
    @Expose @SerializedName("restaurant_id") val restaurantId: Int,
    @Expose @SerializedName("phone") val phone: String,
    @Expose @SerializedName("persons_count") val personsCount: Int,
    @Expose @SerializedName("start") val start: String,
    @Expose @SerializedName("end") val end: String,
    @Expose @SerializedName("comment") val comment: String?
)
