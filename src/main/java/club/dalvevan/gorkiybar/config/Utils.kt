/*
 * Stateless helpers: drawable lookup by resource name, a config title picked by the current
 * language, and a check of build properties for emulator signs.
 */
package club.dalvevan.gorkiybar.config

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.config.pojos.general.Translations

object Utils {

    /**
     * The drawable resource with the given name, or 0 when there is none.
     */
    @DrawableRes
    @SuppressLint("DiscouragedApi")
    fun getDrawableRes(context: Context, name: String): Int =
        context.resources.getIdentifier(name, "drawable", context.packageName)

    /**
     * Returns null without asking the resources when the id equals
     * Constants.EMPTY_DRAWABLE_IDENTIFIER.
     */
    fun getDrawable(context: Context, name: String): Drawable? =
        getDrawableRes(context, name).takeIf { it != Constants.EMPTY_DRAWABLE_IDENTIFIER }?.let { ContextCompat.getDrawable(context, it) }

    /**
     * The title translated into the app's current language when the config has it, else the
     * default title.
     */
    fun getTitleFromConfig(allTranslations: Map<String, Translations>?, title: String?, context: Context): String {
        // Only the first locale counts; e.g. a Russian-first list looks up "ru".
        val language = context.resources.configuration.locales[0].language
        // Falls back when the map is null, lacks that language or its title is null; a null
        // default then gives an empty string.
        return allTranslations?.get(language)?.title ?: title.orEmpty()
    }

    /**
     * True as soon as one build property matches a known emulator pattern; devices matching none
     * count as real.
     */
    fun isEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") ||
            Build.FINGERPRINT.startsWith("unknown") ||
            Build.MODEL.contains("google_sdk") ||
            Build.MODEL.contains("Emulator") ||
            Build.MODEL.contains("Android SDK built for x86") ||
            Build.MANUFACTURER.contains("Genymotion") ||
            (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
            Build.PRODUCT == "google_sdk"
}
