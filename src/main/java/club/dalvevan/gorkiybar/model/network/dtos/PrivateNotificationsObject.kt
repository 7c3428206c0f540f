package club.dalvevan.gorkiybar.model.network.dtos

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * A notification addressed to this user. The whole object is sent back with isViewed set to
 * mark it as viewed.
 */
@Parcelize
data class PrivateNotificationsObject(
    @SerializedName("id")
    @Expose
    val id: Int,

    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("subtitle")
    @Expose
    val subtitle: String?,

    @SerializedName("text")
    @Expose
    val text: String?,

    @SerializedName("image")
    @Expose
    val image: String?,

    @SerializedName("created_at")
    @Expose
    val createdAt: Date,

    @SerializedName("is_viewed")
    @Expose
    var isViewed: Boolean
) : Parcelable
