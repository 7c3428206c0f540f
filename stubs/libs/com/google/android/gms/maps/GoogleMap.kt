// Stand-in for the Maps SDK's GoogleMap and UiSettings (play-services-maps), whose map needs Google Play services: the
// camera of the placeholder map. A move sets the camera and, once the caller has returned, reports it idle.
package com.google.android.gms.maps

import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class GoogleMap internal constructor() {

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    val uiSettings = UiSettings()

    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f)
        internal set

    private val handler = Handler(Looper.getMainLooper())
    private var onCameraIdleListener: OnCameraIdleListener? = null

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        onCameraIdleListener = listener
    }

    fun moveCamera(update: CameraUpdate) {
        // This stub keeps the zoom exactly as given, while the SDK clamps it to the map's zoom
        // range.
        cameraPosition = update.position
        reportIdle()
    }

    /** The placeholder draws no frames: the camera is there at once. */
    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    internal fun reportIdle() {
        handler.post { onCameraIdleListener?.onCameraIdle() }
    }
}

class UiSettings internal constructor() {
    var isMyLocationButtonEnabled = true
}
