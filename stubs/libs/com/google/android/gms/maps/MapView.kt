// Stand-in for the Maps SDK's MapView and OnMapReadyCallback (play-services-maps), whose map needs Google Play services:
// a plain placeholder in one colour. It hands over its GoogleMap, which then reports its camera idle as a loaded map does,
// and keeps the camera across a saved state.
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.maps.model.CameraPosition

fun interface OnMapReadyCallback {
    fun onMapReady(map: GoogleMap)
}

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val map = GoogleMap()

    init {
        setBackgroundColor(Color.LTGRAY)
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post {
            callback.onMapReady(map)
            map.reportIdle()
        }
    }

    fun onCreate(savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        savedInstanceState?.getParcelable<CameraPosition>(CAMERA_KEY)?.let { map.cameraPosition = it }
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(CAMERA_KEY, map.cameraPosition)
    }

    fun onStart() {}

    fun onResume() {}

    fun onPause() {}

    fun onStop() {}

    fun onLowMemory() {}

    fun onDestroy() {
        map.setOnCameraIdleListener(null)
    }

    private companion object {
        const val CAMERA_KEY = "MapViewCamera"
    }
}
