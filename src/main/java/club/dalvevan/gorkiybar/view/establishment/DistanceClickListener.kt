/*
 * A single callback that receives the coordinates as Float values.
 */
package club.dalvevan.gorkiybar.view.establishment

/**
 * Receives the coordinates of the establishment whose distance badge was tapped.
 */
interface DistanceClickListener {
    fun onDistanceClicked(latitude: Float, longitude: Float)
}
