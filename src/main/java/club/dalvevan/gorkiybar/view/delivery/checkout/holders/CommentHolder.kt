/*
 * Shows the order comment row. The title follows the section's translations and header flag, and
 * the text field mirrors DeliveryViewModel.comment in both directions.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.config.Utils
import club.dalvevan.gorkiybar.databinding.ItemCheckoutCommentBinding
import club.dalvevan.gorkiybar.view.delivery.checkout.Comment
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel

/**
 * Row with the order comment, kept in the delivery view model as it is typed.
 */
class CommentHolder(itemView: View, private val deliveryViewModel: DeliveryViewModel) :
    RecyclerView.ViewHolder(itemView) {

    val binding = ItemCheckoutCommentBinding.bind(itemView)

    init {
        // The watcher is installed once per holder, not once per bind, so rebinding never stacks
        // watchers. A null Editable is stored as an empty string.
        binding.etComment.doAfterTextChanged { deliveryViewModel.comment = it?.toString().orEmpty() }
    }

    fun bind(model: Comment) {
        binding.apply {
            model.section.let { section ->
                tvCommentTitle.visibility =
                    if (section.showHeaders == true) View.VISIBLE else View.GONE
                Utils.getTitleFromConfig(section.allTranslations, section.translations?.title, root.context)
                    ?.let { tvCommentTitle.text = it }
            }
            // setText would fire the watcher and move the cursor to the start, so it runs only
            // when the view model's text differs from the field, for example when the holder is
            // reused.
            if (etComment.text?.toString() != deliveryViewModel.comment) {
                etComment.setText(deliveryViewModel.comment)
            }
        }
    }

    companion object {
        fun from(parent: ViewGroup, deliveryViewModel: DeliveryViewModel): RecyclerView.ViewHolder =
            CommentHolder(
                ItemCheckoutCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false).root,
                deliveryViewModel
            )
    }
}
