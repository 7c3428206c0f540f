/*
 * Wraps one private preference file, "app", behind typed getters and setters. Missing keys read as
 * "", false or 0, so a stored empty or default value can't be told apart from an absent one.
 */
package club.dalvevan.gorkiybar.repository.sharedprefs

import android.content.Context
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's settings and flags (onboarding shown, language, table from a QR link, server time...)
 * and, as loginPrefs, the session.
 */
@Singleton
class SharedPreferencesHelper @Inject constructor(
    context: Context,
    val loginPrefs: LoginSharedPrefHelper
) {

    private val prefs = context.getSharedPreferences("app", Context.MODE_PRIVATE)

    fun getString(key: String): String = prefs.getString(key, null).orEmpty()

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun getInt(key: String): Int = prefs.getInt(key, 0)

    /**
     * apply writes in the background, and a null value removes the key.
     */
    fun save(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun save(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun save(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun clearAll() = prefs.edit().clear().apply()

    fun getIsFirstLaunchAppLanguage(): Boolean = getBoolean(FIRST_LAUNCH_APP_LANGUAGE)

    fun saveIsFirstLaunchAppLanguage(isFirstLaunch: Boolean) = save(FIRST_LAUNCH_APP_LANGUAGE, isFirstLaunch)

    /**
     * A fresh install starts without settings left from an earlier one, with the language still
     * to be chosen.
     */
    fun setupFirstAppLaunch() {
        // Clearing must come first; the other way round it would wipe the flag just set.
        clearAll()
        saveIsFirstLaunchAppLanguage(true)
    }

    private companion object {
        const val FIRST_LAUNCH_APP_LANGUAGE = "isFirstLaunchAppLanguage"
    }
}
