/*
 * Renders the open-order card for order 007, with a waiter line passed as tableNumber.
 */
package club.dalvevan.gorkiybar.ui.screens.general

import androidx.compose.runtime.Composable

@Composable
fun TableBlockScreenPreview() {
    // Arguments are fixed strings, so every call renders the same order and label.
    TableBlockScreen(orderId = "007", tableNumber = "Waiter: Ivan Petrenko",)
}
