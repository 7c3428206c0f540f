/*
 * Shares the activity's DeliveryMapViewModel with the map screen. It reads the default addresses
 * from it, sends typed text to onSearchTextChanged, and receives matches through searchResults.
 * Switching between the default list and search results builds a new SearchAdapter each time.
 * While in search mode, later results only update the existing adapter. A picked address goes to
 * onAddressChosen and the dialog closes.
 */
package club.dalvevan.gorkiybar.view.delivery.map

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.os.bundleOf
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.models.AddressObject
import club.dalvevan.gorkiybar.viewmodel.DeliveryMapViewModel
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * Address search of the delivery map. Before anything is typed it lists the device location,
 * "choose on the map" and the addresses used before; typing lists what the geocoder finds.
 */
class SearchBottomSheetDialog : BottomSheetDialogFragment(), SearchAdapter.OnSearchClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var mapViewModel: DeliveryMapViewModel
    private var searchList: RecyclerView? = null
    private var searchAdapter: SearchAdapter? = null
    /**
     * True while the adapter shows search results. showDefaultAddresses clears it, so the next
     * result builds a fresh search adapter.
     */
    private var isSearchMode = false

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set by the time onCreate
        // needs it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        mapViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[DeliveryMapViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.search_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchList = view.findViewById(R.id.search_bottom_sheet_rv)
        showDefaultAddresses()

        val searchField = view.findViewById<AppCompatEditText>(R.id.search_bottom_sheet_et)
        // The hint shows the address under the map, and the text starts with the last searched
        // address. setText comes before the listener is attached, so it does not start a search.
        val searchAddress = arguments?.getParcelable<AddressObject>(SEARCH_ADDRESS_KEY)
        searchField.hint = arguments?.getString(ADDRESS_KEY)
        searchField.setText(searchAddress?.mainAddress)
        searchField.doOnTextChanged { text, _, _, _ ->
            if (text.isNullOrBlank()) showDefaultAddresses() else mapViewModel.onSearchTextChanged(text.toString())
        }

        mapViewModel.searchResults.observe(viewLifecycleOwner) { found ->
            if (searchField.text.isNullOrBlank()) return@observe
            if (isSearchMode) {
                searchAdapter?.updateData(found)
            } else {
                isSearchMode = true
                setAdapter(SearchAdapter.Companion.Mode.SEARCH, ArrayList(found))
            }
        }
    }

    /**
     * A null address is the "choose on the map" row: the dialog closes and the map stays where it is.
     */
    override fun onAddressClicked(address: AddressObject?) {
        address?.let { mapViewModel.onAddressChosen(it) }
        dismiss()
    }

    private fun showDefaultAddresses() {
        isSearchMode = false
        val addresses = mapViewModel.defaultAddresses()
        // Without a device address, the default list uses the mode that has no location row.
        val hasLocation = mapViewModel.hasDeviceAddress
        setAdapter(
            if (hasLocation) SearchAdapter.Companion.Mode.DEFAULT else SearchAdapter.Companion.Mode.DEFAULT_NO_LOCATION,
            ArrayList(addresses)
        )
    }

    private fun setAdapter(mode: SearchAdapter.Companion.Mode, addresses: ArrayList<AddressObject>) {
        searchAdapter = SearchAdapter(requireContext(), mode, addresses, this)
        searchList?.adapter = searchAdapter
    }

    override fun onDestroyView() {
        // The list and adapter belong to the view and are released with it.
        searchList = null
        searchAdapter = null
        super.onDestroyView()
    }

    companion object {
        private const val ADDRESS_KEY = "address"
        private const val SEARCH_ADDRESS_KEY = "searchAddress"

        /**
         * address becomes the hint and searchAddress the starting text. A null searchAddress
         * leaves the field empty.
         */
        fun getInstance(address: String, searchAddress: AddressObject?) = SearchBottomSheetDialog().apply {
            arguments = bundleOf(ADDRESS_KEY to address, SEARCH_ADDRESS_KEY to searchAddress)
        }
    }
}
