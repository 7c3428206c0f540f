/*
 * Small helpers for delivery screens: a vertical list divider, navigation that catches its own
 * exceptions, enabling a button with dimming, package lookup across API levels, starting an
 * activity with an error-dialog fallback, and a scaled display width. The activity starter and the
 * error dialog work together, because every failure path of safeStartActivity ends in
 * showErrorDefaultDialog.
 */
package club.dalvevan.gorkiybar.view.delivery

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.widget.Button

import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.DividerItemDecoration

import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.view.activity.MainActivity
import club.dalvevan.gorkiybar.view.dialog.DialogBuilder

fun getDivider(context: Context, dividerId: Int): DividerItemDecoration {
    val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    // If the drawable resource is missing, the divider keeps the default drawable
    // DividerItemDecoration takes from the theme.
    val drawable = ContextCompat.getDrawable(context, dividerId);
    if (drawable != null) {
        divider.setDrawable(drawable)
    }
    return divider
}

fun NavController.navigateTo(@IdRes id: Int, args: Bundle? = null, extras: FragmentNavigator.Extras? = null) {
    try {
        // NavOptions is always null here. Any exception, such as an unknown destination, is
        // printed and dropped, so the screen simply stays put.
        navigate(id, args, null, extras)
    } catch (e: Exception) {
        print(e.printStackTrace())
    }
}

fun Button.changeEnabled(enabled: Boolean) {
    isEnabled = enabled
    // Disabled buttons drop to 35% opacity, enabled ones go back to full.
    alpha = if (enabled) 1F else 0.35F
}

/**
 * Fetches [PackageInfo] of the given package [packageName]
 */
@Throws(PackageManager.NameNotFoundException::class)
fun Context.getPackageInfo(packageName: String): PackageInfo {
    // API 33 and above use the PackageInfoFlags overload, older versions the int-flag one, both
    // with no flags. NameNotFoundException is thrown when the package isn't installed.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) packageManager.getPackageInfo(
        packageName, PackageManager.PackageInfoFlags.of(0)
    ) else packageManager.getPackageInfo(packageName, 0)
}

fun Context.safeStartActivity(intent: Intent) {
    // The intent is resolved first. The dialog appears both when no activity matches and when
    // startActivity still throws ActivityNotFoundException.
    val activities = packageManager?.queryIntentActivities(intent, 0);
    if (activities != null && activities.isNotEmpty()) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showErrorDefaultDialog()
        }
    } else {
        showErrorDefaultDialog()
    }
}

fun Context.showErrorDefaultDialog() {
    DialogBuilder(DialogBuilder.DialogType.SMALL)
        .dialog
        .title(getString(R.string.error_default))
        .onCloseBtnText(getString(R.string.close))
        .build()
        .show((this as MainActivity).supportFragmentManager, "CallDialog")
}

fun Fragment.displayWidthPixels(percents: Double = 1.0): Int {
    val displayMetrics = DisplayMetrics()
    // When the fragment has no activity, the metrics stay zeroed and the result is 0. Otherwise a
    // width of 1080 with percents 0.8 gives 864.
    activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
    return (displayMetrics.widthPixels * percents).toInt()
}
