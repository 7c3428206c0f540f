/*
 * Lists establishments in a pull-to-refresh list and opens the chosen one's catalog. Only
 * establishments that offer the delivery type held by the shared deliveryViewModel are shown.
 * onViewCreated builds the adapter from the user's address and wires the RestaurantsViewModel's
 * establishments, loading and error streams. It then passes on the location and starts the first
 * load.
 */
package club.dalvevan.gorkiybar.view.delivery.establishments

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.FragmentEstablishmentsDeliveryBinding
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.view.delivery.BasketType
import club.dalvevan.gorkiybar.view.delivery.FragmentWithBasket
import club.dalvevan.gorkiybar.view.delivery.catalog.CatalogFragment
import club.dalvevan.gorkiybar.view.establishment.EstablishmentClickListener
import club.dalvevan.gorkiybar.view.establishment.EstablishmentsAdapterImpl
import club.dalvevan.gorkiybar.viewmodel.restaurants.RestaurantsViewModel

/**
 * The establishments to order from, after the delivery address or pickup was chosen on the map:
 * each row tells whether it delivers to the address now; a tap opens its menu.
 */
class EstablishmentsDeliveryFragment :
    FragmentWithBasket<FragmentEstablishmentsDeliveryBinding, RestaurantsViewModel>(FragmentEstablishmentsDeliveryBinding::inflate),
    EstablishmentClickListener {

    /**
     * Exists only while the view does: it is created in onViewCreated and cleared in
     * onDestroyView.
     */
    private var establishmentsAdapter: EstablishmentsAdapterImpl? = null

    override fun getViewModel() = RestaurantsViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is nullable; without it nothing is wired.
        val binding = binding ?: return
        binding.establishmentsDeliveryToolbar.toolbarTitle.text = getString(R.string.establishments_delivery_title)
        binding.establishmentsDeliveryToolbar.toolbarBackBtn.setOnClickListener { findNavController().navigateUp() }

        // This is null when no address or location is known. The adapter is then told there is no
        // location, and setLocation is skipped.
        val location = deliveryViewModel.userAddress?.location
        establishmentsAdapter = EstablishmentsAdapterImpl(
            this,
            location != null,
            EstablishmentsAdapterImpl.EstablishmentAdapterState.DeliveryAvailabilityState(
                deliveryViewModel.userAddress?.toLatLng(),
                deliveryViewModel.deliveryType
            )
        )
        binding.establishmentsDeliveryRv.adapter = establishmentsAdapter
        binding.establishmentsDeliveryRefresh.setOnRefreshListener { viewModel.loadEstablishments() }

        // Each emitted list is filtered again against the current deliveryType, and the same
        // location flag is passed each time.
        viewModel.establishments.observe(viewLifecycleOwner) { establishments ->
            // Only establishments offering the chosen way of receiving the order are listed.
            establishmentsAdapter?.setItems(
                establishments.filter { it.hasDeliveryType(deliveryViewModel.deliveryType) },
                location != null
            )
        }
        viewModel.isLoading().observe(viewLifecycleOwner) { binding.establishmentsDeliveryRefresh.isRefreshing = it }
        // Only an error that getContentIfNotHandled still returns reaches the error handler.
        viewModel.establishmentsLoadError.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { errorHandler.handleServerError(it, context = requireContext()) }
        }

        // Set before loadEstablishments, so it is in place when the load starts.
        location?.let { viewModel.setLocation(it) }
        viewModel.loadEstablishments()
    }

    /**
     * isCurrent is ignored. Every tap opens the catalog with the cart opened and kept (openCart
     * true, clearCart false).
     */
    override fun onEstablishmentClicked(establishmentDelivery: EstablishmentDeliveryObject, isCurrent: Boolean) {
        findNavController().navigate(
            R.id.catalogDeliveryFragment,
            CatalogFragment.getBundle(establishmentDelivery, openCart = true, clearCart = false, hideDialog = false)
        )
    }

    override fun getBasketView() = binding?.establishmentsDeliveryBasketContainer

    override fun getBasketType() = BasketType.ESTABLISHMENTS

    /**
     * The field is dropped before the superclass tears down the view.
     */
    override fun onDestroyView() {
        establishmentsAdapter = null
        super.onDestroyView()
    }
}
