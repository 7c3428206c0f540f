/*
 * Describes a delivery zone read from JSON by Gson: radius bounds, prices, a time offset, three
 * string lists, a colour and optional discount levels. It also copies itself through a Parcel. The
 * Parcel constructor must read values in exactly the order writeToParcel writes them. Each
 * nullable number goes behind a 1/0 presence int, and lists use Parcel's own null handling. The
 * nested DeliveryDiscountLevel uses writeValue/readValue so that its nullable ints survive the
 * round trip.
 */
package club.dalvevan.gorkiybar.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeliveryZone(
    @Expose
    @SerializedName("id")
    val id: Int,
    @Expose
    @SerializedName("slug")
    val slug: String,
    @Expose
    @SerializedName("min_radius")
    val minRadius: Float?,
    @Expose
    @SerializedName("max_radius")
    val maxRadius: Float?,
    @Expose
    @SerializedName("price")
    val price: Double,
    @Expose
    @SerializedName("free_delivery_price")
    val freeDeliveryPrice: Double?,
    @Expose
    @SerializedName("min_order_price")
    val minOrderPrice: Double?,
    @Expose
    @SerializedName("delivery_time_offset")
    val deliveryTimeOffset: Double?,
    @Expose
    @SerializedName("outer")
    val outer: List<String>? = null,
    @Expose
    @SerializedName("inner")
    val inner: List<String>? = null,
    @Expose
    @SerializedName("api_id")
    val apiId: String,
    @Expose
    @SerializedName("color")
    val color: String,
    @Expose
    @SerializedName("outer_v2")
    val outerV2: List<String>? = null,
    @Expose
    @SerializedName("delivery_discount_levels")
    val deliveryDiscountLevels: List<DeliveryDiscountLevel>? = null,
) : Parcelable {
    /**
     * slug, apiId and color are asserted with !! because their types are non-null and
     * writeToParcel always writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) parcel.readFloat() else null,
        if (parcel.readInt() != 0) parcel.readFloat() else null,
        parcel.readDouble(),
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList(),
        parcel.createTypedArrayList(DeliveryDiscountLevel.CREATOR),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(slug)
        // Writes a 1 followed by the float, or only a 0 when the value is null. The constructor
        // checks this int before reading, so dropping either write would shift every later field.
        if (minRadius != null) {
            parcel.writeInt(1)
            parcel.writeFloat(minRadius)
        } else {
            parcel.writeInt(0)
        }
        if (maxRadius != null) {
            parcel.writeInt(1)
            parcel.writeFloat(maxRadius)
        } else {
            parcel.writeInt(0)
        }
        // price is non-null, so it is written without a presence int. The constructor reads it
        // with no check.
        parcel.writeDouble(price)
        if (freeDeliveryPrice != null) {
            parcel.writeInt(1)
            parcel.writeDouble(freeDeliveryPrice)
        } else {
            parcel.writeInt(0)
        }
        if (minOrderPrice != null) {
            parcel.writeInt(1)
            parcel.writeDouble(minOrderPrice)
        } else {
            parcel.writeInt(0)
        }
        if (deliveryTimeOffset != null) {
            parcel.writeInt(1)
            parcel.writeDouble(deliveryTimeOffset)
        } else {
            parcel.writeInt(0)
        }
        // writeStringList stores a null list differently from an empty one, so
        // createStringArrayList gives back null or the list as written.
        parcel.writeStringList(outer)
        parcel.writeStringList(inner)
        parcel.writeString(apiId)
        parcel.writeString(color)
        parcel.writeStringList(outerV2)
        // Each element goes through DeliveryDiscountLevel.writeToParcel. createTypedArrayList,
        // called with the nested CREATOR, reads them back.
        parcel.writeTypedList(deliveryDiscountLevels)
    }

    /**
     * A discount on a delivery system's price from an order sum on: [deliveryDiscount] percent
     * off when the basket reaches [deliveryOrderSum].
     */
    data class DeliveryDiscountLevel(
        @Expose @SerializedName("delivery_order_sum") val deliveryOrderSum: Int?,
        @Expose @SerializedName("delivery_discount") val deliveryDiscount: Int?,
    ) : Parcelable {
        /**
         * writeValue tags each Int with its type, so a null is kept as null. The two values are
         * read back in this same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(deliveryOrderSum)
            parcel.writeValue(deliveryDiscount)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<DeliveryDiscountLevel> {
            /**
             * The readValue results are cast to Int?, which matches the boxed Integer or null that
             * writeValue stored.
             */
            override fun createFromParcel(parcel: Parcel) = DeliveryDiscountLevel(
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
            )

            override fun newArray(size: Int): Array<DeliveryDiscountLevel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion is named CREATOR, Kotlin emits a static CREATOR field on DeliveryZone,
     * which is where Parcelable lookup expects it.
     */
    companion object CREATOR : Parcelable.Creator<DeliveryZone> {
        override fun createFromParcel(parcel: Parcel): DeliveryZone {
            return DeliveryZone(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryZone?> {
            return arrayOfNulls(size)
        }
    }
}
