/*
 * Holds one basket item id, sent as JSON under "id" through Gson and passed between Android
 * components as a Parcelable whose parcel form is only that one int.
 */
package club.dalvevan.gorkiybar.delivery.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteItemBasketObject(
    @SerializedName("id")
    @Expose
    var id: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeleteItemBasketObject> {

        override fun createFromParcel(parcel: Parcel): DeleteItemBasketObject {
            // Reads back the single int that writeToParcel wrote.
            return DeleteItemBasketObject(parcel.readInt())
        }

        override fun newArray(size: Int): Array<DeleteItemBasketObject?> {
            return arrayOfNulls(size)
        }
    }
}
