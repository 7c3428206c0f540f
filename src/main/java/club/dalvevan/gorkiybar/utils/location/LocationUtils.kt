/*
 * Parses coordinate strings into LatLng points for zone polygons, dropping malformed entries
 * instead of failing; parseAsCoordinates fixes the order as latitude then longitude.
 */
package club.dalvevan.gorkiybar.utils.location

import com.google.android.gms.maps.model.LatLng

/**
 * Reads the polygons of delivery zones, sent as a list of "a,b" coordinate strings.
 */
object LocationUtils {

    /**
     * Hands the two numbers of each point to [mapper] in the order they are written; points that
     * are not two numbers are left out.
     */
    fun mapToCoordinate(points: List<String>, mapper: (Double, Double) -> LatLng): List<LatLng> =
        points.mapNotNull { point ->
            val parts = point.split(',')
            // E.g. "1.5" or "1,2,3" are dropped, while " 40.1 , 44.5 " parses because each part is
            // trimmed.
            if (parts.size != 2) return@mapNotNull null
            val first = parts[0].trim().toDoubleOrNull() ?: return@mapNotNull null
            val second = parts[1].trim().toDoubleOrNull() ?: return@mapNotNull null
            mapper(first, second)
        }

    /** Points written as "latitude,longitude". */
    fun parseAsCoordinates(points: List<String>): List<LatLng> =
        mapToCoordinate(points) { lat, lng -> LatLng(lat, lng) }
}
