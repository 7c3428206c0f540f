package club.dalvevan.gorkiybar.view.establishment

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.FragmentRestaurantsBinding
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.usecases.RxEvent
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment
import club.dalvevan.gorkiybar.usecases.library.base.usecases.RxBusBehaviour
import club.dalvevan.gorkiybar.view.establishment.EstablishmentsAdapterImpl.EstablishmentAdapterState
import club.dalvevan.gorkiybar.viewmodel.restaurants.RestaurantsViewModel

/**
 * The ESTABLISHMENTS tab: the establishments with work time, service types and, when the location
 * is allowed, the distance; a tap opens the details. The ESTABLISHMENT tab (restaurantFragment)
 * opens the details of the establishment at once, as the tab's own screen.
 */
class EstablishmentFragment :
    BaseFragment<FragmentRestaurantsBinding, RestaurantsViewModel>(FragmentRestaurantsBinding::inflate),
    EstablishmentClickListener,
    DistanceClickListener {

    private var adapter: EstablishmentsAdapterImpl? = null

    private val isSingleEstablishmentTab: Boolean
        get() = findNavController().currentDestination?.id == R.id.restaurantFragment

    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            if (results.values.any { it }) readLastLocation { viewModel.setLocation(it) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = EstablishmentsAdapterImpl(
            listener = this,
            distanceAvailable = viewModel.isDistanceAvailable,
            adapterState = EstablishmentAdapterState.SimpleAdapterState,
            onDistanceClickedListener = this,
        )
        binding?.restaurantsRv?.adapter = adapter
        binding?.restaurantsRefreshView?.setOnRefreshListener { viewModel.loadEstablishments() }
        setObservers()
        if (viewModel.establishments.value == null) viewModel.loadEstablishments()
        if (hasLocationPermission()) {
            readLastLocation { viewModel.setLocation(it) }
        } else {
            locationPermissionLauncher.launch(LOCATION_PERMISSIONS)
        }
    }

    private fun setObservers() {
        viewModel.establishments.observe(viewLifecycleOwner) { establishments ->
            binding?.restaurantsRefreshView?.isRefreshing = false
            binding?.restaurantsError?.root?.visibility = View.GONE
            binding?.restaurantsEmptyTv?.visibility = if (establishments.isEmpty()) View.VISIBLE else View.GONE
            adapter?.setItems(establishments, viewModel.isDistanceAvailable)
            if (isSingleEstablishmentTab) establishments.firstOrNull()?.let { openDetails(it, isSingleEstablishment = true) }
        }
        viewModel.establishmentsLoadError.observe(viewLifecycleOwner) { event ->
            binding?.restaurantsRefreshView?.isRefreshing = false
            event.getContentIfNotHandled()?.let { error ->
                binding?.restaurantsError?.root?.visibility = View.VISIBLE
                errorHandler.handleServerError(error, context)
            }
        }
    }

    override fun onEstablishmentClicked(establishmentDelivery: EstablishmentDeliveryObject, isDistanceAvailable: Boolean) {
        openDetails(establishmentDelivery, isSingleEstablishment = false)
    }

    override fun onDistanceClicked(latitude: Float, longitude: Float) {
        showRouteDialog(templateBeautyDialogHelper, latitude, longitude)
    }

    /**
     * The details screen shows the establishment last published with EventUpdateEstablishment.
     */
    private fun openDetails(establishment: EstablishmentDeliveryObject, isSingleEstablishment: Boolean) {
        RxBusBehaviour.publish(RxEvent.EventUpdateEstablishment(establishment))
        findNavController().navigate(
            R.id.restaurantDetailsFragment,
            bundleOf(
                "isPermissionDenied" to !viewModel.isDistanceAvailable,
                "isSingleEstablishment" to isSingleEstablishment
            )
        )
    }

    override fun getViewModel(): Class<RestaurantsViewModel> = RestaurantsViewModel::class.java
}
