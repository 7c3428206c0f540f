/*
 * Describes one category of games, read by Gson from the id, description, icon and games JSON
 * fields, and made Parcelable so it can be passed between Android components.
 */
package club.dalvevan.gorkiybar.model.network.dtos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GamesCategory(
        @Expose
        @SerializedName("id")
        override var id: Int,

        @Expose
        @SerializedName("description")
        override var description: Description,

        @Expose
        @SerializedName("icon")
        override var image: String,

        @Expose
        @SerializedName("games")
        val games: List<GamesResponseObject>
) : Category(), Parcelable {
  /**
   * readString()!! throws if image was written as null.
   */
  constructor(parcel: Parcel) : this(
          parcel.readInt(),
          Description.CREATOR.createFromParcel(parcel),
          parcel.readString()!!,
          // games are stored as a count followed by each game's fields
          List(parcel.readInt()) { GamesResponseObject.CREATOR.createFromParcel(parcel) }) {
  }

  /**
   * Writes fields in the exact order the Parcel constructor reads them: id, the nested
   * description, image, then the games; changing one side without the other misreads every later
   * field.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    description.writeToParcel(parcel, 0)
    parcel.writeString(image)
    // The size comes first so the reader can rebuild the list with List(size); an empty list
    // writes just 0 and reads back as an empty list.
    parcel.writeInt(games.size)
    for (game in games) {
      game.writeToParcel(parcel, 0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<GamesCategory> {
    override fun createFromParcel(parcel: Parcel): GamesCategory {
      return GamesCategory(parcel)
    }

    override fun newArray(size: Int): Array<GamesCategory?> {
      return arrayOfNulls(size)
    }
  }
}
