/*
 * Builder collects every option into the arguments Bundle, and onCreateDialog reads them back, so
 * the dialog rebuilds the same way after recreation. The picked date lives only in calendar. Each
 * wheel change goes through onWheelChanged, which corrects the date, and showDate then copies it
 * back to the wheels and the header. On confirm, the callback from the arguments gets a copy of
 * calendar. onSaveInstanceState stores the picked date under the same key as the preselected one,
 * so a restored dialog reopens on the user's choice.
 */
package club.dalvevan.gorkiybar.usecases.library.customviews.datepicker

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A date picker of day, month and year wheels between a start and an end date, with the picked
 * date shown as its header.
 */
class SlideDatePickerDialog : DialogFragment() {

    /**
     * The one source of the picked date; the wheels and the header only mirror it.
     */
    private val calendar = Calendar.getInstance()
    private lateinit var startDate: Calendar
    private lateinit var endDate: Calendar
    private lateinit var header: AppCompatTextView
    private lateinit var headerFormat: SimpleDateFormat
    /**
     * Lazy because requireContext() is not available while the fragment is being constructed.
     */
    private val dayPicker by lazy { NumberPicker(requireContext()) }
    private val monthPicker by lazy { NumberPicker(requireContext()) }
    private val yearPicker by lazy { NumberPicker(requireContext()) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // Missing options fall back to the default locale, a start 100 years before now, and an
        // end of now.
        val locale = BundleCompat.getSerializable(args, KEY_LOCALE, Locale::class.java) ?: Locale.getDefault()
        startDate = BundleCompat.getSerializable(args, KEY_START_DATE, Calendar::class.java)
            ?: Calendar.getInstance().apply { add(Calendar.YEAR, -100) }
        endDate = BundleCompat.getSerializable(args, KEY_END_DATE, Calendar::class.java) ?: Calendar.getInstance()
        // A saved date wins over the preselected one, which wins over endDate; the result is
        // forced into range, so a preselected date before the start opens on the start.
        calendar.timeInMillis = (BundleCompat.getSerializable(savedInstanceState ?: args, KEY_PRESELECTED_DATE, Calendar::class.java)
            ?: endDate).timeInMillis.coerceIn(startDate.timeInMillis, endDate.timeInMillis)
        // The default pattern shows, for example, "Mon 05 March" in an English locale.
        headerFormat = SimpleDateFormat(args.getString(KEY_HEADER_DATE_FORMAT) ?: "EEE dd MMMM", locale)
        // With no callback, confirming only closes the dialog.
        val callback = BundleCompat.getParcelable(args, KEY_CALLBACK, SlideDatePickerDialogCallback::class.java)

        val context = requireContext()
        header = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
            gravity = Gravity.CENTER
            // This option is a colour resource id resolved through ContextCompat, unlike the theme
            // and item colours, which are colour values; 0 means unset.
            args.getInt(KEY_HEADER_TEXT_COLOR).takeIf { it != 0 }?.let { setTextColor(ContextCompat.getColor(context, it)) }
        }
        // Old labels are cleared before the range is set, since NumberPicker rejects labels that
        // do not cover its range.
        monthPicker.displayedValues = null
        monthPicker.minValue = 0
        monthPicker.maxValue = 11
        // DateFormatSymbols returns a 13th, empty month, so only 12 are kept; wheel values 0 to 11
        // match Calendar.MONTH.
        monthPicker.displayedValues = DateFormatSymbols(locale).months.take(12).toTypedArray()
        yearPicker.minValue = startDate.get(Calendar.YEAR)
        yearPicker.maxValue = endDate.get(Calendar.YEAR)
        // Without this, scrolling past the last year would wrap round to the first.
        yearPicker.wrapSelectorWheel = false
        // Without the year wheel, yearPicker still holds the year and onWheelChanged still reads
        // it.
        val pickers = if (args.getBoolean(KEY_SHOW_YEAR, true)) listOf(dayPicker, monthPicker, yearPicker) else listOf(dayPicker, monthPicker)
        val wheels = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            pickers.forEach { picker ->
                picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
                // NumberPicker's text colour setter exists only from Android 10, so the option is
                // ignored on older devices.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    args.getInt(KEY_ITEM_TEXT_COLOR).takeIf { it != 0 }?.let { picker.textColor = it }
                }
                picker.setOnValueChangedListener { _, _, _ -> onWheelChanged() }
                addView(picker, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(header)
            addView(wheels)
        }
        // Puts the wheels and the header on the starting date before the dialog is shown.
        showDate()

        return AlertDialog.Builder(context)
            .setView(content)
            .setPositiveButton(args.getString(KEY_CONFIRM_TEXT) ?: getString(android.R.string.ok)) { _, _ ->
                callback?.onPositiveClick(
                    calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.YEAR),
                    calendar.clone() as Calendar
                )
            }
            .setNegativeButton(args.getString(KEY_CANCEL_TEXT) ?: getString(android.R.string.cancel), null)
            .create()
            .also { dialog ->
                val themeColor = args.getInt(KEY_THEME_COLOR)
                // The buttons exist only once the dialog is shown, so the colour is applied in the
                // show listener.
                if (themeColor != 0) dialog.setOnShowListener {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(themeColor)
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(themeColor)
                }
            }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreateDialog, where a saved date takes priority over the arguments.
        outState.putSerializable(KEY_PRESELECTED_DATE, calendar.clone() as Calendar)
    }

    /**
     * A day beyond the month's length moves to its last day; dates out of range move to the
     * nearest bound.
     */
    private fun onWheelChanged() {
        // The day goes to 1 before the year and month change, so a lenient Calendar cannot roll
        // over. From 31 January 2001, choosing February sets day 1, month 1, then day min(31, 28)
        // = 28, giving 28 February 2001.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, yearPicker.value)
        calendar.set(Calendar.MONTH, monthPicker.value)
        calendar.set(Calendar.DAY_OF_MONTH, dayPicker.value.coerceAtMost(calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
        // Wheel values beyond the range, such as a later month in the end year, snap to the
        // nearest bound.
        calendar.timeInMillis = calendar.timeInMillis.coerceIn(startDate.timeInMillis, endDate.timeInMillis)
        showDate()
    }

    private fun showDate() {
        dayPicker.minValue = 1
        // The day range is updated before the value, so that a day such as 31 is not clamped to
        // the previous month's shorter range.
        dayPicker.maxValue = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        dayPicker.value = calendar.get(Calendar.DAY_OF_MONTH)
        monthPicker.value = calendar.get(Calendar.MONTH)
        yearPicker.value = calendar.get(Calendar.YEAR)
        header.text = headerFormat.format(calendar.time)
    }

    /**
     * Options left unset take the defaults in onCreateDialog.
     */
    class Builder {
        private val args = Bundle()

        fun setStartDate(startDate: Calendar) = apply { args.putSerializable(KEY_START_DATE, startDate) }

        fun setEndDate(endDate: Calendar) = apply { args.putSerializable(KEY_END_DATE, endDate) }

        fun setPreselectedDate(date: Calendar) = apply { args.putSerializable(KEY_PRESELECTED_DATE, date) }

        fun setLocale(locale: Locale) = apply { args.putSerializable(KEY_LOCALE, locale) }

        /** Colour of the buttons. */
        fun setThemeColor(color: Int) = apply { args.putInt(KEY_THEME_COLOR, color) }

        /** A colour resource for the header. */
        fun setHeaderTextColor(colorRes: Int) = apply { args.putInt(KEY_HEADER_TEXT_COLOR, colorRes) }

        fun setHeaderDateFormat(format: String) = apply { args.putString(KEY_HEADER_DATE_FORMAT, format) }

        /**
         * Defaults to true when not called.
         */
        fun setShowYear(showYear: Boolean) = apply { args.putBoolean(KEY_SHOW_YEAR, showYear) }

        /**
         * A colour value, not a resource id; it applies only from Android 10.
         */
        fun setItemTextColor(color: Int) = apply { args.putInt(KEY_ITEM_TEXT_COLOR, color) }

        fun setCancelText(text: String) = apply { args.putString(KEY_CANCEL_TEXT, text) }

        fun setConfirmText(text: String) = apply { args.putString(KEY_CONFIRM_TEXT, text) }

        /**
         * The callback must be Parcelable because it is stored with the arguments and rebuilt with
         * them.
         */
        fun setCallback(callback: SlideDatePickerDialogCallback) = apply { args.putParcelable(KEY_CALLBACK, callback) }

        fun build() = SlideDatePickerDialog().apply { arguments = args }
    }

    /**
     * Keys shared by the arguments and the saved state.
     */
    private companion object {
        const val KEY_START_DATE = "startDate"
        const val KEY_END_DATE = "endDate"
        const val KEY_PRESELECTED_DATE = "preselectedDate"
        const val KEY_LOCALE = "locale"
        const val KEY_THEME_COLOR = "themeColor"
        const val KEY_HEADER_TEXT_COLOR = "headerTextColor"
        const val KEY_HEADER_DATE_FORMAT = "headerDateFormat"
        const val KEY_SHOW_YEAR = "showYear"
        const val KEY_ITEM_TEXT_COLOR = "itemTextColor"
        const val KEY_CANCEL_TEXT = "cancelText"
        const val KEY_CONFIRM_TEXT = "confirmText"
        const val KEY_CALLBACK = "callback"
    }
}
