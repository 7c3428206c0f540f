package club.dalvevan.gorkiybar.models.ordertable.payment

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A table order's payment as the payment screens take it: the payment page, and [paymentTipsRef]
 * when the establishment also takes tips. Both are null when bonuses paid the whole order.
 */
@Parcelize
data class PaymentUi(
    @SerializedName("payment_ref") val paymentRef: String?,
    @SerializedName("payment_tips_ref") val paymentTipsRef: String?
) : Parcelable
