/*
 * Holds the address of a past order and implements Parcelable by hand. writeToParcel writes the
 * six strings in declaration order, and the parcel constructor reads them back in that same order.
 * Changing the order in one place without the other shifts every later value into the wrong field.
 */
package club.dalvevan.gorkiybar.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Delivery address of a past order; coordinates are "lat,lng".
 */
data class OrderHistoryAddressObject(
    @Expose @SerializedName("street") val street: String,
    @Expose @SerializedName("home") val home: String?,
    @Expose @SerializedName("entrance") val entrance: String?,
    @Expose @SerializedName("floor") val floor: String?,
    @Expose @SerializedName("apartments") val apartments: String?,
    @Expose @SerializedName("coordinates") val coordinates: String
) : Parcelable {

    /**
     * Street and coordinates are non-null in Kotlin, so a null read for either becomes an empty
     * string. The four other parts stay null when absent.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(street)
        parcel.writeString(home)
        parcel.writeString(entrance)
        parcel.writeString(floor)
        parcel.writeString(apartments)
        parcel.writeString(coordinates)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so Android's Parcelable lookup finds it.
     */
    companion object CREATOR : Parcelable.Creator<OrderHistoryAddressObject> {
        override fun createFromParcel(parcel: Parcel) = OrderHistoryAddressObject(parcel)

        override fun newArray(size: Int): Array<OrderHistoryAddressObject?> = arrayOfNulls(size)
    }
}
