/*
 * A line of a past order, parcelled by hand. It writes the product as a nested Parcelable, then
 * the quantity, the price, and the modifications as a typed list. The parcel constructor reads
 * these four back in the same order, so the two methods must change together.
 */
package club.dalvevan.gorkiybar.models

import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A line of a past order: the product, how many, the line price and the modifications chosen.
 */
data class OrderHistoryProductObject(
    @Expose @SerializedName("product") val product: ProductResponse,
    @Expose @SerializedName("quantity") val quantity: Int,
    @Expose @SerializedName("price") val price: Double,
    @Expose @SerializedName("modifications") val modifications: List<Modification>?
) : Parcelable {

    /**
     * The modification names joined by ", "; null when there are none.
     */
    val modificationsString: String?
        get() = modifications?.takeIf { it.isNotEmpty() }?.joinToString { it.description.title }

    /**
     * The product is asserted non-null with !!, so a parcel without one throws here. Modifications
     * are rebuilt through Modification.CREATOR. A null list is written by writeTypedList as a null
     * marker and comes back null, so modificationsString stays null either way.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<ProductResponse>(ProductResponse::class.java.classLoader)!!,
        parcel.readInt(),
        parcel.readDouble(),
        parcel.createTypedArrayList(Modification.CREATOR)
    )

    /**
     * The product is written with its own writeToParcel through writeParcelable, which the
     * constructor undoes with readParcelable and ProductResponse's class loader.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(product, flags)
        parcel.writeInt(quantity)
        parcel.writeDouble(price)
        parcel.writeTypedList(modifications)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderHistoryProductObject> {
        override fun createFromParcel(parcel: Parcel) = OrderHistoryProductObject(parcel)

        override fun newArray(size: Int): Array<OrderHistoryProductObject?> = arrayOfNulls(size)
    }
}
