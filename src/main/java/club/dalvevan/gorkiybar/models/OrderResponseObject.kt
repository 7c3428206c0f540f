package club.dalvevan.gorkiybar.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Reply to a new order: its id, and the payment to open when it is paid online.
 */
@Parcelize
data class OrderResponseObject(
    @SerializedName("id")
    @Expose
    val id: Long,

    @SerializedName("payment")
    @Expose
    val payment: Payment?
) : Parcelable
