/*
 * Models the states an establishment's work time can be in for display, each fixing an indicator
 * colour resource through the base constructor. Open and NotWork carry start and end strings plus
 * prefix and format string resources. The other states carry one text resource, and Pause also
 * carries a time value.
 */
package club.dalvevan.gorkiybar.models.establishment

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import club.dalvevan.gorkiybar.R

/**
 * What an establishment's work time says now, with the colour of its indicator. Open and NotWork
 * show "from start to end" through [format].
 */
sealed class WorkTimeStatus(@ColorRes val colorIndicator: Int) {

    class Open(startTime: String, endTime: String) : WorkTimeStatus(R.color.colorSuccess) {
        val start = startTime
        val end = endTime
        @StringRes val startPrefix = R.string.work_time_from
        @StringRes val endPrefix = R.string.work_time_to
        @StringRes val format = R.string.work_time_open_format
    }

    class NotWork(startTime: String, endTime: String) : WorkTimeStatus(R.color.colorError) {
        val start = startTime
        val end = endTime
        @StringRes val startPrefix = R.string.work_time_from
        @StringRes val endPrefix = R.string.work_time_to
        @StringRes val format = R.string.work_time_closed_format
    }

    class OpenByPeriods(@StringRes val text: Int) : WorkTimeStatus(R.color.colorSuccess)

    /**
     * start holds the single value passed in, shown with text. The colour is accent, the same as
     * Tomorrow.
     */
    class Pause(@StringRes val text: Int, value: String) : WorkTimeStatus(R.color.accent) {
        val start = value
    }

    class Tomorrow(@StringRes val text: Int) : WorkTimeStatus(R.color.accent)

    class Close(@StringRes val text: Int) : WorkTimeStatus(R.color.colorError)
}
