/*
 * Bonus row data for checkout, passed to CheckoutType as 8. Every field may be null, and all but
 * manualBonusEntry can be changed in place.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout

/**
 * The bonus row: the share of the order the establishment lets pay with bonuses, the user's
 * bonuses, the most that can be spent and the amount chosen. manualBonusEntry picks typing the
 * amount over the all-or-nothing switch.
 */
data class Bonus(

    var percent: Int?,

    val manualBonusEntry: Boolean?,

    var userDataBonuses: Int? = null,

    var maxBonusAmount: Int? = null,

    var selectedBonus: Int? = null

) : CheckoutType(8) {

    /**
     * An alias of percent: both names read and write the same field.
     */
    var bonusPercent: Int?
        get() = percent
        set(value) {
            percent = value
        }
}
