// Stand-in for SingleDateAndTimePicker (com.github.florent37:singledateandtimepicker): the dialog that shows the picker and reports the chosen date.
package com.github.florent37.singledateandtimepicker.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Date

class SingleDateAndTimePickerDialog private constructor(private val builder: Builder) {

    fun interface Listener {
        fun onDateSelected(date: Date)
    }

    fun interface DisplayListener {
        fun onDisplayed(picker: SingleDateAndTimePicker)
    }

    private var dialog: Dialog? = null

    fun display() {
        val context = builder.context
        val picker = SingleDateAndTimePicker(context).apply {
            setStepMinutes(builder.minutesStep)
            minDate = builder.minDate
            maxDate = builder.maxDate
            mustBeOnFuture = builder.mustBeOnFuture
            setDisplayDays(builder.displayDays)
            setDisplayHours(builder.displayHours)
            setDisplayMinutes(builder.displayMinutes)
            builder.mainColor?.let { setTextColor(it) }
            selectDate(java.util.Calendar.getInstance().apply { time = builder.startDate ?: minDate ?: Date() })
        }
        val ok = Button(context).apply {
            setText(android.R.string.ok)
            setOnClickListener {
                builder.listener?.onDateSelected(picker.date)
                dismiss()
            }
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            builder.backgroundColor?.let { setBackgroundColor(it) }
            addView(ok, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f).apply { gravity = Gravity.END })
            addView(picker)
        }
        dialog = if (builder.bottomSheet) {
            BottomSheetDialog(context).apply { setContentView(content) }
        } else {
            AlertDialog.Builder(context).setView(content).create()
        }.also { it.show() }
        builder.displayListener?.onDisplayed(picker)
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    open class Builder(internal val context: Context) {
        internal var minDate: Date? = null
        internal var maxDate: Date? = null
        internal var startDate: Date? = null
        internal var minutesStep = 1
        internal var mustBeOnFuture = false
        internal var bottomSheet = false
        internal var displayDays = true
        internal var displayHours = true
        internal var displayMinutes = true
        internal var mainColor: Int? = null
        internal var backgroundColor: Int? = null
        internal var listener: Listener? = null
        internal var displayListener: DisplayListener? = null
        private var dialog: SingleDateAndTimePickerDialog? = null

        fun minDateRange(minDate: Date?): Builder = apply { this.minDate = minDate }

        fun maxDateRange(maxDate: Date?): Builder = apply { this.maxDate = maxDate }

        open fun defaultDate(defaultDate: Date?): Builder = apply { startDate = defaultDate }

        fun minutesStep(minutesStep: Int): Builder = apply { this.minutesStep = minutesStep }

        fun mustBeOnFuture(): Builder = apply { mustBeOnFuture = true }

        fun bottomSheet(): Builder = apply { bottomSheet = true }

        /** The wheels here are flat. */
        fun curved(): Builder = this

        fun displayDays(display: Boolean): Builder = apply { displayDays = display }

        fun displayHours(display: Boolean): Builder = apply { displayHours = display }

        fun displayMinutes(display: Boolean): Builder = apply { displayMinutes = display }

        /** The picker has no year, month or day-of-month wheels; the days wheel shows the date. */
        fun displayYears(display: Boolean): Builder = this

        fun displayMonth(display: Boolean): Builder = this

        fun displayDaysOfMonth(display: Boolean): Builder = this

        /** The hours wheel always runs 0-23. */
        fun displayAmPm(display: Boolean): Builder = this

        fun mainColor(color: Int): Builder = apply { mainColor = color }

        fun backgroundColor(color: Int): Builder = apply { backgroundColor = color }

        fun listener(listener: Listener): Builder = apply { this.listener = listener }

        fun displayListener(displayListener: DisplayListener): Builder = apply { this.displayListener = displayListener }

        fun build(): SingleDateAndTimePickerDialog = SingleDateAndTimePickerDialog(this)

        fun display() {
            dialog = build().also { it.display() }
        }

        fun dismiss() {
            dialog?.dismiss()
            dialog = null
        }

        fun close() = dismiss()
    }
}
