package club.dalvevan.gorkiybar.delivery.view.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.fragment.findNavController

import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.delivery.view.changeEnabled
import club.dalvevan.gorkiybar.delivery.view.navigateTo
import club.dalvevan.gorkiybar.models.DeliveryType
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.view.activity.MainActivity
import club.dalvevan.gorkiybar.view.delivery.catalog.CatalogFragment
import club.dalvevan.gorkiybar.view.delivery.map.MapFragment
import club.dalvevan.gorkiybar.view.delivery.map.SearchBottomSheetDialog
import club.dalvevan.gorkiybar.view.dialog.DialogBuilder
import club.dalvevan.gorkiybar.viewmodel.DeliveryMapViewModel

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition

class DeliveryMapFragment: MapFragment() {

    private lateinit var deliveryButton: RadioButton
    private lateinit var pickupButton: RadioButton
    private lateinit var searchTV: TextView

    /**
     * This key is used both to save the camera position in arguments and to read it back in
     * onLocationLoaded.
     */
    private val savedMapState = "SavedMapStateKey"

    private var orderType: DeliveryType = DeliveryType.DELIVERY

    override fun onEstablishmentsLoaded() {
        view?.findViewById<ProgressBar>(R.id.fragment_delivery_map_progress_bar)?.visibility = View.GONE
        updateDeliveryButtons()
    }

    override fun onAddressLoaded(address: String) {
        searchTV.text = address
    }

    override fun onLocationLoaded(location: DeliveryMapViewModel.LocationHolder) {
        // A camera position saved before navigating away takes priority and is consumed once
        val cameraPosition = arguments?.getParcelable<CameraPosition?>(savedMapState)
        // The early return skips both the search-location and current-location camera moves for
        // this call.
        if (cameraPosition != null) {
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            // Cleared so that later location updates move the camera normally instead of restoring
            // the same position again.
            arguments?.putParcelable(savedMapState, null)
            return
        } else {
            location.searchLocation?.contentIfNotHandled?.let {
                moveCamera(it.latitude, it.longitude)
            }
        }
        // The current location moves the camera only when no user address is set yet, or when the
        // current-location control was pressed. It is then marked as used.
        location.currentLocation?.contentIfNotHandled?.let {
            if (it.lat != null && it.lng != null) {
                if (deliveryViewModel.userAddress == null) {
                    moveCamera(it.lat!!, it.lng!!)
                } else if (isCurrentLocationClicked()) {
                    moveCamera(it.lat!!, it.lng!!)
                    setCurrentLocationUsed()
                }
            }
        }
    }

    override fun isDelivery(): Boolean {
        return orderType == DeliveryType.DELIVERY
    }

    override fun getLoadOnlyCurrentEstablishment(): Boolean {
        return false
    }

    override fun animateAsBottomNavChild(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_delivery_map, container, false)

        setMapView(view.findViewById(R.id.map_fragment_mapview))
        setMapProgressView(view.findViewById(R.id.fragment_delivery_destination_progress))
        searchTV = view.findViewById(R.id.fragment_delivery_map_tv_search)
        deliveryButton = view.findViewById(R.id.fragment_delivery_map_rb_delivery)
        pickupButton = view.findViewById(R.id.fragment_delivery_map_rb_pickup)


        setAcceptButton(view.findViewById(R.id.fragment_delivery_map_btn_accept))
        setCurrentLocation(view.findViewById(R.id.fragment_delivery_map_iv_center_loc))
        // With a separate delivery tab the close button is hidden. Otherwise it acts as the back
        // button.
        if (generalConfig.hasDeliveryTab) {
            view.findViewById<AppCompatImageView>(R.id.fragment_delivery_map_close).visibility = View.GONE
        } else {
            view.findViewById<AppCompatImageView>(R.id.fragment_delivery_map_close).setOnClickListener {
                requireActivity().onBackPressed()
            }
        }

        // The buttons stay disabled until onEstablishmentsLoaded knows whether delivery and pickup
        // are available.
        disableButtons()

        searchTV.setOnOneClickListener {
            // positionUpdated is called before currentAddress is read. The search dialog opens
            // only when an address is available.
            mapViewModel.positionUpdated()
            mapViewModel.currentAddress?.let { address ->
                val dialog = SearchBottomSheetDialog.getInstance(address, mapViewModel.getSearchAddress())
                dialog.show((activity as MainActivity).supportFragmentManager, "SearchBottomSheetDialog")
            }
        }

        view.findViewById<RadioGroup>(R.id.fragment_delivery_map_rg_types).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                deliveryButton.id -> {
                    searchTV.alpha = 1F
                    searchTV.isEnabled = true
                    orderType = DeliveryType.DELIVERY
                }
                pickupButton.id -> {
                    // Pickup needs no delivery address, so the search field is dimmed and made
                    // unclickable.
                    searchTV.alpha = 0.5F
                    searchTV.isEnabled = false
                    orderType = DeliveryType.PICKUP
                }
            }
        }

        return view
    }

    override fun onAcceptButtonClicked() {
        // Order of checks: a searched address is required only for delivery. A delivery type the
        // basket cannot accept opens the clear dialog and stops here. Only after both pass is the
        // choice written to the view models.
        if (!mapViewModel.isSearchAddress() && orderType == DeliveryType.DELIVERY) {
            showMessage(R.string.delivery_search_address, tag = "ChooseAddressDialog")
            return
        }
        if (!deliveryViewModel.checkAvailableDeliveryType(orderType)) {
            showClearDialog()
            return
        }

        deliveryViewModel.userAddress = mapViewModel.getSearchAddress()
        deliveryViewModel.deliveryType = orderType
        mapViewModel.saveNewAddress()

        // This replaces the whole arguments bundle. When the user comes back to this fragment,
        // onLocationLoaded restores this camera position once.
        arguments = Bundle().apply {
            putParcelable(savedMapState, googleMap.cameraPosition)
        }

        openNextFragment()
    }

    private fun showMessage(message: Int, okText: Int = R.string.ok, tag: String = "defaultTag") {
        DialogBuilder(DialogBuilder.DialogType.SMALL)
                .getDialog()
                .title(getString(message))
                .onOkBtnText(getString(okText))
                .build()
                .show(parentFragmentManager, tag)
    }

    private fun openNextFragment() {
        val hasSingleEstablishmentWithDelivery = deliveryViewModel.isSingleEstablishmentWithDelivery()
        // Delivery goes straight to the nearest establishment's catalog when the config marks
        // delivery as a network or only one establishment delivers. Otherwise a single
        // establishment is opened directly, and any other case shows the establishment list.
        if (orderType == DeliveryType.DELIVERY && (generalConfig.deliveryIsNetwork || hasSingleEstablishmentWithDelivery)) {
            deliveryViewModel.nearestEstablishment()?.let {
                openEstablishmentCatalogFragment(it)
                return
            }
        }
        deliveryViewModel.getEstablishmentIfSingle()?.let {
            openEstablishmentCatalogFragment(it)
            return
        }
        openSelectEstablishmentsFragment()
    }

    private fun openEstablishmentCatalogFragment(establishmentDeliveryObject: EstablishmentDeliveryObject) {
        navigateTo(findNavController(),
                R.id.action_deliveryMapFragment_to_catalogDeliveryFragment,
                CatalogFragment.getBundle(establishment = establishmentDeliveryObject,
                        openCart = true,
                        clearCart = false,
                        hideDialog = false))
    }

    private fun openSelectEstablishmentsFragment() {
        navigateTo(findNavController(), R.id.action_deliveryMapFragment_to_establishmentsDeliveryFragment)
    }

    private fun showClearDialog(title: Int = R.string.delivery_different_type_body,
                                okText: Int = R.string.delivery_remove) {
        DialogBuilder(DialogBuilder.DialogType.SMALL)
                .getDialog()
                .title(getString(title))
                .onOkBtnText(getString(okText))
                .isClosable(false)
                .onOkBtnClickAction {
                    // Accept stays disabled while the basket is cleared. It is re-enabled in the
                    // callback whatever the value of completed.
                    acceptButton.changeEnabled(false)
                    deliveryViewModel.onClearClicked { completed ->
                        acceptButton.changeEnabled(true)
                    }
                }
                .onCloseBtnText(getString(R.string.cancel))
                .build()
                .show(requireFragmentManager(), "ClearBasketDialog")
    }

    private fun disableButtons() {
        acceptButton.changeEnabled(false)
        deliveryButton.changeEnabled(false)
        pickupButton.changeEnabled(false)
    }

    private fun updateDeliveryButtons() {
        val delivery = deliveryViewModel.hasDeliveryEstablishment()
        val pickup = deliveryViewModel.hasPickupEstablishment()
        acceptButton.changeEnabled(true)
        deliveryButton.changeEnabled(delivery)
        pickupButton.changeEnabled(pickup)
        // When only pickup is available, pickup is preselected. Checking it fires the RadioGroup
        // listener, which sets orderType to PICKUP and disables the address search.
        if (!delivery && pickup) {
            pickupButton.isChecked = true
        }
    }
}
