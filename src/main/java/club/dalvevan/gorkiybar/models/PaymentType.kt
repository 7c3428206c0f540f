/*
 * Describes one accepted payment way and parcels it by hand, so isSelected survives the trip
 * through a parcel. writeToParcel and the parcel constructor must keep the same order: id,
 * Description, kind name, payment system, the PaymentTypeV2 flag and value, then isSelected. A
 * change to one side must be mirrored in the other, or every later field is misread.
 */
package club.dalvevan.gorkiybar.models

import android.os.Parcel
import android.os.Parcelable
import club.dalvevan.gorkiybar.model.network.dtos.Description
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A way to pay that an establishment accepts. paymentSystem names the online acquirer, e.g.
 * "ameriabank"; isSelected is kept by the checkout, the server sends false.
 */
data class PaymentType(
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("description") val description: Description,
    @Expose @SerializedName("payment_type") val paymentType: PaymentMethodType?,
    @Expose @SerializedName("payment_system") val paymentSystem: String?,
    @Expose @SerializedName("payment_type_v2") val paymentTypeV2: PaymentTypeV2?,
    @Expose @SerializedName("is_selected") var isSelected: Boolean = false
) : Parcelable {

    // Nullable values are a presence flag followed by the value; the enum travels by name and
    // paymentTypeV2 by its one flag.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        Description(parcel),
        parcel.readString()?.let { PaymentMethodType.valueOf(it) },
        parcel.readString(),
        if (parcel.readInt() != 0) PaymentTypeV2(parcel.readInt() != 0) else null,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        description.writeToParcel(parcel, flags)
        // A null kind is written as a null string, which the reader maps back to null without
        // calling valueOf.
        parcel.writeString(paymentType?.name)
        parcel.writeString(paymentSystem)
        // When paymentTypeV2 is present, writes 1 and then the saved-card flag; when absent,
        // writes only 0. A saved-card V2 therefore writes 1, 1, and a missing one writes 0.
        parcel.writeInt(if (paymentTypeV2 != null) 1 else 0)
        paymentTypeV2?.let { parcel.writeInt(if (it.isSavedCardPayment) 1 else 0) }
        // isSelected travels last, so a restored copy keeps the checkout's choice.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentType> {
        override fun createFromParcel(parcel: Parcel) = PaymentType(parcel)

        override fun newArray(size: Int): Array<PaymentType?> = arrayOfNulls(size)
    }
}
