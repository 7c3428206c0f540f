// Stand-in for the Maps SDK's CameraPosition (play-services-maps): the point the camera looks at, and its zoom.
package com.google.android.gms.maps.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Lacks the real class's tilt and bearing fields.
 */
@Parcelize
data class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float) : Parcelable
