package club.dalvevan.gorkiybar.ui.uimodel

import androidx.annotation.DrawableRes

/**
 * A service type an establishment offers, as its row shows it: icon and name.
 */
data class DeliveryTypesUi(
    @DrawableRes val img: Int,
    val text: String?
)
