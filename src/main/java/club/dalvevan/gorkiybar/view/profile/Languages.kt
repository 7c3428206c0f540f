/*
 * Builds a language's display name from its code, in the first locale of the context's
 * configuration or the default locale without a context, then capitalises its first letter.
 */
package club.dalvevan.gorkiybar.view.profile

import android.content.Context
import club.dalvevan.gorkiybar.config.CountrySettings
import java.util.Locale

/**
 * The language's name in the app's current language, e.g. "English", "Armenian".
 */
fun getTitle(language: CountrySettings.SupportedLanguage, context: Context?): String {
    val current = context?.resources?.configuration?.locales?.get(0) ?: Locale.getDefault()
    return Locale(language.code).getDisplayLanguage(current).replaceFirstChar { it.titlecase(current) }
}
