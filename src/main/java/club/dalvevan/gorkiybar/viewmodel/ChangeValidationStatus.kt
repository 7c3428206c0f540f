/*
 * Enum of order-check outcomes: OK passes, and every other constant names one failed check.
 */
package club.dalvevan.gorkiybar.viewmodel

/**
 * Result of checking an order before it is sent; the first failed check is reported.
 */
enum class ChangeValidationStatus {
    OK, LESS, TOO_MUCH, NO_PRODUCTS, NO_DELIVERY_ADDRESS, OUT_OF_RADIUS, DELIVERY_NOT_WORKING
}
