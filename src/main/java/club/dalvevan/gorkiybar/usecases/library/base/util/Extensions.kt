/*
 * Small helpers used across the screens: the authorization header text, the server's numeric
 * flags, phone formatting and checking against a country mask, signed amounts, string lookup by
 * resource name and guarded navigation. The functions do not depend on each other. Both phone
 * helpers count the mask's '#' places and treat the digits written before its first '#' as the
 * country prefix, so a mask must spell that prefix out in front.
 */
package club.dalvevan.gorkiybar.usecases.library.base.util

import android.content.Context
import android.widget.EditText
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import java.text.DecimalFormat

/**
 * The Authorization header value for a session token.
 */
fun String?.tokenPattern(): String = "Bearer ${this.orEmpty()}"

/**
 * 1 is true, anything else false (the server sends flags as numbers).
 */
fun Int?.toBoolean(): Boolean = this == 1

/**
 * Removes only the plain space character, so tabs and other whitespace stay, e.g. "12 34\t5" gives
 * "1234\t5".
 */
fun replaceSpaces(text: String): String = text.replace(" ", "")

/**
 * Puts the phone's digits into the mask's '#' places, e.g. "37491234567" with "+374 (##) ###-###"
 * gives "+374 (91) 234-567"; digits that the mask already spells out in front are not repeated.
 */
fun String.convertToPhoneNumberWithReplace(mask: String): String {
    // Non-digits are dropped first, so text that is already formatted, such as "+374 (91)
    // 234-567", can be formatted again.
    var digits = filter { it.isDigit() }
    val prefix = mask.substringBefore('#').filter { it.isDigit() }
    // The prefix is stripped only when there are more digits than places: "37491234567" has 11
    // digits against 8 places, so "374" goes; "91234567" has exactly 8 and is kept whole.
    if (digits.length > mask.count { it == '#' } && digits.startsWith(prefix)) {
        digits = digits.removePrefix(prefix)
    }
    // Digits beyond the mask's places are never read and are dropped.
    val iterator = digits.iterator()
    return buildString {
        for (char in mask) {
            // Stops at the first place with no digit left, so the mask's later literals are not
            // written, e.g. "9123" gives "+374 (91) 23".
            if (char != '#') append(char) else if (iterator.hasNext()) append(iterator.next()) else break
        }
    }
}

/**
 * True when the field holds as many digits as the country's phone mask has places ('#').
 */
fun validatePhoneNumber(phoneField: EditText, phoneMask: String): Boolean =
    phoneField.text.toString().count { it.isDigit() } ==
        phoneMask.count { it == '#' } + phoneMask.substringBefore('#').count { it.isDigit() }

/**
 * formatWithSign(12.5) gives "+12.5"; the sign is the only difference from formatWithMinusSign.
 */
fun Double.formatWithSign(): String = "+${formatAmount(this)}"

/**
 * The amount is taken as an absolute value, so (-5.0).formatWithMinusSign() gives "-5", not "--5".
 */
fun Double.formatWithMinusSign(): String = "-${formatAmount(this)}"

/**
 * Prints the absolute value with at most two decimals and no trailing zeros, e.g. 3.0 gives "3"
 * and 2.456 gives "2.46". The decimal separator follows the default locale.
 */
private fun formatAmount(value: Double) = DecimalFormat("0.##").format(kotlin.math.abs(value))

/**
 * The string resource with the given name, or null when there is none.
 */
fun Context.getStringByResName(resName: String?): String? {
    // A null or empty name returns before the resource lookup.
    if (resName.isNullOrEmpty()) return null
    // getIdentifier returns 0 when the app's package has no string of that name.
    val id = resources.getIdentifier(resName, "string", packageName)
    return if (id == 0) null else getString(id)
}

/**
 * Navigates only when the current destination knows the action, so a double tap that already left
 * the screen does not crash.
 */
fun NavController.safeNavigate(direction: NavDirections) {
    // With no current destination, nothing is navigated.
    val current = currentDestination ?: return
    // The action may belong to the current destination or be a global action of the graph; any
    // other action is ignored silently.
    if (current.getAction(direction.actionId) != null || graph.getAction(direction.actionId) != null) {
        navigate(direction)
    }
}
