/*
 * Holds the payment type name of a past order, which may be missing, and parcels it by hand. A
 * presence flag comes first, then the Description only when there is one.
 */
package club.dalvevan.gorkiybar.models

import android.os.Parcel
import android.os.Parcelable
import club.dalvevan.gorkiybar.model.network.dtos.Description
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Payment type of a past order, as its name.
 */
data class OrderHistoryProductPaymentObject(
    @Expose @SerializedName("description") val description: Description?
) : Parcelable {

    /**
     * Reads the flag first. 0 means no Description follows, and any other value means one does.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) Description(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 or 0 to mark whether a Description follows, so the reader knows whether to
        // parse one; an absent name writes just 0.
        parcel.writeInt(if (description != null) 1 else 0)
        description?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderHistoryProductPaymentObject> {
        override fun createFromParcel(parcel: Parcel) = OrderHistoryProductPaymentObject(parcel)

        override fun newArray(size: Int): Array<OrderHistoryProductPaymentObject?> = arrayOfNulls(size)
    }
}
