/*
 * Renders the QR scanner entry card with its resource title and tip, and a click that does
 * nothing.
 */
package club.dalvevan.gorkiybar.ui.screens.general

import androidx.compose.runtime.Composable

/**
 * Takes no parameters, so QrScannerScreen is shown with its default arguments.
 */
@Composable
fun QrScannerScreenPreview () {
    QrScannerScreen()
}
