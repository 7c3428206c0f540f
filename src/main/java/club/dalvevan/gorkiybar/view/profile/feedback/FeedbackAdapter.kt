/*
 * Shows a list of rateable feedback entries followed by one footer row holding a free-text review
 * field. Each entry row takes its starting stars from a map keyed by entry id, filled through
 * setRatings, and reports stars the user picks to the RatingEventListener. The footer refills the
 * text last passed to setComment and reports every edit to the RatingReviewListener. Neither
 * setter notifies the adapter, so new values appear only when rows are next bound.
 */
package club.dalvevan.gorkiybar.view.profile.feedback

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.databinding.FeedbackListItemBinding
import club.dalvevan.gorkiybar.databinding.FeedbackListItemFooterBinding
import club.dalvevan.gorkiybar.models.FeedbackObjectResponse

class FeedbackAdapter(
    val appContext: Context,
    val listener: RatingEventListener,
    private val ratingReviewListener: RatingReviewListener,
    val feedbackObj: ArrayList<FeedbackObjectResponse>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Entry id to star count; setRatings merges into it, so an id absent from a later map keeps
     * its earlier value.
     */
    private val ratingsMap = hashMapOf<String, Int>()
    /**
     * Stays null until setComment is called, and while null the footer text is left untouched.
     */
    private var comment: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            LIST_ITEM -> {
                val binding = FeedbackListItemBinding.inflate(layoutInflater, parent, false)
                FeedbackVH(binding)
            }
            FOOTER -> {
                val binding = FeedbackListItemFooterBinding.inflate(layoutInflater, parent, false)
                FeedbackFooterVH(binding)
            }
            else -> {
                val binding = FeedbackListItemFooterBinding.inflate(layoutInflater, parent, false)
                FeedbackFooterVH(binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 entries, positions 0 to 2 are entry rows and position 3, the extra slot from
        // getItemCount, is the footer.
        return if (position < feedbackObj.size) LIST_ITEM else FOOTER
    }

    /**
     * The added one is the footer, so an empty list still shows the review field.
     */
    override fun getItemCount(): Int = feedbackObj.size + 1

    fun setRatings(ratingsMap: Map<String, Int>) {
        this.ratingsMap.putAll(ratingsMap)
    }

    fun setComment(comment: String) {
        // An equal string leaves the stored comment as it is.
        if (this.comment == comment) return
        this.comment = comment
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FeedbackVH -> holder.bind(feedbackObj[position])
            is FeedbackFooterVH -> {
                comment?.let {
                    holder.reviewText.setText(it)
                }
                holder.reviewText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        // no-op
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // no-op
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // A null Editable is reported as an empty string.
                        ratingReviewListener.onReviewChanged(s?.toString() ?: "")
                    }
                })
            }
        }
    }

    inner class FeedbackVH(private val binding: FeedbackListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(feedback: FeedbackObjectResponse) {
            with(binding) {
                feedbackListItemTitle.text = feedback.slug
                feedbackListItemRating.apply {
                    rating = 0f
                    numStars = 5
                    stepSize = 1f
                    // Entries without a stored rating show zero stars.
                    rating = ratingsMap[feedback.id]?.toFloat() ?: 0f
                    // Scrolling on the star bar is switched off once there are five or more
                    // entries.
                    if (feedbackObj.size >= 5) {
                        isScrollable = false
                    }
                    setOnRatingChangeListener { _, rating, fromUser ->
                        if (fromUser) {
                            listener.onRatingEventChanged(feedback.id, rating.toInt())
                        }
                    }
                }
            }
        }
    }

    inner class FeedbackFooterVH(binding: FeedbackListItemFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Exposed so onBindViewHolder can fill the field and attach its watcher.
         */
        val reviewText = binding.feedbackEtReview
    }

    companion object {
        private const val LIST_ITEM = 0
        private const val FOOTER = 1
    }
}
