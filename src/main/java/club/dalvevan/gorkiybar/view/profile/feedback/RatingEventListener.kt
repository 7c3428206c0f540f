/*
 * Callback that receives an entry id and the whole-number rating a user picked.
 */
package club.dalvevan.gorkiybar.view.profile.feedback

interface RatingEventListener {
    fun onRatingEventChanged(id: String, rating: Int)
}
