/*
 * Holds a category's title and description text for Gson and Android parcelling, stored as two
 * strings in a fixed order.
 */
package club.dalvevan.gorkiybar.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CutleryCategoryDescription(@Expose @SerializedName(value = "title") val title: String,
                                      @Expose @SerializedName(value = "description") val description: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CutleryCategoryDescription> = object : Parcelable.Creator<CutleryCategoryDescription> {
            override fun createFromParcel(source: Parcel): CutleryCategoryDescription {
                // The non-null assertions throw if either written string was null. The Kotlin
                // types keep writeToParcel from writing null, but the reads must match the
                // title-then-description order.
                return CutleryCategoryDescription(source.readString()!!, source.readString()!!)
            }

            override fun newArray(size: Int): Array<CutleryCategoryDescription?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(description)
    }
}
