/*
 * Picks a card-brand drawable. The brand is lowercased before it is compared with the constants,
 * and null or unknown values get the generic card image.
 */
package club.dalvevan.gorkiybar.ui.screens.bankcards

import androidx.annotation.DrawableRes
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.R

/**
 * Logo of a card brand as the backend names it (mastercard, visa, arca); other brands get the
 * plain card image.
 */
@DrawableRes
fun getBankCardImage(cardType: String?): Int = when (cardType?.lowercase()) {
    Constants.MASTERCARD_BANK_CARD -> R.drawable.ic_bank_card_mastercard
    Constants.VISA_BANK_CARD -> R.drawable.ic_bank_card_visa
    Constants.ARCA_BANK_CARD -> R.drawable.ic_bank_card_arca
    else -> R.drawable.ic_bank_card
}
