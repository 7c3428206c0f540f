/*
 * Maps the hyphenated review_icons JSON keys to four icon strings for feedback and delivery
 * rating; any key left out stays null.
 */
package club.dalvevan.gorkiybar.config.pojos.general

import com.google.gson.annotations.SerializedName

data class Icons (
    @SerializedName("default-rate-icon")
    val feedbackRateIcon: String?,
    @SerializedName("default-delivery-grateful-icon")
    val deliveryGratefulIcon: String?,
    @SerializedName("default-delivery-rate-good")
    val deliveryRatePositive: String?,
    @SerializedName("default-delivery-rate-bad")
    val deliveryRateNegative: String?
)
