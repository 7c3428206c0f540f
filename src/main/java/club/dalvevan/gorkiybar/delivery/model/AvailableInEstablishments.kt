/*
 * Price of a product in one establishment. The JSON key "id" is read into establishmentId.
 */
package club.dalvevan.gorkiybar.delivery.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AvailableInEstablishments(
    @SerializedName("id")
    @Expose
    val establishmentId: Int,
    @SerializedName("price")
    @Expose
    val price: Float
): Parcelable
