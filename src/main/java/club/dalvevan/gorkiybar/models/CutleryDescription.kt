/*
 * Carries one cutlery option's title and description text, bound from JSON by Gson and parcelled
 * as two strings, the same layout as CutleryCategoryDescription.
 */
package club.dalvevan.gorkiybar.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CutleryDescription(@Expose @SerializedName(value = "title") val title: String,
                              @Expose @SerializedName(value = "description") val description: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CutleryDescription> = object : Parcelable.Creator<CutleryDescription> {
            override fun createFromParcel(source: Parcel): CutleryDescription {
                // Reads title then description, the order writeToParcel uses; a null string in the
                // parcel would fail the non-null assertion.
                return CutleryDescription(source.readString()!!, source.readString()!!)
            }

            override fun newArray(size: Int): Array<CutleryDescription?> {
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
