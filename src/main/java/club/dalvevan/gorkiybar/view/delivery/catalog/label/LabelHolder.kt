/*
 * Styles one label chip with an uppercase title, an optional text color and a background filled
 * from a hex color.
 */
package club.dalvevan.gorkiybar.view.delivery.catalog.label

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.ItemLabelBinding
import club.dalvevan.gorkiybar.models.ProductLabelObject

class LabelHolder(private val binding: ItemLabelBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(model: ProductLabelObject) {

        binding.labelProduct.run {
            this.text = model.description.title.uppercase()
            // The text color changes only when a hex is given; otherwise a recycled view keeps the
            // color from its previous label.
            model.colorTextHex?.let {
                setTextColor(Color.parseColor(it))
            }

            // mutate gives this view its own drawable state, so setColor does not change label_bg
            // for other chips; Color.parseColor throws on a malformed hex string.
            val bgShape =
                AppCompatResources.getDrawable(
                    binding.root.context,
                    R.drawable.label_bg
                )?.mutate() as GradientDrawable
            bgShape.setColor(Color.parseColor(model.colorBackgroundHex))
            this.background = bgShape
        }

    }
}
