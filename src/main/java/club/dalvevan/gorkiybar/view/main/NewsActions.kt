/*
 * Sorts a news action value by kind and opens web values. The host checks accept only values that
 * isLink accepts. Facebook addresses try the Facebook app first and fall back to openSite.
 */
package club.dalvevan.gorkiybar.view.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import club.dalvevan.gorkiybar.usecases.library.basicextensions.formatAsUrl

/*
 * The action value of a news item is a phone number, a social network profile or a web address.
 */

fun isPhone(value: String): Boolean = Patterns.PHONE.matcher(value.trim()).matches()

/**
 * endsWith also matches subdomains, for example m.facebook.com.
 */
fun isFacebook(value: String): Boolean = hostOf(value)?.let { it.endsWith("facebook.com") || it.endsWith("fb.com") } == true

fun isInstagram(value: String): Boolean = hostOf(value)?.endsWith("instagram.com") == true

fun isTikTok(value: String): Boolean = hostOf(value)?.endsWith("tiktok.com") == true

fun isLink(value: String): Boolean = Patterns.WEB_URL.matcher(value.trim()).matches()

/**
 * Opens the page in the Facebook app when it is installed, else in the browser.
 */
fun openFacebook(url: String, context: Context) {
    val link = url.formatAsUrl()
    // Wraps the web address in the app's link scheme. If no app handles it, startActivity throws
    // and the catch opens the page in a browser.
    val appIntent = Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=$link"))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(appIntent)
    } catch (e: ActivityNotFoundException) {
        openSite(link, context)
    }
}

fun openSite(url: String, context: Context) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.formatAsUrl()))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // no browser to open it
    }
}

private fun hostOf(value: String): String? =
    if (isLink(value)) Uri.parse(value.trim().formatAsUrl()).host?.lowercase() else null
