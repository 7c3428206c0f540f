/*
 * Carries pickup and delivery wording from the server, with all four fields optional, and parcels
 * them as four strings in declaration order.
 */
package club.dalvevan.gorkiybar.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeliveryInfo(
        @Expose @SerializedName(value = "pickup_time_info") val pickupTimeInfo: String?,
        @Expose @SerializedName(value = "pickup_details") val pickupDetails: String?,
        @Expose @SerializedName(value = "delivery_time_info") val deliveryTimeInfo: String?,
        @Expose @SerializedName(value = "delivery_details") val deliveryDetails: String?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryInfo> = object : Parcelable.Creator<DeliveryInfo> {
            // readString returns null where null was written, so absent fields come back as null.
            // The four reads must stay in the same order as the writes below, since nothing labels
            // them.
            override fun createFromParcel(source: Parcel): DeliveryInfo = DeliveryInfo(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
            )
            override fun newArray(size: Int): Array<DeliveryInfo?> = arrayOfNulls(size)
        }
    }

    /**
     * Zero, because nothing here is a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(pickupTimeInfo)
        writeString(pickupDetails)
        writeString(deliveryTimeInfo)
        writeString(deliveryDetails)
    }
}
