/*
 * Maps each order stage to the lower-case string Gson reads, such as "on_the_way" for ON_THE_WAY.
 */
package club.dalvevan.gorkiybar.models

import com.google.gson.annotations.SerializedName

/**
 * Stages of a delivery order; an order is active until it is completed or canceled.
 */
enum class OrderStatus {
    @SerializedName("new") NEW,
    @SerializedName("payment_waiting") PAYMENT_WAITING,
    @SerializedName("payment_completed") PAYMENT_COMPLETED,
    @SerializedName("in_progress") IN_PROGRESS,
    @SerializedName("on_the_way") ON_THE_WAY,
    @SerializedName("completed") COMPLETED,
    @SerializedName("canceled") CANCELED;

    /**
     * Only COMPLETED and CANCELED count as finished. PAYMENT_WAITING and ON_THE_WAY, for example,
     * are active.
     */
    fun isActive(): Boolean = this != COMPLETED && this != CANCELED
}
