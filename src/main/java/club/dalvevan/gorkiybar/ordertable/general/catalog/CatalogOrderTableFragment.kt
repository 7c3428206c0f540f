package club.dalvevan.gorkiybar.ordertable.general.catalog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.FragmentCatalogOrderTableBinding
import club.dalvevan.gorkiybar.delivery.managers.CategoryManager
import club.dalvevan.gorkiybar.models.ProductsCategoryWrapper
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse
import club.dalvevan.gorkiybar.ordertable.basket.BasketOrderTableManager
import club.dalvevan.gorkiybar.ordertable.general.catalog.adapter.CatalogOrderTableAdapter
import club.dalvevan.gorkiybar.ordertable.general.main.MainOrderTableFragment
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment
import club.dalvevan.gorkiybar.usecases.library.base.usecases.LocationHelper
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.utils.ViewFormatHelper
import club.dalvevan.gorkiybar.viewmodel.DataItem
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

/**
 * The menu tab at the table: the establishment's products by category. The user marks what to
 * order and calls the waiter, who takes the order.
 */
class CatalogOrderTableFragment :
    BaseFragment<FragmentCatalogOrderTableBinding, CatalogOrderTableViewModel>(FragmentCatalogOrderTableBinding::inflate) {

    @Inject
    lateinit var basketManager: BasketOrderTableManager

    @Inject
    lateinit var categoryManager: CategoryManager

    @Inject
    lateinit var locationHelper: LocationHelper

    @Inject
    lateinit var formatHelper: ViewFormatHelper

    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    private var catalogAdapter: CatalogOrderTableAdapter? = null

    override fun getViewModel(): Class<CatalogOrderTableViewModel> = CatalogOrderTableViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        catalogAdapter = CatalogOrderTableAdapter(formatHelper, basketManager::getQuantity, ::onAdd, ::onRemove)
        binding?.apply {
            catalogOrderTableRv.adapter = catalogAdapter
            catalogOrderTableCategories.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) = onCategoryClicked(tab.position)

                override fun onTabUnselected(tab: TabLayout.Tab) = Unit

                override fun onTabReselected(tab: TabLayout.Tab) = onCategoryClicked(tab.position)
            })
            catalogOrderTableCallWaiterBtn.setOnOneClickListener {
                templateBeautyDialogHelper.callWaiterDialog(activity) { viewModel.callWaiter() }
                    .show(childFragmentManager, Constants.CALL_WAITER_DIALOG_TAG)
            }
        }
        initObservers()
        viewModel.loadCatalog()
    }

    private fun initObservers() = with(viewModel) {
        isLoading().observe(viewLifecycleOwner) { (parentFragment as? MainOrderTableFragment)?.setLoading(it) }
        labels.observe(viewLifecycleOwner) { catalogAdapter?.labels = it }
        categories.observe(viewLifecycleOwner) { categories ->
            categoryManager.setCategories(ArrayList(categories.map { ProductsCategoryWrapper(it) }))
            binding?.catalogOrderTableCategories?.apply {
                removeAllTabs()
                categories.forEach { addTab(newTab().setText(it.description.title), false) }
            }
        }
        items.observe(viewLifecycleOwner) { items ->
            catalogAdapter?.update(items)
            showBasketSum()
        }
        catalogError.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { errorHandler.handleAllServerErrors(it, context) }
        }
        callWaiterResult.observe(viewLifecycleOwner) {
            templateBeautyDialogHelper.callWaiterSuccessDialog(activity)
                .show(childFragmentManager, Constants.CALL_WAITER_DIALOG_TAG)
        }
        callWaiterError.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { errorHandler.handleAllServerErrors(it, context) }
        }
    }

    private fun onCategoryClicked(position: Int) {
        if (position !in categoryManager.categoryList.indices) return
        categoryManager.setCurrentCategory(position)
        val header = catalogAdapter?.headerPosition(categoryManager.categoryList[position].productsCategory.id) ?: -1
        if (header >= 0) {
            (binding?.catalogOrderTableRv?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(header, 0)
        }
    }

    private fun onAdd(product: ProductResponse) {
        basketManager.onAdd(product)
        showBasketSum()
    }

    private fun onRemove(product: ProductResponse) {
        basketManager.onRemove(product)
        showBasketSum()
    }

    private fun showBasketSum() {
        val products = viewModel.items.value.orEmpty().filterIsInstance<DataItem.ProductItem>().map { it.product }
        binding?.catalogOrderTableBasketSum?.text = getString(
            R.string.order_table_basket_sum,
            basketManager.getCount(products),
            formatHelper.formatPrice(basketManager.getSum(products))
        )
    }
}
