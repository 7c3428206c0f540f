/*
 * Carries an order's bonus point figures, read from JSON by Gson and passed between Android
 * components as a Parcel. The Parcel constructor must read the values back in the same order that
 * writeToParcel writes them.
 */
package club.dalvevan.gorkiybar.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Bonus points of an order: accrued, spent, and the discount they gave.
 */
data class PointsData(
    @Expose @SerializedName("accrual") val accrual: Double?,
    @Expose @SerializedName("spent") val spent: Double?,
    @Expose @SerializedName("discount") val discount: Double?
) : Parcelable {

    // Each value is a presence flag followed by the double.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes accrual, spent and discount in the order the constructor reads them. With accrual
        // 5.0 and the rest null, the parcel holds 1, 5.0, 0, 0.
        listOf(accrual, spent, discount).forEach { value ->
            parcel.writeInt(if (value != null) 1 else 0)
            value?.let { parcel.writeDouble(it) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PointsData> {
        override fun createFromParcel(parcel: Parcel) = PointsData(parcel)

        override fun newArray(size: Int): Array<PointsData?> = arrayOfNulls(size)
    }
}
