/*
 * Chooses the colours and QR icon names for a bonus card item. The circle variant uses one icon
 * for all states, and the other variant has separate inactive and disabled icons.
 */
package club.dalvevan.gorkiybar.config.navigation

import android.content.Context
import club.dalvevan.gorkiybar.R

class BonusCardItemConfig(
        val context: Context,
        val isCircle: Boolean,
) {
    val activeColor = R.color.text.colorToString(context)
    /**
     * inactiveColor and disabledColor come from the same colour resource, so only activeColor
     * differs.
     */
    val inactiveColor = R.color.disabled.colorToString(context)
    val disabledColor = R.color.disabled.colorToString(context)

    val qrActiveIcon: String
    val qrInactiveIcon: String
    val qrDisabledIcon: String

    init {
        if(isCircle) {
            qrActiveIcon = "ic_nav_qr"
            qrInactiveIcon = "ic_nav_qr"
            qrDisabledIcon = "ic_nav_qr"
        } else {
            qrActiveIcon = "ic_nav_qr_no_circle"
            qrInactiveIcon = "ic_nav_qr_no_circle_inactive"
            qrDisabledIcon = "ic_nav_qr_no_circle_disabled"
        }
    }
}
