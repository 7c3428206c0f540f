/*
 * Holds a work-time string and an is-working flag. It splits the string at its first hyphen into
 * the raw start and end times that WorkingStatusProvider asks for. Only the original string and
 * the flag are parcelled.
 */
package club.dalvevan.gorkiybar.models

import android.os.Parcel
import android.os.Parcelable

data class WorkTime(private val workTime: String, override val isWorking: Boolean): Parcelable, WorkingStatusProvider {
    /**
     * limit = 2 splits only at the first '-'. "10:00-22:00" gives start "10:00" and end "22:00". A
     * string with no '-' gives a single element, so rawEndTime is null.
     */
    private val rawStartEndTime = workTime.split('-', limit = 2)

    override val rawStartTime: String?
        get() = rawStartEndTime.getOrNull(0)

    override val rawEndTime: String?
        get() = rawStartEndTime.getOrNull(1)

    /**
     * Reads in the order writeToParcel writes. The split parts are rebuilt from the string, not
     * read from the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(workTime)
        parcel.writeInt(if (isWorking) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkTime> {
        override fun createFromParcel(parcel: Parcel): WorkTime {
            return WorkTime(parcel)
        }

        override fun newArray(size: Int): Array<WorkTime?> {
            return arrayOfNulls(size)
        }
    }
}
