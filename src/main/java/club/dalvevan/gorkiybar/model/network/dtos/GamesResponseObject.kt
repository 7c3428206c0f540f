/*
 * Holds one game from a category's games array (id, name, platform list, player count and image),
 * filled by Gson and made Parcelable so GamesCategory can nest it inside its own parcel.
 */
package club.dalvevan.gorkiybar.model.network.dtos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GamesResponseObject(
        @Expose
        @SerializedName("id")
        val id: String,

        @Expose
        @SerializedName("game_name")
        val gameName: String,

        @Expose
        @SerializedName("platform")
        val platforms: List<String>,

        @Expose
        @SerializedName("player_count")
        val playerCount: Int,

        @Expose
        @SerializedName("image")
        val image: String
) : Parcelable {
  /**
   * Reads fields in the same order writeToParcel writes them; each !! throws if a null string or
   * list was written.
   */
  constructor(parcel: Parcel) : this(
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.createStringArrayList()!!,
          parcel.readInt(),
          parcel.readString()!!) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(gameName)
    // writeStringList stores the count and then each string, which createStringArrayList in the
    // Parcel constructor reads back as an ArrayList.
    parcel.writeStringList(platforms)
    parcel.writeInt(playerCount)
    parcel.writeString(image)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<GamesResponseObject> {
    override fun createFromParcel(parcel: Parcel): GamesResponseObject {
      return GamesResponseObject(parcel)
    }

    override fun newArray(size: Int): Array<GamesResponseObject?> {
      return arrayOfNulls(size)
    }
  }
}
