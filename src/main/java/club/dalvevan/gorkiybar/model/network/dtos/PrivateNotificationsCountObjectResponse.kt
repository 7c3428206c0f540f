package club.dalvevan.gorkiybar.model.network.dtos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Number of private notifications not viewed yet.
 */
data class PrivateNotificationsCountObjectResponse(
    @SerializedName("count")
    @Expose
    val count: Int
)
