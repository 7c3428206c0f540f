/*
 * Binds the room address field so that every edit copies the field's full text into the view
 * model's room value. The checkout can then read the room from the view model instead of the view.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.servicetypes.holders

import android.text.Editable
import android.text.TextWatcher

import androidx.recyclerview.widget.RecyclerView

import club.dalvevan.gorkiybar.databinding.ItemServiceTypeRoomBottomBinding
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel

class RoomBottomCheckoutHolder(
  private val binding: ItemServiceTypeRoomBottomBinding,
  private val viewModel: DeliveryViewModel

) : RecyclerView.ViewHolder(binding.root) {

  fun bind() {
    // Обработка изменения адреса в текстовом поле
    binding.etRoomAddress.addTextChangedListener(
      object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
          // A null Editable is stored as an empty string, so after any edit room holds a non-null
          // string.
          viewModel.room = s?.toString() ?: ""
        }
      }
    )
  }
}
