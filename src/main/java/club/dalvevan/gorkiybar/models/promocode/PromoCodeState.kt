/*
 * Three states: loading, an automatic promo code, or a regular promo code.
 */
package club.dalvevan.gorkiybar.models.promocode

enum class PromoCodeState {
    LOADING,
    AUTO_PROMOCODE,
    PROMOCODE
}
