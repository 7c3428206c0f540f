/*
 * Turns a point into a geo URI and opens it in a maps app; through showRouteDialog this happens
 * only after a confirmation dialog.
 */
package club.dalvevan.gorkiybar.view.establishment

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.view.TemplateBeautyDialogHelper
import club.dalvevan.gorkiybar.view.delivery.safeStartActivity
import java.util.Locale

private const val GOOGLE_MAPS_PACKAGE = "com.google.android.apps.maps"

/**
 * Opens the geo URI in Google Maps, or in any other maps app when Google Maps is not installed.
 */
fun openGoogleMaps(fragment: Fragment, coordinates: String) {
    // A detached fragment has no context, so nothing opens.
    val context = fragment.context ?: return
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(coordinates)).setPackage(GOOGLE_MAPS_PACKAGE)
    // When no installed app takes the URI limited to Google Maps, the package is cleared and the
    // system may pick any app that views it.
    if (intent.resolveActivity(context.packageManager) == null) intent.setPackage(null)
    context.safeStartActivity(intent)
}

/**
 * Asks whether to show the route to the point; OK opens it in the maps app.
 */
fun Fragment.showRouteDialog(dialogHelper: TemplateBeautyDialogHelper, latitude: Float, longitude: Float) {
    dialogHelper.showDistanceDialog(activity) {
        // Locale.ENGLISH keeps the decimal separator a dot.
        val coordinates = String.format(
            Locale.ENGLISH,
            getString(R.string.establishments_distance_uri_format),
            latitude, longitude, latitude, longitude
        )
        openGoogleMaps(this, coordinates)
    }.show(parentFragmentManager, Constants.MAPS_DIALOG_TAG)
}
