/*
 * Integer view types for the payment adapter; the bank card type is 3, not 2.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.payment

class ViewType {
    companion object {
        const val ITEM_VIEW_TYPE_PAYMENT = 0
        const val ITEM_VIEW_TYPE_CHANGE = 1
        const val ITEM_VIEW_TYPE_BANK_CARD = 3
    }
}
