package club.dalvevan.gorkiybar.model.network.dtos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Profile update that only switches pushes: 1 on, 0 off.
 */
data class ChangePushNotication(
    @SerializedName("send_notifications")
    @Expose
    val sendNotifications: Int
)
