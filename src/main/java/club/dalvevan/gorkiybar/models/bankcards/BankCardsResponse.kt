package club.dalvevan.gorkiybar.models.bankcards

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A bank card saved by an earlier online payment: its masked number, its type ("visa",
 * "mastercard"...) and [default] 1 for the card to offer first.
 */
@Parcelize
data class BankCardsResponse(
    @Expose @SerializedName("id") val id: Long,
    @Expose @SerializedName("card_mask") val cardMask: String?,
    @Expose @SerializedName("card_type") val cardType: String?,
    @Expose @SerializedName("default") val default: Int?
) : Parcelable
