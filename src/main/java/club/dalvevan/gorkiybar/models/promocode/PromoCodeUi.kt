/*
 * Holds a promo code's amount, text, id and display state in mutable fields, and the state is set
 * in place from a nullable auto-promo flag.
 */
package club.dalvevan.gorkiybar.models.promocode

data class PromoCodeUi(
    var promoAmount: Double = 0.0,
    var promoCode: String = "",
    var promoCodeState: PromoCodeState = PromoCodeState.LOADING,
    var promoCodeId: Long = 0
) {
    companion object {
        fun PromoCodeUi.setPromoCodeState(isAutoPromoCode: Boolean?) {
            promoCodeState = when (isAutoPromoCode) {
                true -> PromoCodeState.AUTO_PROMOCODE
                false -> PromoCodeState.PROMOCODE
                else -> {
                    // A null flag sets the state back to LOADING, which is also the default.
                    PromoCodeState.LOADING
                }
            }
        }
    }
}
