/*
 * SHORT is the size every order gets when the picker first sees it.
 */
package club.dalvevan.gorkiybar.ordertable.picker.adapter

/**
 * How much of an order's receipt the picker shows: its first dishes or all of them.
 */
enum class ReceiptSizeType {
    SHORT,
    FULL
}
