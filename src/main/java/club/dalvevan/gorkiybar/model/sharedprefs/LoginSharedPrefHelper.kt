/*
 * Keeps the session in the private "login" preferences file. Every property reads its value fresh
 * on each access, so a save is seen by the next read. One shared instance is provided as a
 * singleton.
 */
package club.dalvevan.gorkiybar.model.sharedprefs

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The session: the token sent with every request, whether it is a guest token, and the phone it
 * was issued for.
 */
@Singleton
class LoginSharedPrefHelper @Inject constructor(context: Context) {

    private val prefs = context.getSharedPreferences("login", Context.MODE_PRIVATE)

    /**
     * Returns an empty string when nothing was saved, never null.
     */
    val token: String
        get() = prefs.getString(TOKEN, "").orEmpty()

    val isGuest: Boolean
        get() = prefs.getBoolean(IS_GUEST, false)

    val phone: String
        get() = prefs.getString(PHONE, "").orEmpty()

    /**
     * A null token is stored as an empty string. apply writes in the background and reports no
     * failure.
     */
    fun saveToken(token: String?) = prefs.edit().putString(TOKEN, token.orEmpty()).apply()

    fun saveIsGuest(isGuest: Boolean) = prefs.edit().putBoolean(IS_GUEST, isGuest).apply()

    fun savePhone(phone: String) = prefs.edit().putString(PHONE, phone).apply()

    private companion object {
        const val TOKEN = "token"
        const val IS_GUEST = "isGuest"
        const val PHONE = "phone"
    }
}
