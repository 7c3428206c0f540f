// Stand-in for the Maps SDK's LatLng (com.google.android.gms:play-services-maps): a point in degrees, with the public fields that android-maps-utils reads.
package com.google.android.gms.maps.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double) : Parcelable
