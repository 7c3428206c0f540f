/*
 * Declares a composable function with an empty body, so calling it emits nothing.
 */
package club.dalvevan.gorkiybar.ui.screens.general

import androidx.compose.runtime.Composable

@Composable
fun RecommendedLambda1 () {
}
