/*
 * Holds the data for the checkout's payment row; the row's holder reads the establishment's
 * payment types and the bank card from it. Because this is a data class, paymentMethodsType counts
 * in equals and copy.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout

import club.dalvevan.gorkiybar.config.pojos.general.Section
import club.dalvevan.gorkiybar.models.DeliveryType
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.view.delivery.checkout.payment.PaymentMethodsType

/**
 * The payment row: the establishment's payment types for the chosen [deliveryType], the saved bank
 * card and the payment type the user picked. isBlackList hides every way but online payment.
 */
data class PaymentMethod(

    val section: Section?,

    val establishment: EstablishmentDeliveryObject,

    val isBlackList: Boolean,

    var paymentMethodsType: PaymentMethodsType.BankCard,

    val deliveryType: DeliveryType? = null,

    val selectedPaymentId: Int? = null

) : CheckoutType(3) {

    /**
     * This is another name for paymentMethodsType, so setting bankCard replaces that constructor
     * value in place.
     */
    var bankCard: PaymentMethodsType.BankCard
        get() = paymentMethodsType
        set(value) {
            paymentMethodsType = value
        }
}
