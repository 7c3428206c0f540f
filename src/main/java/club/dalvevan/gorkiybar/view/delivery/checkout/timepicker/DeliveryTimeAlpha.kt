/*
 * Alpha values for a delivery time's title and time, opaque by default.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.timepicker

data class DeliveryTimeAlpha(
    val titleAlpha: Float = 1F,
    val timeAlpha: Float = 1F,
)
