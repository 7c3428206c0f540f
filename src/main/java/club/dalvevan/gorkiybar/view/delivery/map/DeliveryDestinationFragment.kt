/*
 * Delivery variant of the map screen. onCreateView hands its views to MapFragment, hides the type
 * switch and the extra progress bar, and turns the search line into the way into
 * SearchBottomSheetDialog. MapFragment then drives the callbacks below. Loaded establishments
 * enable the accept button, a looked-up address fills the search line, and locations move the
 * camera. Accepting copies the searched address from mapViewModel into deliveryViewModel and
 * navigates up.
 */
package club.dalvevan.gorkiybar.view.delivery.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.navigation.fragment.findNavController

import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.viewmodel.DeliveryMapViewModel

/**
 * Delivery address of the order being checked out: the point chosen on the map or found in the
 * search becomes the user address, and checkout is shown again.
 */
class DeliveryDestinationFragment : MapFragment() {

    private lateinit var searchTV: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_delivery_map, container, false)
        setMapView(view.findViewById(R.id.map_fragment_mapview))
        setMapProgressView(view.findViewById(R.id.fragment_delivery_destination_progress))
        setAcceptButton(view.findViewById(R.id.fragment_delivery_map_btn_accept))
        setCurrentLocation(view.findViewById(R.id.fragment_delivery_map_iv_center_loc))
        searchTV = view.findViewById(R.id.fragment_delivery_map_tv_search)
        view.findViewById<View>(R.id.fragment_delivery_map_rg_types).visibility = View.GONE
        view.findViewById<View>(R.id.fragment_delivery_map_progress_bar).visibility = View.GONE
        view.findViewById<View>(R.id.fragment_delivery_map_close).setOnClickListener { findNavController().navigateUp() }

        // positionUpdated runs before the dialog opens. The dialog opens only once currentAddress
        // is known, so a tap before any address was looked up does nothing.
        searchTV.setOnOneClickListener {
            mapViewModel.positionUpdated()
            mapViewModel.currentAddress?.let { address ->
                SearchBottomSheetDialog.getInstance(address, mapViewModel.getSearchAddress())
                    .show(childFragmentManager, "SearchBottomSheetDialog")
            }
        }
        return view
    }

    override fun onEstablishmentsLoaded() {
        // Both the success and the failure callback of getCurrentEstab end here, so the button is
        // enabled as soon as the establishment request has answered either way.
        acceptButton.isEnabled = true
    }

    override fun onAddressLoaded(address: String) {
        searchTV.text = address
    }

    /**
     * Opens on the address already chosen for the order; without one, on the device location.
     */
    override fun onLocationLoaded(location: DeliveryMapViewModel.LocationHolder) {
        location.searchLocation?.getContentIfNotHandled()?.let { moveCamera(it.latitude, it.longitude) }
        location.currentLocation?.getContentIfNotHandled()?.let { current ->
            val target = deliveryViewModel.userAddress?.toLatLng()
            // A saved order address wins unless the location view was tapped. In that case the
            // device position is used and the flag is reset, so later locations go back to the
            // saved address.
            if (target != null && !isCurrentLocationClicked()) {
                moveCamera(target.latitude, target.longitude)
            } else if (current.lat != null && current.lng != null) {
                moveCamera(current.lat!!, current.lng!!)
                setCurrentLocationUsed()
            }
        }
    }

    override fun isDelivery(): Boolean = true

    override fun getLoadOnlyCurrentEstablishment(): Boolean = true

    override fun onAcceptButtonClicked() {
        val address = mapViewModel.getSearchAddress()
        // Without a searched address the search line shows its prompt again and the screen stays
        // open. The order address is then left unchanged.
        if (!mapViewModel.isSearchAddress() || address == null) {
            searchTV.text = getString(R.string.delivery_search_address)
            return
        }
        // The activity-wide deliveryViewModel takes the address before navigating up, so checkout
        // can read it when it is shown again.
        deliveryViewModel.setUserAddress(address)
        mapViewModel.saveNewAddress()
        findNavController().navigateUp()
    }
}
