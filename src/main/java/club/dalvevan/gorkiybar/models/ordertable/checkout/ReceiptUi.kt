/*
 * A receipt for display: its line items, which default to none, plus the order id and phone
 * number.
 */
package club.dalvevan.gorkiybar.models.ordertable.checkout

data class ReceiptUi(
    val receiptList: List<ReceiptItemUi> = emptyList(),
    val orderId: Long,
    val phoneNumber: String
)
