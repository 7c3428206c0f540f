/*
 * Renders the recommended header above an empty row, as no products are given.
 */
package club.dalvevan.gorkiybar.ui.screens.general

import androidx.compose.runtime.Composable

/**
 * Takes no parameters, so RecommendedView is shown with its default arguments.
 */
@Composable
fun RecommendedViewPreview() {
    RecommendedView()
}
