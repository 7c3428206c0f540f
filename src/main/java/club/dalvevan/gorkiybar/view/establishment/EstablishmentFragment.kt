/*
 * Shows the establishments from RestaurantsViewModel in a list with pull-to-refresh. Once a
 * location permission is granted, it passes device fixes back to the view model so rows can show
 * distances. Loading runs from loadEstablishments to the establishments LiveData, then to the
 * observer that fills the adapter; location runs from LocationHelper to locationResult, then to
 * setLocation. Location updates run only between onResume and onPause. A row tap, or the first
 * item on the single-establishment tab, publishes the establishment on RxBusBehaviour and then
 * navigates to the details screen.
 */
package club.dalvevan.gorkiybar.view.establishment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.FragmentRestaurantsBinding
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.usecases.RxEvent
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment
import club.dalvevan.gorkiybar.usecases.library.base.usecases.LocationHelper
import club.dalvevan.gorkiybar.usecases.library.base.usecases.RxBusBehaviour
import club.dalvevan.gorkiybar.view.establishment.EstablishmentsAdapterImpl.EstablishmentAdapterState
import club.dalvevan.gorkiybar.viewmodel.restaurants.RestaurantsViewModel
import javax.inject.Inject

/**
 * The ESTABLISHMENTS tab: the establishments with work time, service types and, when the location
 * is allowed, the distance; a tap opens the details. The ESTABLISHMENT tab (restaurantFragment)
 * opens the details of the establishment at once, as the tab's own screen.
 */
class EstablishmentFragment :
    BaseFragment<FragmentRestaurantsBinding, RestaurantsViewModel>(FragmentRestaurantsBinding::inflate),
    EstablishmentClickListener,
    DistanceClickListener {

    @Inject
    lateinit var locationHelper: LocationHelper

    private var adapter: EstablishmentsAdapterImpl? = null

    /**
     * Read on every use, so it gives the destination at the moment the list observer fires, not
     * when the view was made.
     */
    private val isSingleEstablishmentTab: Boolean
        get() = findNavController().currentDestination?.id == R.id.restaurantFragment

    /**
     * Created as a property so it is registered before the fragment starts, as the result API
     * requires. Either permission, fine or coarse, is enough to start location; denying both
     * leaves location off.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            if (results.values.any { it }) requestLocation()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // distanceAvailable here is only the starting value; every new list passes the view
        // model's current flag again.
        adapter = EstablishmentsAdapterImpl(
            listener = this,
            distanceAvailable = viewModel.isDistanceAvailable,
            adapterState = EstablishmentAdapterState.SimpleAdapterState,
            onDistanceClickedListener = this,
        )
        binding?.restaurantsRv?.adapter = adapter
        binding?.restaurantsRefreshView?.setOnRefreshListener { viewModel.loadEstablishments() }
        setObservers()
        // Loads only when the view model holds no list yet, so a recreated view shows the last
        // list without a new request.
        if (viewModel.establishments.value == null) viewModel.loadEstablishments()
        // If location is already allowed, updates start at once; otherwise both permissions are
        // requested and the launcher callback starts them.
        if (hasLocationPermission()) requestLocation() else locationPermissionLauncher.launch(LOCATION_PERMISSIONS)
    }

    override fun onPause() {
        super.onPause()
        // Stops updates while paused; onResume restarts them only if a listener was set.
        locationHelper.removeLocationListenerIfSet()
    }

    override fun onResume() {
        super.onResume()
        locationHelper.resumeLocationListenerIfSet(this) {}
    }

    private fun setObservers() {
        // Each fix that requestLocation writes into locationResult is handed to the view model.
        viewModel.locationResult.observe(viewLifecycleOwner) { viewModel.setLocation(it) }
        viewModel.establishments.observe(viewLifecycleOwner) { establishments ->
            binding?.restaurantsRefreshView?.isRefreshing = false
            // A list arrived, so the error block from an earlier failure is hidden.
            binding?.restaurantsError?.root?.visibility = View.GONE
            binding?.restaurantsEmptyTv?.visibility = if (establishments.isEmpty()) View.VISIBLE else View.GONE
            adapter?.setItems(establishments, viewModel.isDistanceAvailable)
            // On the ESTABLISHMENT tab the details of the first item open at once; an empty list
            // opens nothing.
            if (isSingleEstablishmentTab) establishments.firstOrNull()?.let { openDetails(it, isSingleEstablishment = true) }
        }
        viewModel.establishmentsLoadError.observe(viewLifecycleOwner) { event ->
            binding?.restaurantsRefreshView?.isRefreshing = false
            // The spinner stops on every emission, but the error block and handler run only for an
            // event not handled before, so an old error observed again is not shown twice.
            event.getContentIfNotHandled()?.let { error ->
                binding?.restaurantsError?.root?.visibility = View.VISIBLE
                errorHandler.handleServerError(error, context)
            }
        }
    }

    /**
     * isCurrent plays no part here; every tap opens the details.
     */
    override fun onEstablishmentClicked(establishmentDelivery: EstablishmentDeliveryObject, isCurrent: Boolean) {
        openDetails(establishmentDelivery, isSingleEstablishment = false)
    }

    override fun onDistanceClicked(latitude: Float, longitude: Float) {
        showRouteDialog(templateBeautyDialogHelper, latitude, longitude)
    }

    /**
     * The details screen shows the establishment last published with EventUpdateEstablishment.
     */
    private fun openDetails(establishment: EstablishmentDeliveryObject, isSingleEstablishment: Boolean) {
        // Published before navigating, so the event is already the latest one when the details
        // screen reads it.
        RxBusBehaviour.publish(RxEvent.EventUpdateEstablishment(establishment))
        // isPermissionDenied is the inverse of isDistanceAvailable at the moment of the tap.
        findNavController().navigate(
            R.id.restaurantDetailsFragment,
            bundleOf(
                "isPermissionDenied" to !viewModel.isDistanceAvailable,
                "isSingleEstablishment" to isSingleEstablishment
            )
        )
    }

    private fun requestLocation() = locationHelper.requestLocation(this, viewModel.locationResult) {}

    private fun hasLocationPermission(): Boolean {
        // Without a context, as when detached, location counts as not allowed.
        val context = context ?: return false
        return LOCATION_PERMISSIONS.any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    }

    override fun getViewModel(): Class<RestaurantsViewModel> = RestaurantsViewModel::class.java

    companion object {
        /**
         * Both the check and the request accept either permission, so coarse alone is enough.
         */
        private val LOCATION_PERMISSIONS =
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
