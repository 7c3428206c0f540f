/*
 * Describes a basket change for one product, with its quantity and chosen modification ids, mapped
 * to JSON through Gson and passed as a Parcelable. The parcel layout is productId, quantity, list
 * length, then each modification id, and createFromParcel reads them back in that same order.
 */
package club.dalvevan.gorkiybar.delivery.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateItemBasketObject(
    @SerializedName("product_id")
    @Expose
    var productId: Int,

    @SerializedName("quantity")
    @Expose
    var quantity: Int,

    @SerializedName("modification_ids")
    @Expose
    var modificationIds: ArrayList<Int>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productId)
        parcel.writeInt(quantity)
        // The length goes before the ids so the reader knows how many ints belong to the list.
        parcel.writeInt(modificationIds.size)
        for (modificationId in modificationIds){
            parcel.writeInt(modificationId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateItemBasketObject> {

        override fun createFromParcel(parcel: Parcel): UpdateItemBasketObject {
            val productId = parcel.readInt()

            val quantity = parcel.readInt()

            var size = parcel.readInt()
            val modificationIds = arrayListOf<Int>()

            // Counts down from the stored length, so ids [3, 9] take two reads and a length of
            // zero gives an empty list.
            while (size!=0){
                modificationIds.add(parcel.readInt())
                size --
            }

            return UpdateItemBasketObject(productId, quantity, modificationIds)
        }

        override fun newArray(size: Int): Array<UpdateItemBasketObject?> {
            return arrayOfNulls(size)
        }
    }
}
