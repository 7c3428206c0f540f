package club.dalvevan.gorkiybar.view.establishment

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.location.LocationServices

val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

fun Fragment.hasLocationPermission(): Boolean {
    val context = context ?: return false
    return LOCATION_PERMISSIONS.any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}

/**
 * Hands the device's last known location to onLocation; nothing happens without the permission or
 * a known location.
 */
@SuppressLint("MissingPermission")
fun Fragment.readLastLocation(onLocation: (Location) -> Unit) {
    if (!hasLocationPermission()) return
    val activity = activity ?: return
    LocationServices.getFusedLocationProviderClient(activity).lastLocation
        .addOnSuccessListener { location -> location?.let(onLocation) }
}
