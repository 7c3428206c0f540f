/*
 * Request body for product search. Gson writes searchText under the JSON key "search", and the
 * class also parcels itself as one string.
 */
package club.dalvevan.gorkiybar.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchBody(@SerializedName("search") @Expose var searchText : String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchText)
    }

    companion object CREATOR : Parcelable.Creator<SearchBody> {
        override fun createFromParcel(parcel: Parcel): SearchBody {
            return SearchBody(parcel)
        }

        override fun newArray(size: Int): Array<SearchBody?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Throws a NullPointerException if the parcel holds a null string here. writeToParcel only
     * writes the non-null searchText.
     */
    constructor(parcel: Parcel): this(parcel.readString()!!)
}
