/*
 * Models one news entry from the payload list: id, four optional dates, images, a description and
 * an optional action value. Gson fills it, start falls back to the creation date when no start is
 * sent, and the Parcelable code writes and reads the fields in one fixed order, handing the nested
 * images and description to their own Parcelable code.
 */
package club.dalvevan.gorkiybar.model.network.dtos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class NewsContentObject(
        @Expose
        @SerializedName("id")
        val id: Int,

        @Expose
        @SerializedName("created_at")
        val createdAt: Date?,

        @Expose
        @SerializedName("updated_at")
        val updatedAt: Date?,

        @Expose
        @SerializedName("start")
        private val startServer: Date?,

        @Expose
        @SerializedName("end")
        private val endServer: Date?,

        @Expose
        @SerializedName("images_list")
        val imagesList: ImagesList,

        @Expose
        @SerializedName("description")
        val description: Description,

        @Expose
        @SerializedName("action_value")
        val actionValue: String?
) : Parcelable {

  /**
   * Builds an entry with id 1, the current time in all four dates, images whose original is "1"
   * and logo null, a description of four "1" strings, and no action value.
   */
  constructor() : this(
          1,
          Date(),
          Date(),
          Date(),
          Date(),
          ImagesList("1"),
          Description("1", "1", "1", "1"),
          null
  )

  /**
   * Dates come back through readSerializable and a cast, which yields null for a date written as
   * null.
   */
  constructor(parcel: Parcel) : this(
          parcel.readInt(),
          parcel.readSerializable() as Date?,
          parcel.readSerializable() as Date?,
          parcel.readSerializable() as Date?,
          parcel.readSerializable() as Date?,
          ImagesList.CREATOR.createFromParcel(parcel),
          Description.CREATOR.createFromParcel(parcel),
          parcel.readString()
  ) {
  }

  /**
   * Example: with startServer null and createdAt set, start returns createdAt; with both null it
   * returns null.
   */
  val start: Date?
    get() = startServer ?: createdAt

  override fun toString(): String {
    return "NewsContentObject(id=$id, createdAt=$createdAt, updatedAt=$updatedAt, startServer=$startServer, endServer=$endServer, imagesList=$imagesList, description=$description, actionValue=$actionValue)"
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    parcel.writeSerializable(createdAt)
    parcel.writeSerializable(updatedAt)
    parcel.writeSerializable(startServer)
    parcel.writeSerializable(endServer)
    imagesList.writeToParcel(parcel, 0)
    description.writeToParcel(parcel, 0)
    parcel.writeString(actionValue)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<NewsContentObject> {
    override fun createFromParcel(parcel: Parcel): NewsContentObject {
      return NewsContentObject(parcel)
    }

    override fun newArray(size: Int): Array<NewsContentObject?> {
      return arrayOfNulls(size)
    }
  }


}
