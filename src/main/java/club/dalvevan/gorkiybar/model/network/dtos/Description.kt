/*
 * Every parameter has a default, so Kotlin generates a no-argument constructor, which Gson calls
 * before filling fields. Adding a field without a default removes it, and missing keys would then
 * read as null. An explicit JSON null is still written into the field.
 */
package club.dalvevan.gorkiybar.model.network.dtos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Texts of an item (news, product, category, establishment, status...). Every field defaults to
 * "", so a key the server leaves out reads as empty, never null.
 */
data class Description(
        @Expose
        @SerializedName("title")
        val title: String = "",

        @Expose
        @SerializedName("subtitle")
        val subtitle: String = "",

        @Expose
        @SerializedName("description")
        val description: String = "",

        @Expose
        @SerializedName("address")
        val address: String = ""
) : Parcelable {

  /**
   * Reads the strings in the order writeToParcel wrote them. A null that was written, such as a
   * field Gson set from JSON null, comes back as "".
   */
  constructor(parcel: Parcel) : this(
          parcel.readString() ?: "",
          parcel.readString() ?: "",
          parcel.readString() ?: "",
          parcel.readString() ?: "")

  /**
   * This order must match the constructor: title, subtitle, description, address. Swapping two
   * writes silently swaps those fields after unparcelling.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    parcel.writeString(subtitle)
    parcel.writeString(description)
    parcel.writeString(address)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The companion is named CREATOR so that Android finds it as the class's static CREATOR field
   * when it rebuilds a Description from a parcel.
   */
  companion object CREATOR : Parcelable.Creator<Description> {
    override fun createFromParcel(parcel: Parcel): Description {
      return Description(parcel)
    }

    override fun newArray(size: Int): Array<Description?> {
      return arrayOfNulls(size)
    }
  }
}
