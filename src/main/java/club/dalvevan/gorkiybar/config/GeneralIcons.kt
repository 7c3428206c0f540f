/*
 * Works out once, from the background colour's brightness, whether the app's colours are dark and
 * picks the matching placeholder; before onCreate both keep their light values.
 */
package club.dalvevan.gorkiybar.config

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import club.dalvevan.gorkiybar.R
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Icons shared by all screens, chosen for the app's light or dark colours.
 */
@Singleton
class GeneralIcons @Inject constructor(private val context: Context) {

    private var dark = false

    /** Shown while an image loads or when it has none. */
    @DrawableRes
    var placeholderId: Int = R.drawable.image_placeholder
        private set

    /**
     * The colours are dark when the app's background is; status bar icons then stay light.
     */
    fun onCreate() {
        // Luminance runs from 0 to 1; a pure black background gives 0 and counts as dark, while
        // white gives 1 and does not.
        dark = ColorUtils.calculateLuminance(ContextCompat.getColor(context, R.color.background)) < 0.5
        placeholderId = if (dark) R.drawable.image_placeholder_dark else R.drawable.image_placeholder
    }

    fun isDark(): Boolean = dark
}
