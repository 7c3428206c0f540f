/*
 * Renders a wide recommended card on its defaults: empty texts, placeholder image, outlined heart.
 */
package club.dalvevan.gorkiybar.ui.screens.general

import androidx.compose.runtime.Composable

/**
 * Has no arguments or modifiers, so layout comes from HorizontalRecommendedCardView alone.
 */
@Composable
fun HorizontalRecommendedCardViewPreview() {
    HorizontalRecommendedCardView()
}
