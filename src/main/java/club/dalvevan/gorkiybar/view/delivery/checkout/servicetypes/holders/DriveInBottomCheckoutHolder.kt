/*
 * Shows the drive-in section of the checkout list: a car number field and a free-text info field.
 * The car number is loaded from and saved to shared preferences under the key "carNumber". After
 * each change it is checked with isValidCarNumber, and the result both enables or disables the
 * confirm button, through UpdateStateBtnConfirm, and switches the field's background.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.servicetypes.holders

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.ItemServiceTypeDriveInBottomBinding
import club.dalvevan.gorkiybar.view.delivery.checkout.CheckoutEvent
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel

class DriveInBottomCheckoutHolder(
    private val binding: ItemServiceTypeDriveInBottomBinding,
    private val viewModel: DeliveryViewModel,
    private val requestClick: ((CheckoutEvent) -> Unit)?
): RecyclerView.ViewHolder(binding.root) {
    fun bind() {
        with(binding) {
            // The stored number is set before the watcher is attached, so loading it neither saves
            // it again nor sends an event.
            inputCarNumber.setText(viewModel.sharedPreferencesHelper.getString("carNumber"))
            inputCarNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Each edit saves the raw text and checks it again, so the confirm-button state
                // follows every keystroke.
                override fun afterTextChanged(s: Editable?) {
                    viewModel.sharedPreferencesHelper.save("carNumber", s.toString())
                    updateBackgroundCarNumberField(viewModel.isValidCarNumber(s.toString()))
                }
            })

            inputDriveInInfo.setText(viewModel.additionalInfoDriveIn)
            inputDriveInInfo.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.additionalInfoDriveIn = s.toString()
                }
            })

            // The watcher did not see the initial setText, so the loaded car number is checked
            // once here. This lets the button and the background match the stored value as soon as
            // the item is bound.
            updateBackgroundCarNumberField(viewModel.isValidCarNumber(binding.inputCarNumber.text.toString()))
        }
    }

    /**
     * The confirm-button event is sent before the context check. The button state is therefore
     * updated even when no context is available to load a drawable.
     */
    private fun updateBackgroundCarNumberField(isValid: Boolean) {
        requestClick?.invoke(CheckoutEvent.UpdateStateBtnConfirm(isValid))
        val context = binding.root.context ?: return
        binding.inputCarNumber.background = ContextCompat.getDrawable(context, if (isValid) R.drawable.text_field_background else R.drawable.text_field_error_bg)
    }

}
