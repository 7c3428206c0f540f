/*
 * Shows an alert explaining that location permission was denied, with one button that opens this
 * app's system settings page.
 */
package club.dalvevan.gorkiybar.view.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

import club.dalvevan.gorkiybar.R

class LocationPermissionDialog(
    val appContext: Context,
    private val activity: FragmentActivity,
    private val message: String = activity.getString(R.string.location_permission_denied_message),
    private val buttonText: String = activity.getString(R.string.open_settings)
) {


    fun show() {
        val builder = AlertDialog.Builder(activity, R.style.AlertDialogStyle)
        builder.setMessage(message)
            .setPositiveButton(buttonText) { _, _ ->
                openApplicationSettings()
            }
            .show()
    }

    private fun openApplicationSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package name from appContext forms a package URI, which
        // ACTION_APPLICATION_DETAILS_SETTINGS uses to choose which app's details page to open.
        val uri = Uri.fromParts("package", appContext.getPackageName(), null)
        intent.data = uri
        activity.startActivity(intent)
    }
}
