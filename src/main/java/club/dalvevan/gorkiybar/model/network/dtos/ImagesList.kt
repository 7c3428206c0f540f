/*
 * Holds the image links of a news item, both optional, and carries them through a Parcel as two
 * strings in a fixed order.
 */
package club.dalvevan.gorkiybar.model.network.dtos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ImagesList(
        @Expose
        @SerializedName("original")
        val originalServer: String?,

        @Expose
        @SerializedName("logo")
        val logo: String? = null
) : Parcelable {

  /**
   * readString gives back null for a string written as null, so absent links survive the round
   * trip.
   */
  constructor(parcel: Parcel) : this(
          parcel.readString(),
          parcel.readString()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(originalServer)
    parcel.writeString(logo)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Non-null view of originalServer that returns the string "0" when the server sent no value.
   */
  val original: String
    get() = originalServer ?: "0"

  companion object CREATOR : Parcelable.Creator<ImagesList> {
    override fun createFromParcel(parcel: Parcel): ImagesList {
      return ImagesList(parcel)
    }

    override fun newArray(size: Int): Array<ImagesList?> {
      return arrayOfNulls(size)
    }
  }
}
