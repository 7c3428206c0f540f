/*
 * Lets the checkout switch the establishment an order is picked up from. The list comes from
 * ChangeEstablishmentViewModel and is filtered to places with pickup. A tap on another place asks
 * the view model to save it on the server; only the success event then publishes the place, sets
 * the fragment result and goes back. Tapping the current place just goes back. Location is
 * requested without asking for permission and stops while the screen is paused.
 */
package club.dalvevan.gorkiybar.view.establishment.changeEstablishment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.FragmentChangeEstablishmentBinding
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.usecases.RxEvent
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment
import club.dalvevan.gorkiybar.usecases.library.base.usecases.LocationHelper
import club.dalvevan.gorkiybar.usecases.library.base.usecases.RxBusGlobal
import club.dalvevan.gorkiybar.view.establishment.DistanceClickListener
import club.dalvevan.gorkiybar.view.establishment.EstablishmentClickListener
import club.dalvevan.gorkiybar.view.establishment.showRouteDialog
import javax.inject.Inject

/**
 * Checkout's choice of the pickup establishment. The pick is saved on the server, published as the
 * current establishment and returned to the checkout under changeEstablishmentId.
 */
class ChangeEstablishmentFragment :
    BaseFragment<FragmentChangeEstablishmentBinding, ChangeEstablishmentViewModel>(FragmentChangeEstablishmentBinding::inflate),
    EstablishmentClickListener,
    DistanceClickListener {

    @Inject
    lateinit var locationHelper: LocationHelper

    private var adapter: ChangeEstablishmentAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no argument the id is 0, and no row counts as current unless an establishment has
        // that id.
        val currentEstablishmentId = arguments?.getInt(ESTABLISHMENT_ID_KEY) ?: 0
        // The distance flag is only the starting value; each new list passes the current one
        // again.
        adapter = ChangeEstablishmentAdapter(this, currentEstablishmentId, this, viewModel.isDistanceAvailable)
        binding?.apply {
            fragmentChangeEstablishmentToolbarTitle.setText(R.string.change_establishment_title)
            fragmentChangeEstablishmentToolbarClose.setImageResource(R.drawable.ic_back)
            fragmentChangeEstablishmentToolbarClose.setOnClickListener { findNavController().navigateUp() }
            fragmentChangeEstablishmentToolbarMap.visibility = View.GONE
            fragmentChangeEstablishmentRv.layoutManager = LinearLayoutManager(context)
            fragmentChangeEstablishmentRv.adapter = adapter
            // Refresh reloads the whole list, and the pickup filter is applied again when it
            // arrives.
            fragmentChangeEstablishmentRefreshView.setOnRefreshListener { viewModel.loadEstablishments() }
        }
        setObservers()
        // Loads only when no list is held yet, so a recreated view keeps the last one.
        if (viewModel.establishments.value == null) viewModel.loadEstablishments()
        // Distances are shown only when the location is already allowed; this screen doesn't ask.
        locationHelper.requestLocation(this, viewModel.locationResult) {}
    }

    override fun onPause() {
        super.onPause()
        // Updates stop while paused and start again in onResume only if a listener was set.
        locationHelper.removeLocationListenerIfSet()
    }

    override fun onResume() {
        super.onResume()
        locationHelper.resumeLocationListenerIfSet(this) {}
    }

    private fun setObservers() {
        viewModel.locationResult.observe(viewLifecycleOwner) { viewModel.setLocation(it) }
        viewModel.establishments.observe(viewLifecycleOwner) { establishments ->
            val pickup = establishments.filter { it.hasPickup }
            binding?.fragmentChangeEstablishmentRefreshView?.isRefreshing = false
            binding?.fragmentChangeEstablishmentError?.root?.visibility = View.GONE
            binding?.fragmentChangeEstablishmentEmptyBlock?.root?.visibility = if (pickup.isEmpty()) View.VISIBLE else View.GONE
            adapter?.setItems(pickup, viewModel.isDistanceAvailable)
        }
        // The spinner stops on every error emission; the error block and handler appear only for
        // an event not handled before.
        viewModel.establishmentsLoadError.observe(viewLifecycleOwner) { event ->
            binding?.fragmentChangeEstablishmentRefreshView?.isRefreshing = false
            event.getContentIfNotHandled()?.let { error ->
                binding?.fragmentChangeEstablishmentError?.root?.visibility = View.VISIBLE
                errorHandler.handleServerError(error, context)
            }
        }
        // Fires once for each pick the server accepted; failures come through
        // pickEstablishmentError instead.
        viewModel.establishmentPicked.observe(viewLifecycleOwner) { establishment ->
            // To the checkout listening now only: a later checkout starts from its basket's establishment.
            RxBusGlobal.publish(RxEvent.EventUpdateEstablishment(establishment))
            // The same key names the request and the bundle entry holding the picked id. It is set
            // before going back, so the checkout gets it when it starts again.
            setFragmentResult(
                Constants.CHANGE_ESTABLISHMENT_KEY,
                bundleOf(Constants.CHANGE_ESTABLISHMENT_KEY to establishment.id)
            )
            findNavController().navigateUp()
        }
        // A failed pick only reports the error; the list stays open, so another tap can retry.
        viewModel.pickEstablishmentError.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { errorHandler.handleAllServerErrors(it, context) }
        }
    }

    /**
     * A tap on any other place waits for the server, because navigation happens in the
     * establishmentPicked observer.
     */
    override fun onEstablishmentClicked(establishmentDelivery: EstablishmentDeliveryObject, isCurrent: Boolean) {
        // The flag tells whether the tapped establishment is the current one: nothing changes then.
        if (isCurrent) findNavController().navigateUp()
        else viewModel.pickEstablishment(establishmentDelivery)
    }

    override fun onDistanceClicked(latitude: Float, longitude: Float) {
        showRouteDialog(templateBeautyDialogHelper, latitude, longitude)
    }

    override fun getViewModel(): Class<ChangeEstablishmentViewModel> = ChangeEstablishmentViewModel::class.java

    companion object {
        // The argument of action_checkoutFragment_to_changeEstablishmentFragment.
        const val ESTABLISHMENT_ID_KEY = "establishmentId"
    }
}
