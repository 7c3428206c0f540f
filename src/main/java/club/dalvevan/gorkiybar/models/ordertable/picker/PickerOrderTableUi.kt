/*
 * Immutable value holding an order's guest count, customer name and phone, total sum, receipt size
 * type, guest-receipt flag and receipt items.
 */
package club.dalvevan.gorkiybar.models.ordertable.picker

import club.dalvevan.gorkiybar.models.ordertable.checkout.ReceiptItemUi
import club.dalvevan.gorkiybar.ordertable.picker.adapter.ReceiptSizeType

/**
 * receiptList defaults to an empty list when omitted.
 */
data class PickerOrderTableUi(
    val orderId: String,
    val guestCount: Int,
    val userName: String,
    val userSurname: String,
    val userPhone: String,
    val orderSum: Double,
    val receiptSizeType: ReceiptSizeType,
    val isGuestReceipt: Boolean,
    val receiptList: List<ReceiptItemUi> = emptyList()
)
