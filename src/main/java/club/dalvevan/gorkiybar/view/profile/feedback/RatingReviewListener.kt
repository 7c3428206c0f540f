/*
 * Callback that receives the review field's full text after each edit.
 */
package club.dalvevan.gorkiybar.view.profile.feedback

interface RatingReviewListener {
    fun onReviewChanged(review: String)
}
