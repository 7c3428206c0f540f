/*
 * Names the establishment of a past order and parcels it by hand. The id goes first as a long,
 * then the Description, which writes and reads its own fields.
 */
package club.dalvevan.gorkiybar.models

import android.os.Parcel
import android.os.Parcelable
import club.dalvevan.gorkiybar.model.network.dtos.Description
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The establishment that took an order: its id, name and address.
 */
data class OrderHistoryEstablObject(
    @Expose @SerializedName("id") val id: Long,
    @Expose @SerializedName("description") val description: Description
) : Parcelable {

    /**
     * Must read the long before the Description, the order writeToParcel uses. Reading in any
     * other order would misread every field.
     */
    constructor(parcel: Parcel) : this(parcel.readLong(), Description(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        description.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderHistoryEstablObject> {
        override fun createFromParcel(parcel: Parcel) = OrderHistoryEstablObject(parcel)

        override fun newArray(size: Int): Array<OrderHistoryEstablObject?> = arrayOfNulls(size)
    }
}
