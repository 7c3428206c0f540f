/*
 * Binds the checkout bonus row of a RecyclerView, choosing between a switch that applies either
 * the maximum bonus or none and a free-entry field with a button that fills in the maximum. Both
 * paths report the chosen amount to deliveryViewModel.onBonusAmountChanged as a string. They read
 * isBonusSwitchChecked or bonusAmount from the view model so that a rebind restores the user's
 * earlier choice. Holders are created through from(), and bind() is called for each Bonus model.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.holders.bonus

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.ItemBonusBinding
import club.dalvevan.gorkiybar.usecases.InputFilterMinMax
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.view.delivery.checkout.Bonus
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel

class BonusHolder(itemView: View, private val deliveryViewModel: DeliveryViewModel) :
    RecyclerView.ViewHolder(itemView) {

    val binding = ItemBonusBinding.bind(itemView)

    fun bind(model: Bonus) {

        // When manualBonusEntry is true, only the max-button container shows; when false, only the
        // switch shows; when null, both containers stay visible, but only the switch container is
        // filled.
        binding.containerBonusSwitch.root.visibility =
            if (model.manualBonusEntry == true) View.GONE else View.VISIBLE
        binding.containerBonusMaxButton.root.visibility =
            if (model.manualBonusEntry == null || model.manualBonusEntry) View.VISIBLE else View.GONE

        if (model.manualBonusEntry == true) {
            fillDataToBonusMaxButton(model)
        } else {
            fillDataToBonusSwitch(model)
        }
    }

    private fun fillDataToBonusSwitch(model: Bonus) {
        binding.containerBonusSwitch.apply {
            tvBonusAmount.text = String.format(
                binding.root.context.getString(R.string.confirm_bonuses_available),
                "${model.userDataBonuses}"
            )
            tvBonusInfo.text = String.format(
                binding.root.context.getString(R.string.confirm_limit_bonuses),
                "${model.bonusPercent}"
            )

            // The amount for the restored switch state is pushed here because the listener below
            // only reacts to later toggles.
            setBonusAmountBySwitch(model, deliveryViewModel.isBonusSwitchChecked)

            switchBonus.isChecked = deliveryViewModel.isBonusSwitchChecked
            // Each toggle is saved in the view model before the amount is applied, so a rebind
            // after scrolling keeps the same state.
            switchBonus.setOnCheckedChangeListener { _, isChecked ->
                deliveryViewModel.isBonusSwitchChecked = isChecked

                setBonusAmountBySwitch(model, isChecked)
            }
        }
    }

    /**
     * When checked, the field shows maxBonusAmount in the normal text colour and reports it. When
     * unchecked, it shows "0" in the disabled colour and reports "0".
     */
    private fun setBonusAmountBySwitch(model: Bonus, isChecked: Boolean){
        binding.containerBonusSwitch.apply {
            if (isChecked) {
                etBonus.setText("${model.maxBonusAmount}")
                deliveryViewModel.onBonusAmountChanged("${model.maxBonusAmount}")

                etBonus.setTextColor(ContextCompat.getColor(root.context, R.color.text))
            } else {
                etBonus.setTextColor(ContextCompat.getColor(root.context, R.color.disabled))
                etBonus.setText("0")

                deliveryViewModel.onBonusAmountChanged("0")
            }
        }
    }

    private fun fillDataToBonusMaxButton(model: Bonus) {
        binding.containerBonusMaxButton.apply {
            tvBonusAmount.text = String.format(
                binding.root.context.getString(R.string.confirm_bonuses_available),
                "${model.userDataBonuses}"
            )
            tvBonusInfo.text = String.format(
                binding.root.context.getString(R.string.confirm_limit_bonuses),
                "${model.bonusPercent}"
            )

            // Only a positive stored amount is written back, so a zero amount leaves the field as
            // the layout defines it.
            if (deliveryViewModel.bonusAmount > 0) {
                etBonus.setText("${deliveryViewModel.bonusAmount}")
            }

            etBonus.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let {
                        // Drop a leading zero from multi-digit input
                        if (it.length > 1 && it.first().toString() == "0") {
                            deliveryViewModel.onBonusAmountChanged(it.subSequence(1, it.length).toString())
                            etBonus.setText(it.subSequence(1, it.length))
                        } else {
                            deliveryViewModel.onBonusAmountChanged(it.toString())
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            // The range filter and the max button's action are installed only when maxBonusAmount
            // is non-null.
            model.maxBonusAmount?.let {
                etBonus.filters = arrayOf<InputFilter>(
                    // Input above the maximum is replaced with the maximum amount
                    InputFilterMinMax(0, it) {
                        val maxBonusText: String = "${model.maxBonusAmount}"
                        model.selectedBonus = it

                        etBonus.setText(maxBonusText)
                        etBonus.setSelection(maxBonusText.length)
                    }
                )

                btnMaxBonusAmount.setOnOneClickListener {
                    // Setting the text also triggers the watcher above, so the view model receives
                    // the maximum from both that watcher and the explicit call below.
                    etBonus.setText("${model.maxBonusAmount}")
                    deliveryViewModel.onBonusAmountChanged("${model.maxBonusAmount}")
                }
            }
        }

    }

    companion object {
        fun from(parent: ViewGroup, deliveryViewModel: DeliveryViewModel): RecyclerView.ViewHolder {
            return BonusHolder(
                ItemBonusBinding.inflate(LayoutInflater.from(parent.context), parent, false).root,
                deliveryViewModel
            )
        }
    }
}
