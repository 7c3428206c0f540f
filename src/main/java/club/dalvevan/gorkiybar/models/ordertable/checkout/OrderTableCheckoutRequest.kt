/*
 * Checkout request body for a table order; Gson writes three fields under snake_case keys, and
 * from keeps its property name.
 */
package club.dalvevan.gorkiybar.models.ordertable.checkout

import com.google.gson.annotations.SerializedName

data class OrderTableCheckoutRequest(
    @SerializedName("order_id") val orderId: Long,
    @SerializedName("payment_redirect_link") val paymentRedirectLink: String = "https://payments.shop.example",
    @SerializedName("bonus_payment") val bonusPayment: Double,
    val from: String = "qrMenuApp"
)
