/*
 * Shows a searchable product list for one establishment taken from the navigation arguments, with
 * a basket container at the bottom. Text typed into the search layout goes to the view model, and
 * each list that searchProducts emits rebuilds the adapter and shows or hides the empty-state
 * block. A tap on a product runs a chain of checks on the current establishment: view-only mode,
 * working hours, the selected delivery type, pickup versus delivery, and then location or address
 * coverage. That chain ends either in an informational dialog or in navigation to the product
 * bottom dialog. onCreate must run before the first tap, because the click handler reads the
 * lateinit mainActivityViewModel.
 */
package club.dalvevan.gorkiybar.view.delivery.catalog.search

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.FragmentCatalogSearchBinding
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse
import club.dalvevan.gorkiybar.usecases.library.base.util.safeNavigate
import club.dalvevan.gorkiybar.usecases.library.customviews.MarginItemDecoration
import club.dalvevan.gorkiybar.view.delivery.BasketType
import club.dalvevan.gorkiybar.view.delivery.FragmentWithBasket
import club.dalvevan.gorkiybar.view.delivery.catalog.CatalogItemClickListener
import club.dalvevan.gorkiybar.view.delivery.catalog.DataItem
import club.dalvevan.gorkiybar.delivery.managers.BasketManager
import club.dalvevan.gorkiybar.view.fragments.Toolbar
import club.dalvevan.gorkiybar.viewmodel.activities.MainActivityViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

class SearchCatalogFragment :
    FragmentWithBasket<FragmentCatalogSearchBinding, SearchCatalogViewModel>(
        FragmentCatalogSearchBinding::inflate
    ), Toolbar {

    /**
     * Read only by getQuantityProduct, which the adapter calls to show how many of each product
     * are in the basket.
     */
    @Inject
    lateinit var basketManager: BasketManager

    /**
     * Holds the "dialog already shown" flag that both unavailability checks in the click handler
     * read and set.
     */
    lateinit var mainActivityViewModel: MainActivityViewModel

    override fun getViewModel() = SearchCatalogViewModel::class.java

    /**
     * Null until searchProducts first emits, and replaced on each emission, so itemUpdated
     * refreshes whichever adapter is current.
     */
    private var searchCatalogAdapter: SearchCatalogAdapter? = null

    val args: SearchCatalogFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to requireActivity(), so the dialog-shown flag outlives this fragment and is
        // shared with anything else using the activity's instance.
        mainActivityViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[MainActivityViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar(binding?.searchCatalogToolbar, args.establishmentDeliveryObject.description.title)

        binding?.catalogEmptyBlockLayout?.animationView?.setAnimation(R.raw.empty_search_products_icon)
        binding?.catalogEmptyBlockLayout?.emptyBlockTextTip?.text =
            getString(R.string.order_not_found_tip)

        val establishmentDeliveryObject = args.establishmentDeliveryObject

        // The view model receives the establishment before setObservers attaches to its LiveData.
        viewModel.onCreate(establishmentDeliveryObject, 1)

        // Stores the establishment in deliveryViewModel so that getCurrentEstab in the click
        // handler has one to return.
        loadEstablishment()
        initViews()
        setObservers()
        setListeners()
    }

    override fun getBasketView() = binding?.fragmentCatalogBasketContainer

    override fun getBasketType() = BasketType.CATALOG

    private fun initViews() {
        binding?.searchProductsRv?.addItemDecoration(MarginItemDecoration(SIZE_ITEM_DECORATION))
    }

    private fun setListeners() {
        binding?.catalogSearchLayout?.attachTextWather(textWatcher)
    }

    fun setObservers() {
        viewModel.searchProducts.observe(viewLifecycleOwner) {
            // Each emission builds a new adapter instead of updating the existing one.
            initAdapter(it as ArrayList)

            // An empty result shows the block whose animation and tip text were set in
            // onViewCreated.
            binding?.catalogEmptyBlockLayout?.root?.isVisible = it.isEmpty()
        }
        // The position indexes the current adapter's list, so only that row is rebound.
        deliveryViewModel.itemUpdated.observe(viewLifecycleOwner) { position ->
            searchCatalogAdapter?.notifyItemChanged(position)
        }
    }

    private fun initAdapter(products: ArrayList<DataItem>) {
        searchCatalogAdapter = SearchCatalogAdapter(
            object : CatalogItemClickListener {
                override fun onCatalogItemClicked(position: Int, catalogItem: ProductResponse) {
                    // The checks run in a fixed order, and the first one that shows a dialog stops
                    // the flow with return@getCurrentEstab.
                    deliveryViewModel.getCurrentEstab({ establishment ->

                        if (deliveryViewModel.isViewOnly) {
                            openProductBottomDialog(catalogItem, position)
                            return@getCurrentEstab
                        }

                        val workTime = establishment.extractEstablishmentWorkTimePeriods()

                        val isWorking =
                            establishment.isActiveDeliveryPeriodWorkTime(workTime)

                        // The dialog appears only while the activity flag is unset. Example: on a
                        // closed establishment the first tap sets the flag and shows the dialog,
                        // and a second tap falls through to the checks below.
                        if (!isWorking && !mainActivityViewModel.isEstablishmentWorkingDialogShow()) {
                            mainActivityViewModel.setEstablishmentWorkingShow()
                            showNotWorkingDialog()
                            return@getCurrentEstab
                        }

                        val deliveryType = deliveryViewModel.deliveryType
                        val isDeliveryWorking = establishment.isDeliveryWorking(
                            selectedDeliveryType = deliveryType
                        )

                        // This check uses the same flag, so once either dialog has been shown,
                        // neither check stops a tap again.
                        if (!mainActivityViewModel.isEstablishmentWorkingDialogShow() && !isDeliveryWorking) {
                            mainActivityViewModel.setEstablishmentWorkingShow()
                            showDeliveryNotAvailableDialog()
                            return@getCurrentEstab
                        }

                        // When isDelivery is false, no coverage check applies and the product
                        // opens directly.
                        if (!deliveryViewModel.isDelivery) {
                            openProductBottomDialog(catalogItem, position)
                            return@getCurrentEstab
                        }

                        if (establishment.hasDelivery) {
                            if (isLocationCheckNeed()) {
                                // If notifyDeliveryNotAvailable returns false, the product opens
                                // even when the location is not covered.
                                if (!isLocationVerified() && viewModel.notifyDeliveryNotAvailable()) {
                                    showDeliveryNotAvailableDialog()
                                    return@getCurrentEstab
                                }
                            } else {
                                // A missing address or coordinates skips the coverage check and
                                // leads to the normal open.
                                deliveryViewModel.userAddress
                                    ?.toLatLng()?.let { latLng ->
                                        if (!establishment.isDeliveryAvailable(latLng) && viewModel.notifyDeliveryNotAvailable()) {
                                            //open info dialog
                                            showDeliveryNotAvailableDialog()
                                            return@getCurrentEstab
                                        }
                                    }
                            }
                        }
                        //normal open dialog
                        openProductBottomDialog(catalogItem, position)
                    })
                }
            },
            viewModel.favoriteProducts,
            viewModel.productLabelsState,
            formatHelper,
            deliveryViewModel.isViewOnly,
            products,
            onProductLabelMissing = {
                lifecycleScope.launch {
                    // Runs in the fragment's lifecycleScope, so the fetch is cancelled when the
                    // fragment is destroyed.
                    viewModel.getProductLabels()
                }
            },
            onFavoriteClick = { response, add ->
                when {
                    // Guests get the auth dialog instead of a favorite change, and a null response
                    // for a signed-in user does nothing.
                    viewModel.loginSharedPrefHelper.isGuest -> {
                        val dialog =
                            activity?.let { templateBeautyDialogHelper.getAuthDialog(it) }
                        dialog?.show(childFragmentManager, DIALOG_AUTH_TAG)
                    }

                    response != null -> {
                        viewModel.updateFavoriteProducts(response, add)
                    }
                }
            },
            viewModel.sharedPreferencesHelper,
            this::getQuantityProduct
        )
        binding?.searchProductsRv?.adapter = searchCatalogAdapter
        // The same list is both passed to the constructor and submitted to the differ.
        searchCatalogAdapter?.differ?.submitList(products)
    }

    private fun openProductBottomDialog(catalogItem: ProductResponse, position: Int) {

        findNavController().safeNavigate(
            SearchCatalogFragmentDirections.actionSearchCatalogFragmentToProductBottomDialog(
                catalogItem,
                null,
                position,
                false,
                false
            )
        )
    }

    /**
     * The user's choice in the dialog is sent to the view model through
     * notifiedDeliveryNotAvailable.
     */
    private fun showDeliveryNotAvailableDialog() {
        templateBeautyDialogHelper.getDeliveryIsNotAvailableAddressDialog(
            requireActivity(),
            { isNotNotify ->
                viewModel.notifiedDeliveryNotAvailable(isNotNotify)
            },
            true
        ).show(parentFragmentManager, DIALOG_NOT_AVAILABLE_TAG)
    }

    private fun showNotWorkingDialog() {
        templateBeautyDialogHelper.getNowWorkingDialog(requireActivity())
            .show(parentFragmentManager, DIALOG_NOT_WORKING_TAG)
    }

    protected fun isLocationCheckNeed(): Boolean {
        // Returns true when the fragment has no arguments or the key is absent, so the location
        // path is the default.
        return arguments?.getBoolean(IS_LOCATION_CHECK_NEED, true) ?: true
    }

    // Without location permission the location check is skipped
    private fun isLocationVerified(): Boolean {
        // When permission is granted but the view model has no result yet (null), the location
        // also counts as verified.
        return if (isLocationPermissionGranted()) viewModel.isDeliveryAvailableByLocation
            ?: true else true
    }

    private fun isLocationPermissionGranted(): Boolean {
        // Both fine and coarse permission are required. With only coarse granted this returns
        // false, and isLocationVerified then returns true.
        return ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                &&
                ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
    }

    private fun loadEstablishment() {
        val establishmentDeliveryObject = args.establishmentDeliveryObject
        deliveryViewModel.setCurrentEstab(establishmentDeliveryObject)
    }

    fun getQuantityProduct(product: ProductResponse): Int {
        // Passed to the adapter as a method reference, so quantities are read from the basket each
        // time the adapter asks.
        return basketManager.getQuantityForProduct(product)
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Clearing the field sends nothing, so the results of the last non-empty query stay on
            // screen.
            if (!s.isNullOrEmpty()) {
                viewModel.onTextChanged(s.toString())
            }
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    private companion object {
        const val SIZE_ITEM_DECORATION = 16
        const val DIALOG_AUTH_TAG = "AuthDialog"
        const val DIALOG_NOT_AVAILABLE_TAG = "DeliveryIsNotAvailable"
        const val DIALOG_NOT_WORKING_TAG = "NotWorkingDialog"
        /**
         * Argument key read by isLocationCheckNeed.
         */
        const val IS_LOCATION_CHECK_NEED = "checkUserLocation"
    }
}
