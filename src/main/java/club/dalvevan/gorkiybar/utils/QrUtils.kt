/*
 * Helpers for the QR screens: card number display, window brightness, and the parameters of a
 * table's QR link.
 */
package club.dalvevan.gorkiybar.utils

import android.app.Activity
import android.net.Uri

object QrUtils {

    /**
     * Groups of four digits, e.g. "4100000000017" becomes "4100 0000 0001 7".
     */
    fun formatCardNumber(cardNumber: String): String = cardNumber.chunked(4).joinToString(" ")

    /**
     * The window's own brightness from 0 to 1, or a negative value when it follows the system.
     */
    fun getBrightness(activity: Activity): Float = activity.window.attributes.screenBrightness

    /**
     * Passing back the value read by getBrightness restores the earlier setting.
     */
    fun setBrightness(brightness: Float, activity: Activity) {
        val window = activity.window
        // Assigned back because the window applies attribute changes only through this setter.
        window.attributes = window.attributes.apply { screenBrightness = brightness }
    }

    /** The table number of a table's QR link, e.g. "...?establishmentId=2&tableNumber=14". */
    fun getTableNumberFromUrl(url: String): String? = Uri.parse(url).getQueryParameter("tableNumber")

    /**
     * Null when the link lacks the parameter.
     */
    fun getEstablishmentIdFromUrl(url: String): String? = Uri.parse(url).getQueryParameter("establishmentId")
}
