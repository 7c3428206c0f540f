package club.dalvevan.gorkiybar.view.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Patterns
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.usecases.library.basicextensions.formatAsUrl
import club.dalvevan.gorkiybar.view.delivery.getPackageInfo
import timber.log.Timber

private val phoneRegex = Regex("^\\+?[0-9][0-9 ()-]{5,}[0-9]$")

/**
 * Kinds of a news item's action value: a phone number, a social profile or any other link.
 */
fun isPhone(value: String): Boolean = phoneRegex.matches(value.trim())

fun isFacebook(value: String): Boolean = hostOf(value).let { it.endsWith("facebook.com") || it.endsWith("fb.com") || it.endsWith("fb.me") }

fun isInstagram(value: String): Boolean = hostOf(value).let { it.endsWith("instagram.com") || it.endsWith("instagr.am") }

fun isTikTok(value: String): Boolean = hostOf(value).endsWith("tiktok.com")

fun isLink(value: String): Boolean = Patterns.WEB_URL.matcher(value.trim()).matches()

private fun hostOf(value: String): String =
    Uri.parse(value.trim().formatAsUrl()).host?.lowercase()?.removePrefix("www.").orEmpty()

/**
 * Opens the page in the Facebook app when it is installed, else in the browser.
 */
fun openFacebook(url: String, context: Context) {
    val link = url.trim().formatAsUrl()
    val intent = try {
        context.getPackageInfo(Constants.FACEBOOK_PACKAGE_NAME)
        Intent(Intent.ACTION_VIEW, Uri.parse(Constants.FACEBOOK_USER_LINK + link))
            .setPackage(Constants.FACEBOOK_PACKAGE_NAME)
    } catch (e: PackageManager.NameNotFoundException) {
        Intent(Intent.ACTION_VIEW, Uri.parse(link))
    }
    startView(context, intent)
}

fun openSite(url: String, context: Context) {
    startView(context, Intent(Intent.ACTION_VIEW, Uri.parse(url.trim().formatAsUrl())))
}

/**
 * The context may be the application's, so the activity starts in a new task.
 */
private fun startView(context: Context, intent: Intent) {
    try {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        Timber.e(e)
    }
}
