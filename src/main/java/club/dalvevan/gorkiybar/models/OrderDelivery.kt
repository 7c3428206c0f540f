/*
 * Holds one delivery order as parsed from JSON by Gson, with a few derived values for display, and
 * carries it between Android components as a Parcelable. Gson matches each constructor field to
 * its serialized name. If Gson is set to exclude fields without Expose, promoCode is skipped.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order,
 * with an int flag before each nullable nested object, so the two must always be changed together.
 */
package club.dalvevan.gorkiybar.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class OrderDelivery(
    @Expose @SerializedName("id") val id: Long,
    @Expose @SerializedName("date") val date: Date?,
    @Expose @SerializedName("delivery_type") val deliveryType: String,
    @Expose @SerializedName("on_time") val onTime: Date?,
    @Expose @SerializedName("number") val number: String?,
    @Expose @SerializedName("erp_number") val erpNumber: String?,
    @Expose @SerializedName("payment") val payment: Payment?,
    @Expose @SerializedName("status") val status: OrderHistoryProductStatusObject,
    @Expose @SerializedName("call") val call: Int,
    @Expose @SerializedName("comment") val comment: String?,
    @Expose @SerializedName("delivery_price") val deliveryPrice: Double,
    @Expose @SerializedName("payment_type") val paymentType: OrderHistoryProductPaymentObject?,
    @Expose @SerializedName("change") val change: Int,
    @Expose @SerializedName("paid_status") val paidStatus: String,
    @Expose @SerializedName("client_id") val clientId: String,
    @Expose @SerializedName("address_id") val addressId: Long,
    @Expose @SerializedName("created_at") val createdAt: Date?,
    @Expose @SerializedName("updated_at") val updatedAt: Date?,
    @Expose @SerializedName("sum") val sum: Double,
    @Expose @SerializedName("bonus_points") val points: PointsData?,
    @Expose @SerializedName("delivery_type_v2") val deliveryTypeV2: DeliveryTypeV2,
    @Expose @SerializedName("count_clients") val countClients: Int,
    @Expose @SerializedName("establishment") val establishment: OrderHistoryEstablObject,
    @Expose @SerializedName("order_products") val orderProducts: List<OrderHistoryProductObject>,
    @SerializedName("promo_code") val promoCode: PromoCodeOrders,
    @Expose @SerializedName("address") val address: OrderHistoryAddressObject?,
    @Expose @SerializedName("support_phones") val telephones: List<String>?,
    @Expose @SerializedName("has_repeat") val hasRepeat: Boolean?
) : Parcelable {

    // True when points is null or both its accrual and spent are zero; for example, accrual 0.0
    // with spent 5.0 gives false.
    val pointsIsEmpty: Boolean
        get() = (points?.accrual ?: 0.0) == 0.0 && (points?.spent ?: 0.0) == 0.0

    val numberString: String
        get() = when {

            // erpNumber takes priority only when it is non-empty; with erpNumber "" and number
            // "15" the result is "№ 15", and with both null it is an empty string.
            !erpNumber.isNullOrEmpty() -> "№ $erpNumber"

            number != null -> "№ $number"

            else -> ""
        }


    // Checks only the deliveryType string, not deliveryTypeV2; any value other than exactly
    // "delivery" gives false.
    val isDeliveryTypeSelected: Boolean
        get() = (deliveryType == "delivery")

    // Adds the delivery fee to the order sum; for example, sum 500.0 with deliveryPrice 150.0
    // gives 650.0.
    val totalSum: Double
        get() = sum + deliveryPrice

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism looks
         * up by that name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderDelivery> {
            // Reads values in exactly the order writeToParcel wrote them; one misplaced read
            // shifts every later value and corrupts the rest of the object.
            override fun createFromParcel(parcel: Parcel): OrderDelivery {
                val id = parcel.readLong()
                val date = parcel.readSerializable() as Date?
                val deliveryType = parcel.readString()!!
                val onTime = parcel.readSerializable() as Date?
                val number = parcel.readString()
                val erpNumber = parcel.readString()
                // A flag of 0 means writeToParcel saw null and wrote no nested object; otherwise
                // the Payment data follows directly in the parcel.
                val payment = if (parcel.readInt() == 0) null else Payment.CREATOR.createFromParcel(parcel)
                val status = OrderHistoryProductStatusObject.CREATOR.createFromParcel(parcel)
                val call = parcel.readInt()
                val comment = parcel.readString()
                val deliveryPrice = parcel.readDouble()
                val paymentType = if (parcel.readInt() == 0) null else OrderHistoryProductPaymentObject.CREATOR.createFromParcel(parcel)
                val change = parcel.readInt()
                val paidStatus = parcel.readString()!!
                val clientId = parcel.readString()!!
                val addressId = parcel.readLong()
                val createdAt = parcel.readSerializable() as Date?
                val updatedAt = parcel.readSerializable() as Date?
                val sum = parcel.readDouble()
                val points = if (parcel.readInt() == 0) null else PointsData.CREATOR.createFromParcel(parcel)
                val deliveryTypeV2 = DeliveryTypeV2.CREATOR.createFromParcel(parcel)
                val countClients = parcel.readInt()
                val establishment = OrderHistoryEstablObject.CREATOR.createFromParcel(parcel)

                // The count is the size prefix that writeToParcel writes just before the products,
                // so exactly that many product objects are read next.
                val numberOfObj = parcel.readInt()
                val list = ArrayList<OrderHistoryProductObject>(numberOfObj)

                for (i in 0 until numberOfObj) {
                    list.add(OrderHistoryProductObject.CREATOR.createFromParcel(parcel))
                }

                val promoCode = PromoCodeOrders.CREATOR.createFromParcel(parcel)

                val address = if (parcel.readInt() == 0) null else OrderHistoryAddressObject.CREATOR.createFromParcel(parcel)

                // telephones is read before the hasRepeat flag to match the write order; hasRepeat
                // stays null when the flag is 0, otherwise a second int is decoded as a boolean.
                var hasRepeat: Boolean? = null
                val telephones = parcel.createStringArrayList()
                if (parcel.readInt() != 0) hasRepeat = parcel.readInt() != 0

                return OrderDelivery(id, date, deliveryType, onTime, number, erpNumber, payment, status, call, comment, deliveryPrice,
                        paymentType, change, paidStatus, clientId, addressId, createdAt, updatedAt, sum, points, deliveryTypeV2, countClients,
                        establishment, list, promoCode, address, telephones, hasRepeat)
            }

            override fun newArray(size: Int) = arrayOfNulls<OrderDelivery>(size)

        }
    }

    // Returns 0 because no special object kinds such as file descriptors are written.
    override fun describeContents() = 0

    // Writes fields in the same order createFromParcel reads them. Each nullable nested object
    // gets a 0 or 1 presence flag first.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeSerializable(date)
        parcel.writeString(deliveryType)
        parcel.writeSerializable(onTime)
        parcel.writeString(number)
        parcel.writeString(erpNumber)
        if (payment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payment.writeToParcel(parcel, flags)
        }
        status.writeToParcel(parcel, flags)
        parcel.writeInt(call)
        parcel.writeString(comment)
        parcel.writeDouble(deliveryPrice)
        if (paymentType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentType.writeToParcel(parcel, flags)
        }
        parcel.writeInt(change)
        parcel.writeString(paidStatus)
        parcel.writeString(clientId)
        parcel.writeLong(addressId)
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
        parcel.writeDouble(sum)
        if (points == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            points.writeToParcel(parcel, flags)
        }
        deliveryTypeV2.writeToParcel(parcel, flags)
        parcel.writeInt(countClients)
        establishment.writeToParcel(parcel, flags)
        // The size prefix tells createFromParcel how many product entries to read back.
        parcel.writeInt(orderProducts.size)

        for (product in orderProducts) {
            product.writeToParcel(parcel, flags)
        }
        // promoCode is written without a null flag because the property is non-null, and
        // createFromParcel always reads it.
        promoCode.writeToParcel(parcel, flags)
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        // A null list is written as a marker, and createStringArrayList turns that marker back
        // into null.
        parcel.writeStringList(telephones)
        // A non-null hasRepeat takes two ints: the presence flag and then 1 for true or 0 for
        // false.
        if (hasRepeat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasRepeat) 1 else 0)
        }
    }
}
