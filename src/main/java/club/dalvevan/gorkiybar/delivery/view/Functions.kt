/*
 * Extension helpers for Android UI code that share no state and each act only on their receiver or
 * arguments. They cover list dividers, dimmed disabled buttons, navigation that logs errors
 * instead of throwing, intents started only when resolvable, screen-width fractions and image
 * tinting. None depends on another being called first.
 */
package club.dalvevan.gorkiybar.delivery.view

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.widget.Button

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.TintAwareDrawable
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * The drawable resource must resolve to a drawable, because the non-null assertion throws
 * otherwise.
 */
fun getDivider(context: Context, @DrawableRes dividerId: Int): DividerItemDecoration {
    val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    decoration.setDrawable(ContextCompat.getDrawable(
        context,
        dividerId
    )!!)
    return decoration
}

fun Button.changeEnabled(enabled: Boolean) {
    this.isEnabled = enabled
    // Disabled buttons are drawn at 35% opacity so they look inactive, and enabled ones return to
    // full opacity.
    alpha = if (enabled) 1f else 0.35f
}

fun NavController.navigateTo(@IdRes id: Int, args: Bundle? = null, extras: FragmentNavigator.Extras? = null) {
    // Any exception from navigate, such as an id the current destination does not know, is printed
    // and swallowed, so callers get no signal that navigation did not happen.
    try {
        this.navigate(id, args, null, extras)
    } catch (e: Exception) {
        e.printStackTrace()
        print(Unit)
    }
}

fun Fragment.safeStartActivity(intent: Intent) {
    // With no attached activity there is no package manager to query, so nothing is started.
    if (this.activity == null) return
    val packageManager = this.activity?.packageManager
    val activities = packageManager?.queryIntentActivities(intent, 0)
    // The intent starts only when at least one activity resolves it, and a null or empty result
    // makes the call do nothing.
    if (!activities.isNullOrEmpty()) startActivity(intent)
}

@Suppress("DEPRECATION")
fun Fragment.displayWidthPixels(percents: Double = 1.0): Int {
    val size = DisplayMetrics()
    activity?.windowManager?.defaultDisplay?.getMetrics(size)
    return (size.widthPixels * percents).toInt()
}

fun AppCompatImageView.setImageColor(@ColorRes colorRes: Int) {
    // The image view must already hold a drawable, and wrapping it lets DrawableCompat apply the
    // tint.
    val wrappedDrawable: Drawable = DrawableCompat.wrap(this.drawable)
    val color: Int = ContextCompat.getColor(context, colorRes)
    DrawableCompat.setTint(wrappedDrawable, color)
    setImageDrawable(wrappedDrawable)
    if (wrappedDrawable is TintAwareDrawable) {
        invalidate()
    }
}
