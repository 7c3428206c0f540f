/*
 * Carries a nullable bonus percent through Gson and through a Parcel. writeToParcel writes the
 * parcel form, and the Parcel constructor reads it back in the same order.
 */
package club.dalvevan.gorkiybar.model.network.dtos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Share of an order, in percent, that may be paid with bonuses at an establishment.
 */
data class BonusPayment(
        @Expose
        @SerializedName("percent")
        val percent: Int?
) : Parcelable {

  /**
   * A flag int comes first: 0 for a null percent.
   */
  constructor(parcel: Parcel) : this(
          if (parcel.readInt() != 0) parcel.readInt() else null)

  /**
   * A null percent writes only the int 0. A percent of 25 writes 1 and then 25, which the
   * constructor reads as the flag and then the value.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (percent != null) {
      parcel.writeInt(1)
      parcel.writeInt(percent)
    } else {
      parcel.writeInt(0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Named CREATOR so that Android finds it as the class's static CREATOR field. Kotlin exposes a
   * named companion object under that name.
   */
  companion object CREATOR : Parcelable.Creator<BonusPayment> {
    override fun createFromParcel(parcel: Parcel): BonusPayment {
      return BonusPayment(parcel)
    }

    override fun newArray(size: Int): Array<BonusPayment?> {
      return arrayOfNulls(size)
    }
  }
}
