/*
 * Groups cutlery options under a titled category for JSON binding and parcelling. Its parcel
 * embeds the description and every Cutlery inline, each written by that type's own writeToParcel
 * and read back by its CREATOR, so the nested layouts must stay in step.
 */
package club.dalvevan.gorkiybar.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CutleryCategory(@Expose @SerializedName(value = "id") val id: Int,
                           @Expose @SerializedName(value = "description") val description: CutleryCategoryDescription,
                           @Expose @SerializedName(value = "cutleries") var cutleries: List<Cutlery>) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CutleryCategory> = object : Parcelable.Creator<CutleryCategory> {
            override fun createFromParcel(source: Parcel): CutleryCategory {
                // The size int written before the cutleries sets how many Cutlery records are
                // read: a stored 2 reads exactly two, and 0 yields an empty list.
                return CutleryCategory(source.readInt(), CutleryCategoryDescription.CREATOR.createFromParcel(source), source.readInt().let { size ->
                    ArrayList<Cutlery>(size).apply {
                        repeat(size) {
                            add(Cutlery.CREATOR.createFromParcel(source))
                        }
                    }
                })
            }

            override fun newArray(size: Int): Array<CutleryCategory?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        description.writeToParcel(this, 0)
        // The count goes first because the items carry no end marker.
        writeInt(cutleries.size)
        for (cutlery in cutleries) {
            cutlery.writeToParcel(this, 0)
        }
    }
}
