// Stand-in for SingleDateAndTimePicker (com.github.florent37:singledateandtimepicker): day, hour and minute wheels that pick a date within bounds.
package com.github.florent37.singledateandtimepicker

import android.content.Context
import android.os.Build
import android.text.format.DateUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.util.Calendar
import java.util.Date

class SingleDateAndTimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun interface OnDateChangedListener {
        fun onDateChanged(displayed: String, date: Date)
    }

    private val daysPicker = NumberPicker(context)
    private val hoursPicker = NumberPicker(context)
    private val minutesPicker = NumberPicker(context)
    private val listeners = mutableListOf<OnDateChangedListener>()

    /** The first moment of each day the days wheel offers. */
    private var days = listOf<Calendar>()
    private var stepMinutes = 1

    var minDate: Date? = null
        set(value) {
            field = value
            fillDays()
        }

    var maxDate: Date? = null
        set(value) {
            field = value
            fillDays()
        }

    var mustBeOnFuture = false

    val date: Date
        get() = Calendar.getInstance().apply {
            time = days.getOrNull(daysPicker.value)?.time ?: Date()
            set(Calendar.HOUR_OF_DAY, hoursPicker.value)
            set(Calendar.MINUTE, minutesPicker.value * stepMinutes)
        }.time

    init {
        orientation = HORIZONTAL
        listOf(daysPicker, hoursPicker, minutesPicker).forEach { picker ->
            picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            picker.setOnValueChangedListener { _, _, _ -> onWheelChanged() }
            addView(picker, LayoutParams(0, LayoutParams.WRAP_CONTENT, if (picker === daysPicker) 2f else 1f))
        }
        hoursPicker.minValue = 0
        hoursPicker.maxValue = 23
        hoursPicker.setFormatter { "%02d".format(it) }
        setStepMinutes(1)
        fillDays()
    }

    fun setStepMinutes(step: Int) {
        val current = date
        stepMinutes = step.coerceIn(1, 60)
        minutesPicker.displayedValues = null
        minutesPicker.minValue = 0
        minutesPicker.maxValue = (59 / stepMinutes)
        minutesPicker.displayedValues = Array(minutesPicker.maxValue + 1) { "%02d".format(it * stepMinutes) }
        show(current)
    }

    fun setDisplayDays(display: Boolean) {
        daysPicker.visibility = if (display) VISIBLE else GONE
    }

    fun setDisplayHours(display: Boolean) {
        hoursPicker.visibility = if (display) VISIBLE else GONE
    }

    fun setDisplayMinutes(display: Boolean) {
        minutesPicker.visibility = if (display) VISIBLE else GONE
    }

    /**
     * Below Android Q this stub leaves the colour unchanged, while the library sets the text
     * colour of the wheels on every version.
     */
    fun setTextColor(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            listOf(daysPicker, hoursPicker, minutesPicker).forEach { it.textColor = color }
        }
    }

    fun addOnDateChangedListener(listener: OnDateChangedListener) {
        listeners.add(listener)
    }

    fun selectDate(calendar: Calendar?) {
        calendar ?: return
        show(calendar.time)
    }

    fun setDefaultDate(date: Date?) {
        date ?: return
        show(date)
        listeners.forEach { it.onDateChanged(displayed(), this.date) }
    }

    private fun onWheelChanged() {
        val picked = date
        val bounded = bounded(picked)
        if (bounded != picked) show(bounded)
        listeners.forEach { it.onDateChanged(displayed(), date) }
    }

    private fun bounded(date: Date): Date {
        var result = date
        val lowest = listOfNotNull(minDate, if (mustBeOnFuture) Date() else null).maxOrNull()
        if (lowest != null && result < lowest) result = roundUp(lowest)
        maxDate?.let { if (result > it) result = it }
        return result
    }

    /** The first step of the minutes wheel at or after the date. */
    private fun roundUp(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        val rest = get(Calendar.MINUTE) % stepMinutes
        if (rest != 0) add(Calendar.MINUTE, stepMinutes - rest)
    }.time

    private fun show(date: Date) {
        val calendar = Calendar.getInstance().apply { time = date }
        val dayIndex = days.indexOfFirst { sameDay(it, calendar) }
        if (dayIndex >= 0) daysPicker.value = dayIndex
        hoursPicker.value = calendar.get(Calendar.HOUR_OF_DAY)
        minutesPicker.value = (calendar.get(Calendar.MINUTE) / stepMinutes).coerceAtMost(minutesPicker.maxValue)
    }

    /**
     * From the first bound (or today) to the last bound, or a year of days when there is none.
     */
    private fun fillDays() {
        val current = if (days.isEmpty()) null else date
        val first = startOfDay(minDate ?: Date())
        val last = maxDate?.let { startOfDay(it) } ?: (first.clone() as Calendar).apply { add(Calendar.YEAR, 1) }
        val list = mutableListOf<Calendar>()
        val day = first.clone() as Calendar
        while (!day.after(last)) {
            list.add(day.clone() as Calendar)
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        if (list.isEmpty()) list.add(first)
        days = list
        daysPicker.displayedValues = null
        daysPicker.minValue = 0
        daysPicker.maxValue = list.size - 1
        daysPicker.displayedValues = list.map { dayTitle(it) }.toTypedArray()
        current?.let { show(it) }
    }

    private fun dayTitle(day: Calendar): String =
        if (DateUtils.isToday(day.timeInMillis)) {
            DateUtils.getRelativeTimeSpanString(day.timeInMillis, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS).toString()
        } else DateUtils.formatDateTime(
            context, day.timeInMillis,
            DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_ABBREV_WEEKDAY or DateUtils.FORMAT_SHOW_DATE or
                DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_ABBREV_MONTH
        )

    private fun displayed(): String = listOf(
        if (daysPicker.visibility == VISIBLE) daysPicker.displayedValues[daysPicker.value] else null,
        if (hoursPicker.visibility == VISIBLE) "%02d".format(hoursPicker.value) else null,
        if (minutesPicker.visibility == VISIBLE) minutesPicker.displayedValues[minutesPicker.value] else null
    ).filterNotNull().joinToString(" ")

    private fun startOfDay(date: Date): Calendar = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    private fun sameDay(a: Calendar, b: Calendar) =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}
