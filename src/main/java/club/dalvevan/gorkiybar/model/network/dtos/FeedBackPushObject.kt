package club.dalvevan.gorkiybar.model.network.dtos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Review of a delivered order, answered from the delivery_review push.
 */
data class FeedBackPushObject(
    @SerializedName("order_id")
    @Expose
    val orderId: Long,

    @SerializedName("rating")
    @Expose
    val rating: Int,

    @SerializedName("comment")
    @Expose
    val comment: String?
)
