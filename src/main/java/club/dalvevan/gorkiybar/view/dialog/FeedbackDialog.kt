/*
 * Shows a feedback dialog with a title, subtitle, rating bar and comment field, and passes the
 * chosen rating and typed comment to a callback when the send button is pressed. Builder writes
 * the texts and callbacks straight into a new instance, onCreate fills in any text left unset, and
 * onViewCreated binds the texts to the views. Listeners keep the rating and comment fields
 * current, so the send callback reads their latest values.
 */
package club.dalvevan.gorkiybar.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment

import by.kirich1409.viewbindingdelegate.viewBinding

import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.DialogFeedbackBinding
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener

class FeedbackDialog : DialogFragment() {
    private val bind by viewBinding(DialogFeedbackBinding::bind)
    lateinit var title: String
    lateinit var description: String
    private var ratingProgressDrawable: Int = R.drawable.feedback_rating
    /**
     * The default does nothing, so without a Builder callback the send button only closes the
     * dialog.
     */
    private var onOkBtnClickAction: (rating: Int, comment: String) -> Unit = { _, _ -> }
    /**
     * The default closes the dialog. A replacement set through Builder takes over completely, so
     * it must dismiss the dialog itself if that is wanted.
     */
    private var onCloseBtnClickAction: () -> Unit = { this.dismiss() }
    lateinit var onOkBtnText: String
    lateinit var onCloseBtnText: String

    /**
     * Starts at 5 to match the bar, which onViewCreated also sets to 5, so sending without
     * touching the bar reports 5.
     */
    var rating = 5
    var comment: String = ""

    /**
     * Fills in resource defaults for any of the four texts not given to Builder.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::title.isInitialized) title = resources.getString(R.string.feedback_title)
        if (!::description.isInitialized) description = resources.getString(R.string.feedback_subtitle)
        if (!::onOkBtnText.isInitialized) onOkBtnText = resources.getString(R.string.feedback_send)
        if (!::onCloseBtnText.isInitialized) onCloseBtnText = resources.getString(R.string.cancel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_feedback, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        bind.dialogFeedbackTitle.text = title
        bind.dialogFeedbackSubtitle.text = description
        bind.dialogFeedbackRatingbar.rating = 5.00f
        bind.dialogFeedbackOkbtn.apply {
            this.setOnOneClickListener {
                dismiss()
                // The dialog is dismissed first, then the callback gets the rating and comment as
                // last updated by the listeners below.
                onOkBtnClickAction(rating, comment)
            }
        }
        bind.dialogFeedbackCloseBtn.apply {
            this.text = onCloseBtnText
            this.setOnOneClickListener {
                onCloseBtnClickAction()
            }
        }

        // The bar's value is converted with toInt, so any fraction is dropped: 3.5 is stored as 3.
        bind.dialogFeedbackRatingbar.setOnRatingChangeListener { ratingBar, rating, fromUser -> this.rating = rating.toInt() }
        bind.dialogFeedbackEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Null or empty text is stored as an empty string, so the callback never receives
                // null.
                comment = if (text.isNullOrEmpty()) "" else text.toString()
            }

        })
    }

    /**
     * Holds one FeedbackDialog from the moment the Builder is created and returns that same
     * instance from build, so calling build twice yields one dialog, not two.
     */
    class Builder {
        private val feedbackDialog = FeedbackDialog()

        fun title(title: String) = this.apply { feedbackDialog.title = title }
        fun description(description: String) =
            this.apply { feedbackDialog.description = description }

        fun ratingProgressDrawable(@DrawableRes ratingProgressDrawable: Int) =
            this.apply { feedbackDialog.ratingProgressDrawable = ratingProgressDrawable }

        fun onOkBtnClickAction(onOkBtnClickAction: (rating: Int, comment: String) -> Unit) =
            this.apply { feedbackDialog.onOkBtnClickAction = onOkBtnClickAction }

        fun onCloseBtnClickAction(onCloseBtnClickAction: () -> Unit) =
            this.apply { feedbackDialog.onCloseBtnClickAction = onCloseBtnClickAction }

        fun onOkBtnText(onOkBtnText: String) = this.apply { feedbackDialog.onOkBtnText = onOkBtnText }
        fun onCloseBtnText(onCloseBtnText: String) = this.apply { feedbackDialog.onCloseBtnText = onCloseBtnText }

        fun build() = feedbackDialog
    }
}
