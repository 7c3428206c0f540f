package club.dalvevan.gorkiybar.models.ordertable.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A table order's payment as the payment screens take it; [paymentTipsRef] is set when the payment
 * page also takes tips.
 */
@Parcelize
data class PaymentUi(
    val paymentTipsRef: String?
) : Parcelable
