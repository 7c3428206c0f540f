/*
 * Holds the online payment reference of an order and parcels it by hand as a single string.
 */
package club.dalvevan.gorkiybar.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Online payment of an order; an empty paymentRef means nothing is left to pay.
 */
data class Payment(
    @Expose @SerializedName("payment_ref") val paymentRef: String?
) : Parcelable {

    /**
     * writeString and readString both carry null, so a missing paymentRef comes back as null
     * rather than empty.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentRef)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Payment> {
        override fun createFromParcel(parcel: Parcel): Payment = Payment(parcel)

        override fun newArray(size: Int): Array<Payment?> = arrayOfNulls(size)
    }
}
