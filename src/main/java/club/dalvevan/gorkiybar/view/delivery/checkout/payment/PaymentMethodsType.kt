/*
 * Sealed list items for the payment adapter, each subclass with a fixed id: payment 0, change 1,
 * bank card 2.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.payment

import club.dalvevan.gorkiybar.models.PaymentType
import club.dalvevan.gorkiybar.models.bankcards.BankCardsResponse

sealed class PaymentMethodsType(val id: Long) {
    class Payment(val paymentType: PaymentType) : PaymentMethodsType(0)
    /**
     * Change starts in the error state unless told otherwise.
     */
    data class Change(val stateError: Boolean = true) : PaymentMethodsType(1)
    data class BankCard(val bankCard: BankCardsResponse?) : PaymentMethodsType(2)
}
