/*
 * Base of the map screens. Subclasses pass their map, progress, accept and location views through
 * the setters inside onCreateView. This class wires the MapView lifecycle, the activity-scoped
 * view models and the location requests around those views. onViewCreated starts the map, observes
 * the address, the device result and the loading flag, loads establishments and asks for the
 * device location. onMapReady then starts observing mapViewModel.location, which reaches the
 * subclass's onLocationLoaded. A tap on the location view sets currentLocationClicked until the
 * subclass calls setCurrentLocationUsed or the request fails.
 */
package club.dalvevan.gorkiybar.view.delivery.map

import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.lifecycle.ViewModelProvider

import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import club.dalvevan.gorkiybar.usecases.library.base.usecases.LocationHelper
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.view.fragments.ContextFragment
import club.dalvevan.gorkiybar.viewmodel.DeliveryMapViewModel
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng

import javax.inject.Inject

/**
 * Google map screen for picking a point: the address under the map centre is looked up when the
 * camera stops, the device location and searched addresses move the camera. Subclasses hand over
 * their views in onCreateView and react to the loaded data.
 */
abstract class MapFragment : ContextFragment(), OnMapReadyCallback {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var generalConfig: GeneralConfig

    @Inject
    lateinit var locationHelper: LocationHelper

    lateinit var mapViewModel: DeliveryMapViewModel

    lateinit var deliveryViewModel: DeliveryViewModel

    /**
     * Set once the map is ready; before that the camera cannot be read or moved.
     */
    lateinit var googleMap: GoogleMap

    /**
     * Throws if read before setAcceptButton has received a non-null button.
     */
    val acceptButton: Button
        get() = acceptButtonView!!

    private var acceptButtonView: Button? = null

    private var mapView: MapView? = null
    private var mapProgressView: View? = null
    /**
     * Read by subclasses so that a device position the user asked for can override a saved
     * address.
     */
    private var currentLocationClicked = false

    abstract fun onEstablishmentsLoaded()

    abstract fun onAddressLoaded(address: String)

    abstract fun onLocationLoaded(location: DeliveryMapViewModel.LocationHolder)

    abstract fun isDelivery(): Boolean

    /**
     * True when only the establishment of the basket matters, false to load every establishment.
     */
    abstract fun getLoadOnlyCurrentEstablishment(): Boolean

    abstract fun onAcceptButtonClicked()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both are shared with the activity, so the search dialog and checkout see the same data.
        val provider = ViewModelProvider(requireActivity(), viewModelFactory)
        mapViewModel = provider[DeliveryMapViewModel::class.java]
        deliveryViewModel = provider[DeliveryViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // MapView needs onCreate before getMapAsync and the lifecycle calls further down. If a
        // subclass never called setMapView, all of these calls do nothing.
        mapView?.onCreate(savedInstanceState)
        mapView?.getMapAsync(this)

        mapViewModel.address.observe(viewLifecycleOwner) { onAddressLoaded(it) }
        // Results of requestCurrentLocation arrive here and are passed on to
        // mapViewModel.onDeviceLocation.
        mapViewModel.locationResult.observe(viewLifecycleOwner) { mapViewModel.onDeviceLocation(it) }
        mapViewModel.isLoading().observe(viewLifecycleOwner) { loading ->
            mapProgressView?.visibility = if (loading) View.VISIBLE else View.GONE
        }

        if (getLoadOnlyCurrentEstablishment()) {
            // Both callbacks lead to onEstablishmentsLoaded, so the subclass is told when the
            // request is over, whether it succeeded or failed.
            deliveryViewModel.getCurrentEstab({ onEstablishmentsLoaded() }, { onEstablishmentsLoaded() })
        } else {
            deliveryViewModel.loadEstablishments { onEstablishmentsLoaded() }
        }
        requestCurrentLocation()
    }

    override fun onMapReady(map: GoogleMap) {
        // The map can become ready after the view is gone. viewLifecycleOwner would then throw, so
        // the callback is dropped.
        if (view == null) return
        googleMap = map
        map.uiSettings.isMyLocationButtonEnabled = false
        map.setOnCameraIdleListener {
            // Only delivery screens send the centre point to the view model when the camera stops.
            if (isDelivery()) mapViewModel.onCameraIdle(map.cameraPosition.target)
        }
        // Locations move the camera, so they are taken only once the map is there.
        mapViewModel.location.observe(viewLifecycleOwner) { onLocationLoaded(it) }
    }

    fun moveCamera(lat: Double, lng: Double) {
        // Calls before onMapReady are ignored instead of throwing on the uninitialized property.
        if (!::googleMap.isInitialized) return
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), CAMERA_ZOOM))
    }

    fun isCurrentLocationClicked(): Boolean = currentLocationClicked

    fun setCurrentLocationUsed() {
        currentLocationClicked = false
    }

    fun setMapView(view: MapView?) {
        mapView = view
    }

    fun setMapProgressView(view: View?) {
        mapProgressView = view
    }

    fun setAcceptButton(button: Button?) {
        // A null button leaves acceptButtonView null and attaches no listener. Clicks that come
        // before onMapReady are ignored.
        acceptButtonView = button ?: return
        button.setOnOneClickListener { if (::googleMap.isInitialized) onAcceptButtonClicked() }
    }

    fun setCurrentLocation(view: View?) {
        view?.setOnOneClickListener {
            currentLocationClicked = true
            requestCurrentLocation()
        }
    }

    private fun requestCurrentLocation() {
        locationHelper.requestLocation(
            fragment = this,
            result = mapViewModel.locationResult,
            failureListener = { currentLocationClicked = false },
        )
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView?.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onDestroyView() {
        // The MapView and the progress view belong to the destroyed view. They are dropped because
        // the fragment can outlive its view.
        mapView?.onDestroy()
        mapView = null
        mapProgressView = null
        super.onDestroyView()
    }

    private companion object {
        const val CAMERA_ZOOM = 16f
    }
}
