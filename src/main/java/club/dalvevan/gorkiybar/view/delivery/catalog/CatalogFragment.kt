/*
 * Shows one establishment's menu by wiring the toolbar, chip row, product list, pull-to-refresh
 * and basket bar to SuperCategoriesViewModel and the shared delivery view model. Data arrives
 * through observers set up in onViewCreated. The establishment sets the toolbar and the current
 * establishment. The catalog list fills the product adapter, and the chips are then rebuilt from
 * its headers. Loading and error streams drive the spinner and the error text. The establishment
 * from the arguments starts the load through openEstablishment, after the hide-dialog and
 * clear-cart flags are applied. A product tap waits for the current establishment and lets
 * CatalogItemEstablishmentHandler choose between a warning dialog and the product sheet.
 */
package club.dalvevan.gorkiybar.view.delivery.catalog

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import androidx.compose.runtime.snapshotFlow
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import club.dalvevan.gorkiybar.MainNavigationDirections
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.FragmentCatalogBinding
import club.dalvevan.gorkiybar.databinding.ToolbarBinding
import club.dalvevan.gorkiybar.delivery.managers.BasketManager
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.usecases.library.base.util.safeNavigate
import club.dalvevan.gorkiybar.view.delivery.BasketType
import club.dalvevan.gorkiybar.view.delivery.FragmentWithBasket
import club.dalvevan.gorkiybar.view.dialog.DialogBuilder
import club.dalvevan.gorkiybar.viewmodel.activities.MainActivityViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Snaps to the given edge instead of the scroller's default, so with SNAP_TO_START a category
 * header ends at the top of the list; nothing happens when no layout manager is attached.
 */
fun RecyclerView.smoothSnapToPosition(
    position: Int,
    snapMode: Int = LinearSmoothScroller.SNAP_TO_START
) {
    val smoothScroller = object : LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference(): Int = snapMode
        override fun getVerticalSnapPreference(): Int = snapMode
    }
    smoothScroller.targetPosition = position

    layoutManager?.startSmoothScroll(smoothScroller)
}

/**
 * Scrolls one pixel each way, so the list ends where it started but still goes through a scroll.
 */
fun RecyclerView.update() {
    smoothScrollBy(1, 1)
    smoothScrollBy(-1, -1)
}

/**
 * The menu of one establishment: category chips, the products by category and the basket bar.
 * A tap on a product checks whether the establishment works and delivers to the user before the
 * product card opens.
 */
open class CatalogFragment :
    FragmentWithBasket<FragmentCatalogBinding, SuperCategoriesViewModel>(FragmentCatalogBinding::inflate),
    CatalogItemClickListener {

    /**
     * Read only by getQuantityProduct, which gives each product row its basket count.
     */
    @Inject
    lateinit var basketManager: BasketManager

    /**
     * Obtained in onCreate with the activity as owner, so state set through it, such as
     * setEstablishmentWorkingShow, is shared with other fragments using the same activity scope.
     */
    lateinit var mainActivityViewModel: MainActivityViewModel

    protected var toolbarBinding: ToolbarBinding? = null
    /**
     * Created with the fragment rather than the view, so it is kept across view recreation; taps
     * come back through CatalogCategoryClickHandler to onCategoryItemClicked.
     */
    protected val chipsAdapter = CatalogProductsAdapter.ChipsAdapter(CatalogCategoryClickHandler(this))
    /**
     * Exists only between onViewCreated and onDestroyView, which is why every use goes through a
     * safe call.
     */
    private var catalogAdapter: CatalogProductsAdapter? = null

    override fun getViewModel() = SuperCategoriesViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivityViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[MainActivityViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding none of the listeners or observers below are registered.
        val binding = binding ?: return
        // The toolbar is an included layout, bound separately from the fragment binding through
        // its catalogToolbar id.
        toolbarBinding = ToolbarBinding.bind(view.findViewById<View>(R.id.catalogToolbar))
        toolbarBinding?.toolbarBackBtn?.setOnClickListener { findNavController().navigateUp() }
        binding.fragmentCategoriesRv.adapter = chipsAdapter
        binding.fragmentCatalogRefreshView.setOnRefreshListener { viewModel.refresh() }
        // The adapter receives the view model's label and favorite state, the view-only flag as it
        // is now, favorite taps through onFavoriteClick and basket counts through
        // ProductQuantityProvider.
        catalogAdapter = CatalogProductsAdapter(
            this,
            formatHelper,
            viewModel.productLabelsState,
            viewModel.favoriteProducts,
            deliveryViewModel.isViewOnly,
            ::onFavoriteClick,
            viewModel.sharedPreferencesHelper,
            ProductQuantityProvider(this)
        )
        binding.fragmentCatalogRv.adapter = catalogAdapter

        // Runs on each establishment update: stores it as current, refreshes the adapter's
        // view-only flag and points the toolbar search button at that establishment.
        viewModel.establishmentLD.observe(viewLifecycleOwner) { establishment ->
            deliveryViewModel.setCurrentEstab(establishment)
            catalogAdapter?.isMenuView = deliveryViewModel.isViewOnly
            deliveryViewModel.basketChanged() // the bar shows the basket once the menu is no longer view-only
            toolbarBinding?.toolbarTitle?.text = establishment.description.title
            toolbarBinding?.toolbarEndBtn?.setImageResource(R.drawable.ic_catalog_search)
            toolbarBinding?.toolbarEndBtn?.setOnClickListener { openSearch(establishment) }
        }
        // The empty block shows only for an empty list; chips are rebuilt after the adapter update
        // because showChips reads the items back from the adapter.
        viewModel.catalog.observe(viewLifecycleOwner) { items ->
            binding.fragmentCatalogRefreshView.isRefreshing = false
            binding.restaurantsEmptyBlockLayout.root.isVisible = items.isEmpty()
            catalogAdapter?.update(items)
            showChips()
        }
        viewModel.isLoading().observe(viewLifecycleOwner) { binding.fragmentCatalogRefreshView.isRefreshing = it }
        // The server error is handled once per event, but showError runs on every emission,
        // including the value replayed to a new observer after view recreation.
        viewModel.loadError.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { errorHandler.handleServerError(it, context = requireContext()) }
            showError()
        }
        // A full rebind makes every row read its quantity again through ProductQuantityProvider.
        deliveryViewModel.basketChanged.observe(viewLifecycleOwner) { catalogAdapter?.notifyDataSetChanged() }
        viewLifecycleOwner.lifecycleScope.launch {
            // snapshotFlow emits when the favorites value read inside changes, and the collection
            // ends with the view lifecycle scope.
            snapshotFlow { viewModel.favoriteProducts.value }.collect { catalogAdapter?.notifyDataSetChanged() }
        }

        (arguments?.getParcelable<EstablishmentDeliveryObject>(ESTABLISHMENT_KEY))?.let { establishment ->
            if (arguments?.getBoolean(HIDE_DIALOG_KEY) == true) mainActivityViewModel.setEstablishmentWorkingShow()
            // The basket is cleared only when the flag is set and compareEstablishment returns
            // true for this establishment's id.
            if (arguments?.getBoolean(CLEAR_CART_KEY) == true && deliveryViewModel.compareEstablishment(establishment.id)) {
                deliveryViewModel.onClearClicked()
            }
            // Runs after the flags so the catalog load sees a cleared basket and the dialog flag
            // already set.
            openEstablishment(establishment)
        }
    }

    /**
     * Sets the current establishment at once instead of waiting for establishmentLD, then asks the
     * view model for the categories of that establishment.
     */
    protected fun openEstablishment(establishment: EstablishmentDeliveryObject) {
        deliveryViewModel.setCurrentEstab(establishment)
        viewModel.getSuperCategory(establishment)
    }

    /**
     * The chips are the categories of the list; a tap scrolls to the category.
     */
    protected open fun showChips() {
        // Headers are taken in list order, so chip n stands for the n-th header.
        val categories = catalogAdapter?.items.orEmpty().filterIsInstance<DataItem.Header>()
        binding?.fragmentCategoriesRv?.isVisible = categories.size > 1
        chipsAdapter.update(categories.map { it.productsCategory.description.title }, 0)
    }

    open fun onCategoryItemClicked(position: Int) {
        // Example: with headers A, B and C, a tap on chip 1 finds B and snaps to the adapter
        // position of B's category id; an index past the headers or a negative position does
        // nothing.
        val header = catalogAdapter?.items.orEmpty().filterIsInstance<DataItem.Header>().getOrNull(position) ?: return
        val target = catalogAdapter?.headerPosition(header.productsCategory.id) ?: return
        if (target >= 0) binding?.fragmentCatalogRv?.smoothSnapToPosition(target)
    }

    /**
     * The error text shows only when the adapter has no items or is gone, so an error after a
     * successful load keeps the old list on screen.
     */
    fun showError() {
        binding?.fragmentCatalogRefreshView?.isRefreshing = false
        view?.findViewById<View>(R.id.fragment_catalog_error_tv)?.isVisible = catalogAdapter?.items.isNullOrEmpty()
    }

    /**
     * The basket bar is hidden only when openCart was passed as false; missing arguments or a
     * missing key count as true.
     */
    override fun getBasketView(): View? =
        if (arguments?.getBoolean(OPEN_CART_KEY, true) != false) view?.findViewById(R.id.fragment_catalog_basket_container) else null

    override fun getBasketType() = BasketType.CATALOG

    /**
     * Counts as picked once the delivery view model holds a user address.
     */
    override fun isDeliveryTypePicked(): Boolean = deliveryViewModel.userAddress != null

    override fun onCatalogItemClicked(position: Int, catalogItem: ProductResponse) {
        // The decision is deferred to getCurrentEstab, which hands the establishment to the
        // handler together with the tapped product and its position.
        deliveryViewModel.getCurrentEstab(CatalogItemEstablishmentHandler(this, catalogItem, position))
    }

    /**
     * Whether the product is a favorite is read from the favorites set at the moment of the tap.
     */
    fun openProductBottomDialog(product: ProductResponse, position: Int) {
        findNavController().safeNavigate(
            MainNavigationDirections.toProductBottomDialog(
                product, null, position, false, viewModel.favoriteProducts.value.contains(product.id)
            )
        )
    }

    /**
     * Called for each bound product row through ProductQuantityProvider.
     */
    fun getQuantityProduct(product: ProductResponse): Int = basketManager.getQuantityForProduct(product)

    /**
     * The check defaults to true when the argument is absent.
     */
    fun isLocationCheckNeed(): Boolean = arguments?.getBoolean(CHECK_USER_LOCATION_KEY, true) ?: true

    /**
     * Without the location permission, or before the location is known, the location counts as
     * verified.
     */
    fun isLocationVerified(): Boolean {
        // Example: with the permission granted and isDeliveryAvailableByLocation false the result
        // is false; with it null the result is true.
        val granted = ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        return if (granted) viewModel.isDeliveryAvailableByLocation ?: true else true
    }

    fun showDeliveryNotAvailableAddressDialog() {
        // The Boolean that the dialog reports is passed to notifiedDeliveryNotAvailable.
        templateBeautyDialogHelper.getDeliveryIsNotAvailableAddressDialog(
            requireActivity(),
            { isNotNotify -> viewModel.notifiedDeliveryNotAvailable(isNotNotify) },
            true
        ).show(parentFragmentManager, "DeliveryIsNotAvailable")
    }

    fun showDeliveryNotWorkingDialog() {
        // A message dialog with an OK button, shown by the handler when delivery hours are over
        // but the establishment has a delivery service.
        DialogBuilder(DialogBuilder.DialogType.SMALL).dialog
            .title(getString(R.string.delivery_not_available))
            .onOkBtnText(getString(R.string.ok))
            .build()
            .show(parentFragmentManager, "DeliveryNotWorking")
    }

    fun showEstablishmentNotWorkingDialog() {
        templateBeautyDialogHelper.getNowWorkingDialog(requireActivity())
            .show(parentFragmentManager, "NotWorkingDialog")
    }

    private fun onFavoriteClick(product: ProductResponse, add: Boolean) {
        // Guests get the auth dialog and the favorites stay unchanged; for other users the
        // favorites collector in onViewCreated rebinds the list when favoriteProducts changes.
        if (viewModel.loginSharedPrefHelper.isGuest) {
            templateBeautyDialogHelper.getAuthDialog(activity).show(childFragmentManager, "AuthDialog")
        } else {
            viewModel.updateFavoriteProducts(product, add)
        }
    }

    private fun openSearch(establishment: EstablishmentDeliveryObject) {
        // Passes this screen's location-check choice on, so the search screen applies the same
        // check.
        findNavController().navigate(
            R.id.searchCatalogFragment,
            bundleOf(ESTABLISHMENT_KEY to establishment, CHECK_USER_LOCATION_KEY to isLocationCheckNeed())
        )
    }

    override fun onDestroyView() {
        // Drops the view-bound references before the base class tears down the view; chipsAdapter
        // is kept.
        toolbarBinding = null
        catalogAdapter = null
        super.onDestroyView()
    }

    companion object {
        const val ESTABLISHMENT_KEY = "establishmentDeliveryObject"
        const val CHECK_USER_LOCATION_KEY = "checkUserLocation"
        const val CATEGORY_ID_KEY = "categoryId"
        private const val OPEN_CART_KEY = "openCart"
        private const val CLEAR_CART_KEY = "clearCart"
        private const val HIDE_DIALOG_KEY = "hideDialog"

        /**
         * Builds the arguments that onViewCreated and getBasketView read; CHECK_USER_LOCATION_KEY
         * is not set here, so isLocationCheckNeed returns true for such bundles.
         */
        fun getBundle(
            establishment: EstablishmentDeliveryObject,
            openCart: Boolean,
            clearCart: Boolean,
            hideDialog: Boolean
        ) = bundleOf(
            ESTABLISHMENT_KEY to establishment,
            OPEN_CART_KEY to openCart,
            CLEAR_CART_KEY to clearCart,
            HIDE_DIALOG_KEY to hideDialog
        )
    }
}
