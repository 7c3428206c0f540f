/*
 * Draws the basket from the activity-wide DeliveryViewModel, which holds the basket and reports
 * its changes. BasketViewModel only supplies labels, favourites and preferences for the
 * recommended list. One RecyclerView shows basket rows and then recommendations through a
 * ConcatAdapter. Each basketChanged emission refreshes the rows, the empty and bottom blocks and
 * the sum, and requests recommended product details, which come back through productsDetails. Row
 * callbacks change quantities or delete through DeliveryViewModel, and taps open the product
 * sheet.
 */
package club.dalvevan.gorkiybar.view.delivery.basket

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter

import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.FragmentBasketBinding
import club.dalvevan.gorkiybar.delivery.view.basket.BasketAdapter
import club.dalvevan.gorkiybar.delivery.view.basket.BasketItemListener
import club.dalvevan.gorkiybar.model.network.dtos.Description
import club.dalvevan.gorkiybar.models.ProductsCategory
import club.dalvevan.gorkiybar.models.basket.BasketItem
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse
import club.dalvevan.gorkiybar.repository.analytics.firebase.FirebaseAnalyticsLogger
import club.dalvevan.gorkiybar.repository.repository.restaurant.ProductLabelRepository
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.usecases.library.base.util.safeNavigate
import club.dalvevan.gorkiybar.usecases.library.customviews.incrdecrview.IIncrDecrView
import club.dalvevan.gorkiybar.utils.ViewFormatHelper
import club.dalvevan.gorkiybar.view.delivery.catalog.CatalogItemClickListener
import club.dalvevan.gorkiybar.view.delivery.catalog.CatalogProductsAdapter
import club.dalvevan.gorkiybar.view.delivery.catalog.DataItem
import club.dalvevan.gorkiybar.view.dialog.DialogBuilder
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * The basket: its products with their quantities, products recommended for them, the sum, and the
 * way to checkout.
 */
class BasketFragment :
    BaseFragment<FragmentBasketBinding, BasketViewModel>(FragmentBasketBinding::inflate),
    BasketItemListener, CatalogItemClickListener {

    @Inject
    lateinit var formatHelper: ViewFormatHelper

    @Inject
    lateinit var productLabelRepository: ProductLabelRepository

    @Inject
    lateinit var firebaseAnalyticsLogger: FirebaseAnalyticsLogger

    /**
     * Taken in onCreate from the activity's ViewModelProvider, so it is the same instance the
     * activity's other fragments get, and it outlives this screen.
     */
    private lateinit var deliveryViewModel: DeliveryViewModel
    /**
     * Both adapters are nulled in onDestroyView and made again in onViewCreated.
     */
    private var basketAdapter: BasketAdapter? = null
    private var recommendedAdapter: CatalogProductsAdapter? = null

    override fun getViewModel() = BasketViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deliveryViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[DeliveryViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.basketToolbar.toolbarTitle.text = getString(R.string.basket_title)
        binding.basketToolbar.toolbarBackBtn.setOnClickListener { findNavController().navigateUp() }
        binding.basketToolbar.toolbarEndBtn.isVisible = false
        binding.basketEmptyBlock.emptyBlockContainerTitle.text = getString(R.string.basket_empty)

        basketAdapter = BasketAdapter(requireContext(), arrayListOf(), formatHelper, this)
        // Quantities for recommended products are read live from the basket manager; the
        // two-argument callback is empty here.
        recommendedAdapter = CatalogProductsAdapter(
            this,
            formatHelper,
            viewModel.productLabelsState,
            viewModel.favoriteProducts,
            deliveryViewModel.isViewOnly,
            { _, _ -> },
            viewModel.sharedPreferencesHelper,
            { product -> deliveryViewModel.basketManager.getQuantityForProduct(product) }
        )
        // Basket rows come first and recommended products follow in the same scroll.
        binding.basketRv.adapter = ConcatAdapter(basketAdapter, recommendedAdapter)
        binding.basketCheckoutBtn.setOnOneClickListener { onCheckoutClicked() }

        deliveryViewModel.basketChanged.observe(viewLifecycleOwner) { items ->
            basketAdapter?.update(items)
            binding.basketEmptyBlock.root.isVisible = items.isEmpty()
            binding.basketBottomContainer.isVisible = items.isNotEmpty()
            // showSum reads the sum and delivery cost from DeliveryViewModel, not from items.
            showSum()
            // Every basket change asks for fresh recommendations; the answer arrives through the
            // productsDetails observer.
            deliveryViewModel.updateRecommendedProductsDetails(items)
        }
        deliveryViewModel.productsDetails.observe(viewLifecycleOwner) { products -> showRecommended(products) }
        deliveryViewModel.basketItemError.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { errorHandler.handleServerError(it, context = requireContext()) }
        }

        lifecycleScope.launch {
            // Only the success case is handled here: on success the labels go into
            // productLabelsState, which the recommended adapter was given.
            productLabelRepository.getLabels().getResultSafe({ viewModel.productLabelsState.value = it })
        }
        // basketChanged() runs only after getCurrentEstab calls back.
        deliveryViewModel.getCurrentEstab({ deliveryViewModel.basketChanged() })
    }

    private fun showSum() {
        val binding = binding ?: return
        binding.basketSumTv.text = getString(R.string.basket_sum, formatHelper.formatPrice(deliveryViewModel.getSum()))
        val costInfo = deliveryViewModel.getDeliveryCostInfo()
        binding.basketDeliveryTv.isVisible = costInfo != null
        costInfo?.let {
            // A cost of exactly 0.0 reads as free delivery after a colon; any other cost follows
            // the label with no colon.
            binding.basketDeliveryTv.text = if (it.cost == 0.0) {
                "${getString(R.string.order_delivery)}: ${getString(R.string.order_delivery_free)}"
            } else {
                "${getString(R.string.order_delivery)} ${formatHelper.formatPrice(it.cost)}"
            }
        }
    }

    private fun showRecommended(products: List<ProductResponse>) {
        // Built only as a header that carries the section title; no products go into its list.
        val title = ProductsCategory(0, Description(title = getString(R.string.basket_recommended)), "", arrayListOf())
        recommendedAdapter?.update(
            if (products.isEmpty()) listOf() else listOf(DataItem.Header(title)) + products.map { DataItem.ProductItem(it) }
        )
    }

    private fun onCheckoutClicked() {
        // Checkout does nothing until the basket has emitted at least once.
        val items = deliveryViewModel.basketChanged.value ?: return
        // Analytics gets a copy of the list, not the live value's own list.
        firebaseAnalyticsLogger.beginCheckout(ArrayList(items))
        findNavController().safeNavigate(BasketFragmentDirections.actionBasketFragmentToCheckoutFragment())
    }

    override fun onBasketItemClicked(position: Int, basketItem: BasketItem) {
        findNavController().safeNavigate(
            BasketFragmentDirections.actionBasketFragmentToProductBottomDialog(null, basketItem, position, false, false)
        )
    }

    override fun onQuantityChagned(quantity: Int, basketItem: BasketItem) {
        // The row's object is changed in place before the view model is told, so onUpdateClicked
        // sees the new quantity.
        basketItem.quantity = quantity
        deliveryViewModel.onUpdateClicked(basketItem)
    }

    /**
     * Removing asks first; declining puts the quantity back.
     */
    override fun onBasketItemDelete(basketItem: BasketItem, incrDecr: IIncrDecrView) {
        DialogBuilder(DialogBuilder.DialogType.SMALL).dialog
            .title(getString(R.string.basket_delete_item))
            .onOkBtnText(getString(R.string.delivery_remove))
            .onOkBtnClickAction { deliveryViewModel.onDeleteClicked(basketItem) }
            .onCloseBtnText(getString(R.string.cancel))
            .onCloseBtnClickAction { incrDecr.setCurrentNumber(basketItem.quantity) }
            .build()
            .show(parentFragmentManager, "DeleteBasketItemDialog")
    }

    /** A tap on a recommended product opens its card. */
    override fun onCatalogItemClicked(position: Int, catalogItem: ProductResponse) {
        // Opens the same product sheet as a basket row, but passes the product instead of a basket
        // item, with the first flag true.
        findNavController().safeNavigate(
            BasketFragmentDirections.actionBasketFragmentToProductBottomDialog(catalogItem, null, position, true, false)
        )
    }

    override fun onDestroyView() {
        // Cleared before super, so the fragment holds no adapters between onDestroyView and the
        // next onViewCreated.
        basketAdapter = null
        recommendedAdapter = null
        super.onDestroyView()
    }
}
