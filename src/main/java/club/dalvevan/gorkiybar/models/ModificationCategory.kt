/*
 * Groups Modification items under an id, a Description and a ModificationType, and flattens the
 * whole tree into a Parcel. The type travels as its enum name. The list travels as a count
 * followed by each Modification written inline, so the reading constructor must follow exactly the
 * same order.
 */
package club.dalvevan.gorkiybar.models

import android.os.Parcel
import android.os.Parcelable
import club.dalvevan.gorkiybar.model.network.dtos.Description
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ModificationCategory(
    @Expose
    @SerializedName("id")
    val id: Int,
    @Expose
    @SerializedName("description")
    val description: Description,
    @Expose
    @SerializedName("type")
    val type: ModificationType,
    @Expose
    @SerializedName("modifications")
    var modifications: ArrayList<Modification>,
) : Parcelable {
    /**
     * valueOf throws for a name that is not a ModificationType constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        Description.CREATOR.createFromParcel(parcel),
        ModificationType.valueOf(parcel.readString()!!),
        parcel.readInt().let { size ->
            ArrayList<Modification>(size).apply {
                repeat(size) {
                    add(Modification.CREATOR.createFromParcel(parcel))
                }
            }
        },
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        description.writeToParcel(parcel, 0)
        parcel.writeString(type.name)
        // An empty list writes only 0. Because modifications is a var, whatever list it holds when
        // this runs is what gets written.
        parcel.writeInt(modifications.size)
        modifications.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ModificationCategory> {
        override fun createFromParcel(parcel: Parcel): ModificationCategory {
            return ModificationCategory(parcel)
        }

        override fun newArray(size: Int): Array<ModificationCategory?> {
            return arrayOfNulls(size)
        }
    }
}
