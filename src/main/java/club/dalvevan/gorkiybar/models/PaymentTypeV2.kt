package club.dalvevan.gorkiybar.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Newer flags of a payment type.
 */
data class PaymentTypeV2(
    @Expose @SerializedName("is_saved_card_payment") val isSavedCardPayment: Boolean
)
