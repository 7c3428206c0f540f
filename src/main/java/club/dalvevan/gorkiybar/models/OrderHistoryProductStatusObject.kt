/*
 * Pairs an order's stage with its text and parcels both by hand: the OrderStatus as its enum name,
 * then the Description. Writing the name keeps parcels readable if the constants are reordered.
 * Renaming a constant, however, breaks reading any parcel that holds the old name.
 */
package club.dalvevan.gorkiybar.models

import android.os.Parcel
import android.os.Parcelable
import club.dalvevan.gorkiybar.model.network.dtos.Description
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Status of an order: the stage and its text for the user.
 */
data class OrderHistoryProductStatusObject(
    @Expose @SerializedName("order_status") val orderStatus: OrderStatus,
    @Expose @SerializedName("description") val description: Description
) : Parcelable {

    // The stage travels by its enum name.
    constructor(parcel: Parcel) : this(
        OrderStatus.valueOf(parcel.readString()!!),
        Description(parcel)
    )

    /**
     * The reading side's valueOf needs exactly this name, e.g. "ON_THE_WAY", not the "on_the_way"
     * form Gson uses.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderStatus.name)
        description.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderHistoryProductStatusObject> {
        override fun createFromParcel(parcel: Parcel) = OrderHistoryProductStatusObject(parcel)

        override fun newArray(size: Int): Array<OrderHistoryProductStatusObject?> = arrayOfNulls(size)
    }
}
