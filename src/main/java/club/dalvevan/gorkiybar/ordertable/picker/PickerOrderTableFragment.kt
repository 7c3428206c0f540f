/*
 * Lists the orders of the scanned table so the user can pick his own, and leads to the checkout or
 * the menu tab of MainOrderTableFragment. The view model loads between onResume and onPause
 * through startLoading and stopLoading, and each result replaces the list and toggles the empty
 * text. Picking an order hands it to the view model before the checkout opens. The back button is
 * taken over so that it leaves the table.
 */
package club.dalvevan.gorkiybar.ordertable.picker

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.FragmentPickerOrderTableBinding
import club.dalvevan.gorkiybar.models.ordertable.picker.PickerOrderTableUi
import club.dalvevan.gorkiybar.ordertable.picker.adapter.PickerOrderTableAdapter
import club.dalvevan.gorkiybar.ordertable.viewmodel.PickerOrderTableViewModel
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.usecases.library.base.util.safeNavigate
import club.dalvevan.gorkiybar.utils.ViewFormatHelper
import club.dalvevan.gorkiybar.view.activity.MainActivity
import javax.inject.Inject

/**
 * The first screen at a scanned table: the user picks his part of the table's order and goes on
 * to its checkout, or opens the menu. Going back leaves the table for the app's main screens.
 */
class PickerOrderTableFragment :
    BaseFragment<FragmentPickerOrderTableBinding, PickerOrderTableViewModel>(FragmentPickerOrderTableBinding::inflate) {

    @Inject
    lateinit var formatHelper: ViewFormatHelper

    /**
     * Built in onViewCreated; the orders observer submits into it.
     */
    private var adapter: PickerOrderTableAdapter? = null

    override fun getViewModel(): Class<PickerOrderTableViewModel> = PickerOrderTableViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Receipt size toggles go straight to the view model, and picking a row goes through
        // chooseOrder.
        adapter = PickerOrderTableAdapter(formatHelper, viewModel::toggleReceiptSize, ::chooseOrder)
        binding?.apply {
            pickerOrderTableTitle.text = getString(R.string.picker_order_table_title, viewModel.tableNumber)
            pickerOrderTableRv.adapter = adapter
            pickerOrderTableMenuBtn.setOnOneClickListener {
                findNavController().safeNavigate(
                    PickerOrderTableFragmentDirections.toMainOrderTableFragment(Constants.MENU_ORDER_TABLE_TAB)
                )
            }
        }
        initObservers()
        // While the view exists, back leaves the table and restores the app's bottom navigation
        // instead of popping this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { leaveTable() }
    }

    override fun onResume() {
        super.onResume()
        // Loading starts on every resume, so the list is fresh when the user comes back from the
        // checkout or the menu.
        viewModel.startLoading()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopLoading()
    }

    private fun initObservers() = with(viewModel) {
        isLoading().observe(viewLifecycleOwner) { binding?.pickerOrderTableProgress?.isVisible = it }
        orders.observe(viewLifecycleOwner) { orders ->
            binding?.pickerOrderTableEmpty?.isVisible = orders.isEmpty()
            adapter?.submitList(orders)
        }
        ordersError.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { errorHandler.handleAllServerErrors(it, context) }
        }
    }

    private fun chooseOrder(order: PickerOrderTableUi) {
        // The choice goes to the view model before navigating, so it is set when the checkout tab
        // opens.
        viewModel.chooseOrder(order)
        findNavController().safeNavigate(
            PickerOrderTableFragmentDirections.toMainOrderTableFragment(Constants.CHECKOUT_ORDER_TABLE_TAB)
        )
    }

    private fun leaveTable() {
        viewModel.leaveTable()
        (activity as MainActivity).initBottomNav()
    }
}
