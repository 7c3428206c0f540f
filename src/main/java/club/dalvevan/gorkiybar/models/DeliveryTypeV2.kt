/*
 * Wraps the name of a past order's service type in a hand-written Parcelable whose parcel holds
 * only the Description. The Description writes and reads its own fields.
 */
package club.dalvevan.gorkiybar.models

import android.os.Parcel
import android.os.Parcelable
import club.dalvevan.gorkiybar.model.network.dtos.Description
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Service type of a past order, as its name.
 */
data class DeliveryTypeV2(
    @Expose @SerializedName("description") val description: Description
) : Parcelable {

    /**
     * Reads exactly what writeToParcel writes, the Description alone, so the two must change
     * together.
     */
    constructor(parcel: Parcel) : this(Description(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        description.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so Android finds the Parcelable creator under that name when
     * reading a parcel.
     */
    companion object CREATOR : Parcelable.Creator<DeliveryTypeV2> {
        override fun createFromParcel(parcel: Parcel) = DeliveryTypeV2(parcel)

        override fun newArray(size: Int): Array<DeliveryTypeV2?> = arrayOfNulls(size)
    }
}
