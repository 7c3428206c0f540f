package club.dalvevan.gorkiybar.models

import club.dalvevan.gorkiybar.model.network.dtos.Points
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One transaction of the bonus card: where and when it was closed, its sum and the points it
 * brought or took.
 */
data class Payload(
    @Expose @SerializedName("id") val id: Long,
    @Expose @SerializedName("restaurant") val restaurant: OrderHistoryEstablObject?,
    @Expose @SerializedName("close_time") val date: Date,
    @Expose @SerializedName("sum") val sum: Double,
    @Expose @SerializedName("points") val points: Points?
)
