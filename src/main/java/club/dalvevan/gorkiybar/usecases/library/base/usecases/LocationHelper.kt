/*
 * Follows the device location through the fused provider of Google Play services and posts each
 * fix to a MutableLiveData. requestLocation checks permission, stops any earlier callback, stores
 * a new client and callback, then starts updates. removeLocationListenerIfSet stops updates but
 * keeps both objects, so resumeLocationListenerIfSet can restart the same callback, which feeds
 * the same LiveData. Permission failures and failures to start updates go to the lambda the caller
 * passes.
 */
package club.dalvevan.gorkiybar.usecases.library.base.usecases

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import javax.inject.Inject

/**
 * Follows the device location for a screen: every new location goes to the screen's result until
 * the listener is removed; it can be resumed later.
 */
class LocationHelper @Inject constructor() {

    private var client: FusedLocationProviderClient? = null
    private var callback: LocationCallback? = null
    /**
     * Balanced power priority with updates asked for about every 10 000 ms.
     */
    private val request = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, UPDATE_INTERVAL_MS).build()

    /**
     * Without the location permission, or when the location can't be had, [failureListener] runs.
     */
    fun requestLocation(fragment: Fragment, result: MutableLiveData<in Location>, failureListener: () -> Unit) {
        // A fragment without a context returns here silently; failureListener does not run.
        val context = fragment.context ?: return
        if (!hasPermission(context)) {
            failureListener()
            return
        }
        // Stops the earlier callback, if any, so two callbacks never post to results at once.
        removeLocationListenerIfSet()
        val client = LocationServices.getFusedLocationProviderClient(context).also { this.client = it }
        val callback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // postValue works from any thread; if several fixes arrive before the main thread
                // runs, observers see only the last.
                locationResult.lastLocation?.let { result.postValue(it) }
            }
        }.also { this.callback = it }
        startUpdates(client, callback, failureListener)
    }

    /**
     * Starts following again after [removeLocationListenerIfSet]; without the permission,
     * [dialogVisibleAction] asks for it instead.
     */
    fun resumeLocationListenerIfSet(fragment: Fragment, dialogVisibleAction: () -> Unit) {
        // Nothing to resume unless requestLocation has stored a callback and client.
        val callback = callback ?: return
        val client = client ?: return
        val context = fragment.context ?: return
        if (!hasPermission(context)) {
            dialogVisibleAction()
            return
        }
        // The same lambda handles a failure to restart updates.
        startUpdates(client, callback, dialogVisibleAction)
    }

    fun removeLocationListenerIfSet() {
        callback?.let { client?.removeLocationUpdates(it) }
    }

    /**
     * Callers check the permission first, which is why the lint check is suppressed here.
     */
    @SuppressLint("MissingPermission")
    private fun startUpdates(client: FusedLocationProviderClient, callback: LocationCallback, onFailure: () -> Unit) {
        // Callbacks run on the main looper. onFailure runs only if the request task fails, not for
        // a fix that never comes.
        client.requestLocationUpdates(request, callback, Looper.getMainLooper())
            .addOnFailureListener { onFailure() }
    }

    /**
     * Either fine or coarse location is enough.
     */
    private fun hasPermission(context: Context) =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    private companion object {
        const val UPDATE_INTERVAL_MS = 10_000L
    }
}
