/*
 * Sets up the app's Compose theme: Material colours built from colour resources, plus a custom
 * typography handed down through a composition local. Screens read the styles through
 * GeneralTheme.typography, which returns what the nearest GeneralTheme(content) provides. Outside
 * one, the local's default is the same generalTypography object, so reads still succeed. Both
 * styles share one font family of two weights.
 */
package club.dalvevan.gorkiybar.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import club.dalvevan.gorkiybar.R

/**
 * Text styles of the app's Compose screens.
 */
@Immutable
class GeneralTypography(
    val defaultRegular: TextStyle,
    val subTitleMedium: TextStyle
)

/**
 * With both weights in one family, a style's fontWeight picks the file: Normal takes the regular
 * font, Medium the medium one.
 */
private val sfProDisplay = FontFamily(
    Font(R.font.sf_pro_display_regular, FontWeight.Normal),
    Font(R.font.sf_pro_display_medium, FontWeight.Medium)
)

/**
 * For example, defaultRegular sets 14sp text on 18sp lines, and subTitleMedium sets 16sp on 20sp.
 */
private val generalTypography = GeneralTypography(
    defaultRegular = TextStyle(fontFamily = sfProDisplay, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 18.sp),
    subTitleMedium = TextStyle(fontFamily = sfProDisplay, fontWeight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 20.sp)
)

/**
 * A static local skips tracking its readers; that costs nothing here, since the only value ever
 * provided is generalTypography.
 */
private val LocalGeneralTypography = staticCompositionLocalOf { generalTypography }

object GeneralTheme {

    val typography: GeneralTypography
        /**
         * ReadOnlyComposable lets the getter be read during composition without creating a group
         * of its own.
         */
        @Composable
        @ReadOnlyComposable
        get() = LocalGeneralTypography.current
}

/**
 * The app's colours (from its colour resources) and text styles for [content].
 */
@Composable
fun GeneralTheme(content: @Composable () -> Unit) {
    // Colours are resolved from resources, so qualifiers such as night apply, but lightColors
    // marks the palette as light either way.
    val colors = lightColors(
        primary = colorResource(R.color.accent),
        primaryVariant = colorResource(R.color.colorPrimaryDark),
        secondary = colorResource(R.color.accentSecondary),
        background = colorResource(R.color.background),
        surface = colorResource(R.color.primary),
        error = colorResource(R.color.colorError),
        onPrimary = colorResource(R.color.accentContent),
        onBackground = colorResource(R.color.text),
        onSurface = colorResource(R.color.text)
    )
    // The provider wraps MaterialTheme, so content sees both the custom typography and the
    // Material colours.
    CompositionLocalProvider(LocalGeneralTypography provides generalTypography) {
        MaterialTheme(colors = colors, content = content)
    }
}
