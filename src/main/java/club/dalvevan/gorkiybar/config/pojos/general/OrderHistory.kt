/*
 * Order history settings: whether transactions show, null when the configuration omits it.
 */
package club.dalvevan.gorkiybar.config.pojos.general

import com.google.gson.annotations.SerializedName

data class OrderHistory(@SerializedName("showTransactions") val showTransactions: Boolean?)
