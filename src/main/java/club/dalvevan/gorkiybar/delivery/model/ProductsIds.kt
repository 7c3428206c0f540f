/*
 * Pairs a list of product ids with a restaurant id, for JSON through Gson and for Parcelable
 * transfer. The parcel holds the list length, then each id in order, then the restaurant id, so
 * ids [4, 7] with restaurant 2 are written as 2, 4, 7, 2.
 */
package club.dalvevan.gorkiybar.delivery.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductsIds(
    @SerializedName("products_ids")
    @Expose
    var ids: List<Int>,

    @SerializedName("restaurant_id")
    @Expose
    var restaurantId: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ids.size)
        for (id in ids){
            parcel.writeInt(id)
        }
        parcel.writeInt(restaurantId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductsIds> {

        override fun createFromParcel(parcel: Parcel): ProductsIds {
            val size = parcel.readInt()
            val list = arrayListOf<Int>()
            var i = size

            // Reads exactly the stored count of ids before restaurantId; a count of zero leaves
            // the list empty.
            while (i!=0){
                list.add(parcel.readInt())
                i--
            }

            val restaurantIdServer: Int = parcel.readInt()

            return ProductsIds(list, restaurantIdServer)
        }

        override fun newArray(size: Int): Array<ProductsIds?> {
            return arrayOfNulls(size)
        }
    }
}
