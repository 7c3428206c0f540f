/*
 * Contract the date picker's confirm button calls with the picked day, month, year and its own
 * Calendar.
 */
package club.dalvevan.gorkiybar.usecases.library.customviews.datepicker

import android.os.Parcelable
import java.util.Calendar

/**
 * Receives the date confirmed in a [SlideDatePickerDialog]; month counts from 0. It travels in
 * the dialog's arguments, hence Parcelable.
 */
interface SlideDatePickerDialogCallback : Parcelable {
    fun onPositiveClick(day: Int, month: Int, year: Int, calendar: Calendar)
}
