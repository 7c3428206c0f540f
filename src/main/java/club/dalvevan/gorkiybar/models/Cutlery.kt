/*
 * Holds one cutlery option as read from JSON through Gson's exposed, serialized names, and moves
 * it between Android components as a Parcel. The parcel holds the nested description inline,
 * through that type's own writer and creator, so Cutlery's layout depends on CutleryDescription's
 * two-string layout.
 */
package club.dalvevan.gorkiybar.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Parcel layout is id, maxCount, isSelected, the description's two strings, then the category ids. createFromParcel
 * reads in exactly this order, so any field added or reordered must change both sides together.
 */
data class Cutlery(@Expose @SerializedName(value = "id") val id: Int,
                   @Expose @SerializedName(value = "max_count") val maxCount: Int,
                   @Expose @SerializedName(value = "is_selected") var isSelected: Int,
                   @Expose @SerializedName(value = "description") val description: CutleryDescription,
                   @Expose @SerializedName(value = "cutlery_categories_ids") val cutleryCategoriesIds: List<Int> = emptyList()) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cutlery> = object : Parcelable.Creator<Cutlery> {
            override fun createFromParcel(source: Parcel): Cutlery {
                // Kotlin evaluates these arguments left to right, which keeps the reads in the
                // written order; the description takes its two strings before the category list is
                // read.
                return Cutlery(source.readInt(), source.readInt(), source.readInt(), CutleryDescription.CREATOR.createFromParcel(source),
                    ArrayList<Int>().apply { source.readList(this, Int::class.java.classLoader) })
            }

            override fun newArray(size: Int): Array<Cutlery?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeInt(maxCount)
        writeInt(isSelected)
        description.writeToParcel(this, 0)
        // writeList stores the count followed by each id, so an empty list comes back as an empty
        // ArrayList.
        writeList(cutleryCategoriesIds)
    }
}
