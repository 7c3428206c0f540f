// Stand-in for the Maps SDK's CameraUpdateFactory and CameraUpdate (play-services-maps): the position a camera move goes to.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class CameraUpdate internal constructor(internal val position: CameraPosition)

/**
 * Works before map initialization; the SDK would throw there.
 */
object CameraUpdateFactory {

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(CameraPosition(latLng, zoom))

    @JvmStatic
    fun newCameraPosition(cameraPosition: CameraPosition) = CameraUpdate(cameraPosition)
}
