/*
 * Holds a user's order input and turns the optional change text and time into an Int and a
 * formatted string.
 */
package club.dalvevan.gorkiybar.viewmodel

import club.dalvevan.gorkiybar.models.OrderCutlery
import java.text.SimpleDateFormat
import java.util.Date

data class UserOrderInput(
    val call: Boolean,
    private val change: String?,
    val comment: String,
    val onTime: Date?,
    val productIDs: ArrayList<Int>,
    val cutleriesIDs: ArrayList<OrderCutlery>,
    val entrance: String,
    val floor: String,
    val apartment: String
) {
    // Change amount as a number, 0 when not given
    fun getChange(): Int {
        // Text that is not a whole number, such as "100.5", makes toInt throw
        // NumberFormatException.
        return if (change.isNullOrEmpty()) 0 else change.toInt()
    }

    fun getTime(dateTimeFormat: SimpleDateFormat): String? {
        // A null onTime gives null; otherwise the caller's pattern shapes the text.
        return onTime?.let { dateTimeFormat.format(it) }
    }
}
