/*
 * Renders one Bonus row: the available bonuses, the percent limit and an edit field whose typed
 * amount is parsed to a Double and passed to requestClick. bind fills the two texts, swaps in a
 * fresh text watcher kept in bonusWatcher, and then, when maxBonusAmount is set, installs an
 * InputFilterMinMax. The lambda given to that filter writes the maximum into both
 * item.selectedBonus and the field.
 */
package club.dalvevan.gorkiybar.ordertable.checkout.adapter.points

import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.ItemPointsBinding
import club.dalvevan.gorkiybar.usecases.InputFilterMinMax
import club.dalvevan.gorkiybar.view.delivery.checkout.Bonus

class PointsOrderTableViewHolder(private val binding: ItemPointsBinding): RecyclerView.ViewHolder(binding.root){

    /**
     * Holds the watcher added by the last bind so the next bind can remove it; it is null before
     * the first bind.
     */
    private var bonusWatcher: TextWatcher? = null


    /**
     * Replaces the previous text listener on each bind, so a recycled row calls requestClick
     * once per edit.
     */
    fun bind(item: Bonus, requestClick: (Double) -> Unit) {

        binding.tvPointsAvailable.text = String.format(
            binding.root.context.getString(R.string.confirm_bonuses_available),
            item.userDataBonuses.toString()
        )
        binding.tvPointsDescription.text = String.format(
            binding.root.context.getString(R.string.confirm_limit_bonuses),
            item.bonusPercent.toString()
        )
        handleBonusEditTextChange(requestClick)
        item.maxBonusAmount?.let { maxBonusAmount ->
            // When the input exceeds the limit, clamp it to the maximum bonus amount
            binding.etBonus.filters =
                arrayOf<InputFilter>(InputFilterMinMax(0, maxBonusAmount) {
                    val newBonusString = item.maxBonusAmount.toString()
                    item.selectedBonus = maxBonusAmount
                    binding.etBonus.setText(newBonusString)
                    // Moves the cursor to the end of the new text, so for a maximum of 150 the
                    // cursor lands at 3 and further typing appends.
                    binding.etBonus.setSelection(newBonusString.length)
                })
        }
    }
    private fun handleBonusEditTextChange(
        requestClick: (Double) -> Unit
    ) {
        bonusWatcher?.let { binding.etBonus.removeTextChangedListener(it) }
        bonusWatcher = binding.etBonus.doOnTextChanged { text, _, _, _ ->
            text?.let {
                // Drop a leading zero from multi-digit input
                if (it.length > 1 && it[0] == '0') {
                    // For "05" requestClick gets 5.0. The setText below then fires this watcher
                    // again with "5", which goes through the else branch.
                    requestClick(parseBonus(it.subSequence(1, it.length).toString()))
                    binding.etBonus.setText(it.subSequence(1, it.length))
                } else requestClick(parseBonus(text.toString()))
            }
        }
    }

    private fun parseBonus(bonusAmount: String): Double =
        if (bonusAmount.isNotEmpty()) bonusAmount.toDouble()
        else 0.0

    companion object {
        fun create(parent: ViewGroup): PointsOrderTableViewHolder {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            val binding = ItemPointsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PointsOrderTableViewHolder(binding)
        }
    }
}
