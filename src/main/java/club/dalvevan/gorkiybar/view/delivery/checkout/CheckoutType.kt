/*
 * Sealed base for checkout items, each subclass passing a fixed id.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout

sealed class CheckoutType (val id: Long)
