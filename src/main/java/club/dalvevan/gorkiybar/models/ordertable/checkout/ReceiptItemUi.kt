/*
 * One receipt line for display; every field defaults to zero or empty.
 */
package club.dalvevan.gorkiybar.models.ordertable.checkout

data class ReceiptItemUi(
    val price: Double = 0.0,
    val fullPrice: Double = 0.0,
    val title: String = "",
    val quantity: Int = 0,
)
