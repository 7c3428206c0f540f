/*
 * Maps each payment kind to the lower-case string Gson reads, e.g. ONLINE from "online".
 */
package club.dalvevan.gorkiybar.models

import com.google.gson.annotations.SerializedName

/**
 * Kind of a payment type: cash to the courier, a card to the courier, or online.
 */
enum class PaymentMethodType {
    @SerializedName("cash") CASH,
    @SerializedName("card") CARD,
    @SerializedName("online") ONLINE;
}
