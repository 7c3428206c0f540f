/*
 * Shows the delivery section of the checkout list: the street address plus entrance, floor and
 * apartment fields, all backed by fields on DeliveryViewModel. When geocoding is available the
 * address is shown read-only and a tap on it sends ToDeliveryDestinationFragment; otherwise the
 * user types the street. Every edit is written straight back to the view model, and a typed street
 * also sends SetDeliveryAddressManually through requestClick. Because RecyclerView reuses holders,
 * bind can run many times on one instance, so the street watcher is kept in a field and swapped on
 * each bind.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.servicetypes.holders

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.databinding.ItemServiceTypeDeliveryBottomBinding
import club.dalvevan.gorkiybar.models.AddressObject
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.view.delivery.checkout.CheckoutEvent
import club.dalvevan.gorkiybar.view.delivery.checkout.servicetypes.holders.servicetype.ServiceTypeItem
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel

class DeliveryBottomCheckoutHolder(
    private val binding: ItemServiceTypeDeliveryBottomBinding,
    private val viewModel: DeliveryViewModel,
    private val requestClick: ((CheckoutEvent) -> Unit)?
): RecyclerView.ViewHolder(binding.root) {
    /**
     * Holds the street watcher added by the last bind, so the next bind can detach it before
     * loading new text.
     */
    private var addressWatcher: TextWatcher? = null

    fun bind(model: ServiceTypeItem.DeliveryBottom) {
        with(binding) {
            // Container visibility is only touched when the section config defines it
            model.model.section?.options?.addressDetails?.let {
                // If options or addressDetails is null, the container keeps whatever visibility it
                // already had.
                constraintAddressContainer.visibility = if (it) View.VISIBLE else View.GONE
            }

            // tvAddress and etAddress are always shown in opposite states: geocoding on shows the
            // read-only text view, geocoding off shows the editable field.
            tvAddress.visibility =
                if (model.generalConfig.isGeocodingAvailable) View.VISIBLE
                else View.GONE
            etAddress.visibility =
                if (model.generalConfig.isGeocodingAvailable) View.GONE
                else View.VISIBLE

            tvAddress.text = viewModel.userAddress?.streetAndHome
            // The old watcher must be removed before setText on the next line. Otherwise loading
            // the stored street would fire it, rebuild the address with home "-" and send
            // SetDeliveryAddressManually even though the user typed nothing.
            addressWatcher?.let { etAddress.removeTextChangedListener(it) }
            etAddress.setText(viewModel.userAddress?.street)
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
                override fun afterTextChanged(s: Editable?) {
                    // A typed street replaces the whole user address, with home fixed to "-". For
                    // example, typing "Main" stores street "Main" and home "-".
                    viewModel.setUserAddress(AddressObject(
                        street = s.toString(),
                        home = "-"
                    ))
                    requestClick?.invoke(CheckoutEvent.SetDeliveryAddressManually)
                }
            }
            addressWatcher = watcher
            etAddress.addTextChangedListener(watcher)

            // These three watchers are attached before the setText calls further down. Those calls
            // therefore also fire them, which writes the same view-model values back; a null
            // Editable is stored as "".
            etEntrance.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
                override fun afterTextChanged(s: Editable?) {
                    viewModel.entrance = s?.toString() ?: ""
                }
            })

            etFloor.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
                override fun afterTextChanged(s: Editable?) {
                    viewModel.floor = s?.toString() ?: ""
                }
            })

            etApartment.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
                override fun afterTextChanged(s: Editable?) {
                    viewModel.apartment = s?.toString() ?: ""
                }
            })

            // The fields are filled from the view model after the watchers are attached, so the
            // shown text and the stored values match.
            etEntrance.setText(viewModel.entrance)
            etFloor.setText(viewModel.floor)
            etApartment.setText(viewModel.apartment)

            // This tap only does something while tvAddress is visible, which happens only when
            // geocoding is available.
            tvAddress.setOnOneClickListener {
                requestClick?.invoke(CheckoutEvent.ToDeliveryDestinationFragment)
            }
        }
    }
}
