/*
 * Carries a promo code applied to an order, filled from JSON by Gson and passed as a Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order: sum, then status, then
 * title.
 */
package club.dalvevan.gorkiybar.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Promo code applied to an order; title reads "<label>: <code>" and status is true when applied.
 */
data class PromoCodeOrders(
    @Expose @SerializedName("absolute_sum") val absoluteSum: Double?,
    @Expose @SerializedName("status") val status: Boolean?,
    @Expose @SerializedName("title") val title: String?
) : Parcelable {

    // The two nullable values are each a presence flag followed by the value.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (absoluteSum != null) 1 else 0)
        absoluteSum?.let { parcel.writeDouble(it) }
        // status is written as a flag followed by its own 1/0 int, so true writes 1, 1 and null
        // writes only 0. The constructor reads the second int only after a nonzero flag.
        parcel.writeInt(if (status != null) 1 else 0)
        status?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PromoCodeOrders> {
        override fun createFromParcel(parcel: Parcel) = PromoCodeOrders(parcel)

        override fun newArray(size: Int): Array<PromoCodeOrders?> = arrayOfNulls(size)
    }
}
