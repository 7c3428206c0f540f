/*
 * Renders the favourites pill on its own: outlined heart, label, and a click doing nothing.
 */
package club.dalvevan.gorkiybar.ui.screens.general

import androidx.compose.runtime.Composable

/**
 * Takes no parameters, so the button gets no external state or click handling.
 */
@Composable
fun ToFavoriteButtonViewPreview() {
    ToFavoriteButtonView()
}
