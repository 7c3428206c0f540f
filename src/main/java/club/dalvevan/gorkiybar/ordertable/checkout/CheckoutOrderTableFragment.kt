/*
 * Shows the checkout step of a table order: one list holding a receipt row and a points-entry row,
 * the order, points and total sums, and a button that places the order. On each resume it shows
 * the parent's loading state, asks the view model to load the checkout and rebuilds the adapters.
 * It attaches LiveData observers once per view lifecycle owner and attaches the views. Receipt
 * updates set the sums and fill the receipt adapter, and bonus data fills the points adapter and
 * ends loading. The returned payment either opens a payment screen or, when points equal the order
 * sum, finishes through the activity, while checkout errors are routed by code to dialogs or the
 * shared error handler.
 */
package club.dalvevan.gorkiybar.ordertable.checkout

import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter

import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.databinding.FragmentCheckoutOrderTableBinding
import club.dalvevan.gorkiybar.models.ordertable.payment.PaymentUi
import club.dalvevan.gorkiybar.ordertable.checkout.adapter.points.PointsOrderTableAdapter
import club.dalvevan.gorkiybar.ordertable.checkout.adapter.receipt.ReceiptOrderTableAdapter
import club.dalvevan.gorkiybar.ordertable.general.main.MainOrderTableFragment
import club.dalvevan.gorkiybar.ordertable.viewmodel.CheckoutOrderTableViewModel
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.usecases.library.base.util.safeNavigate
import club.dalvevan.gorkiybar.utils.ViewFormatHelper
import club.dalvevan.gorkiybar.view.activity.MainActivity

import javax.inject.Inject

class CheckoutOrderTableFragment :
    BaseFragment<FragmentCheckoutOrderTableBinding, CheckoutOrderTableViewModel>(
        FragmentCheckoutOrderTableBinding::inflate
    ) {

    /**
     * Holds the receipt adapter followed by the points adapter, so the receipt row comes first; it
     * is replaced on every resume.
     */
    private var concatAdapter: ConcatAdapter? = null

    /**
     * Compared by identity with the current view owner, so a second resume of the same view does
     * not stack duplicate observers, while a recreated view gets a fresh set.
     */
    private var observedViewOwner: LifecycleOwner? = null

    @Inject
    lateinit var formatHelper: ViewFormatHelper

    /**
     * Both adapters are recreated in initAdapters; observers reach them through these fields with
     * safe calls, so they always feed the current instances.
     */
    private var receiptOrderTableAdapter: ReceiptOrderTableAdapter? = null
    private var pointsOrderTableAdapter: PointsOrderTableAdapter? = null

    override fun getViewModel(): Class<CheckoutOrderTableViewModel> =
        CheckoutOrderTableViewModel::class.java

    /**
     * Loading, adapters and views are rebuilt on every resume, so each return to this screen
     * creates fresh adapters and asks for the checkout again; observers are added once per view.
     */
    override fun onResume() {
        super.onResume()
        (requireParentFragment() as MainOrderTableFragment).setLoading(true)
        viewModel.loadCheckout()
        // Must run before initViews, which attaches the concatAdapter built here to the list.
        initAdapters()
        if (observedViewOwner !== viewLifecycleOwner) {
            observedViewOwner = viewLifecycleOwner
            initObservers()
        }
        initViews()
    }

    private fun initObservers() = with(viewModel) {
        // A null bonus skips the list and visibility update but still ends the loading state.
        dataBonuses.observe(viewLifecycleOwner) { bonus ->
            bonus?.let {
                pointsOrderTableAdapter?.submitList(listOf(it))
                binding?.pointsContainer?.visibility = View.VISIBLE
            }
            (requireParentFragment() as MainOrderTableFragment).setLoading(false)
        }

        receipt.observe(viewLifecycleOwner) {
            binding?.apply {
                tvPointsSum.text = formatHelper.formatPrice(0.0)
                // Only the first receipt entry's fullPrice is used; an empty list falls back to
                // Constants.DEFAULT_CHECKOUT_SUM.
                tvOrderSum.text = formatHelper.formatPrice(it.receiptList.firstOrNull()?.fullPrice ?: Constants.DEFAULT_CHECKOUT_SUM)
            }
            setTotalSum(it.receiptList.firstOrNull()?.fullPrice ?: Constants.DEFAULT_CHECKOUT_SUM)
            // The whole receipt is wrapped as a single-element list for the adapter.
            receiptOrderTableAdapter?.submitList(listOf(it))
        }

        // Each emission navigates; unlike the error events, it has no handled-once guard.
        checkout.observe(viewLifecycleOwner) { payment ->
            makeNavigation(payment)
        }

        checkoutError.observe(viewLifecycleOwner) { errorEvent ->
            (requireParentFragment() as MainOrderTableFragment).setLoading(false)
            // The error is marked handled when read, so a replayed event does not show its dialog
            // again.
            val error = errorEvent.getContentIfNotHandled() ?: return@observe
            // Codes 403, 404 and Constants.TOO_MANY_REQUESTS_ERROR share the same handling; 409
            // and 500 each get their own dialog.
            when (error.errorCode) {
                403, 404 -> {
                    // The stored order id is cleared before the dialog, whose action returns to
                    // the main order table on the menu tab.
                    viewModel.orderTableInteractor.setOrderId(null)
                    activity?.run {
                        templateBeautyDialogHelper.postCheckoutErrorDialog(
                            errorMessage = errorEvent.peekContent().errorMessage,
                            activity = this
                        ) { findNavController().safeNavigate(CheckoutOrderTableFragmentDirections.toMainOrderTableFragment(Constants.MENU_ORDER_TABLE_TAB)) }
                            .show(
                                childFragmentManager,
                                "postCheckoutErrorDialog"
                            )
                    }
                }

                // Here the order id survives until the dialog action calls navigateUp, which
                // clears it.
                409 -> {
                    // попап
                    activity?.run {
                        templateBeautyDialogHelper.orderTableErrorValidation(
                            errorMessage = errorEvent.peekContent().errorMessage,
                            activity = this,
                            action = { navigateUp() }
                        ).show(
                            childFragmentManager,
                            "dataValidationErrorDialogTag"
                        )
                    }
                }

                Constants.TOO_MANY_REQUESTS_ERROR -> {
                    viewModel.orderTableInteractor.setOrderId(null)
                    activity?.run {
                        templateBeautyDialogHelper.postCheckoutErrorDialog(
                            errorMessage = errorEvent.peekContent().errorMessage,
                            activity = this
                        ) { findNavController().safeNavigate(CheckoutOrderTableFragmentDirections.toMainOrderTableFragment(Constants.MENU_ORDER_TABLE_TAB)) }
                            .show(
                                childFragmentManager,
                                "postCheckoutErrorDialog"
                            )
                    }
                }

                // Offers to call the waiter; the outcome arrives through callWaiterResult or
                // callWaiterError.
                500 -> {
                    activity?.let {
                        templateBeautyDialogHelper.callWaiterDialog(it) {
                            callWaiter()
                        }.show(childFragmentManager, "CALL_WAITER_DIALOG_TAG")
                    }
                }

                else -> {
                    // peekContent is used because getContentIfNotHandled above has already marked
                    // this event handled.
                    errorHandler.handleAllServerErrors(errorEvent.peekContent(), context)
                }
            }
        }

        // диалог об успешном вызове официанта
        callWaiterResult.observe(viewLifecycleOwner) {
            activity?.let {
                templateBeautyDialogHelper.callWaiterSuccessDialog(it)
                    .show(childFragmentManager, "CALL_WAITER_DIALOG_TAG")
            }
        }

        // Unlike callWaiterResult, each error is handled only once even if the event is replayed.
        callWaiterError.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { error ->
                errorHandler.handleAllServerErrors(error, context)
            }
        }
    }

    private fun initAdapters() {
        receiptOrderTableAdapter = ReceiptOrderTableAdapter(formatHelper)
        // The points field is built empty, so no points are spent until some are typed in it again.
        viewModel.checkoutBonus = 0.0
        pointsOrderTableAdapter =
            PointsOrderTableAdapter { bonus -> checkoutOrderTableClickEvent(bonus) }
        concatAdapter = ConcatAdapter(receiptOrderTableAdapter, pointsOrderTableAdapter)
    }

    private fun initViews() = with(binding) {
        this?.checkoutOrderTableRv?.adapter = concatAdapter
        // postCheckout is passed as the callback to loadCheckout rather than called directly.
        this?.makeOrderBtn?.setOnOneClickListener {
            viewModel.loadCheckout { viewModel.postCheckout() }
        }
        this?.refresh?.setOnRefreshListener {
            (requireParentFragment() as MainOrderTableFragment).setLoading(true)
            viewModel.loadCheckout()
            // The swipe spinner is stopped at once; the parent's loading state shows progress
            // instead.
            binding?.refresh?.isRefreshing = false
        }
    }

    internal fun checkoutOrderTableClickEvent(bonus: Double) = with(viewModel) {
        // Uses the same first-entry price and fallback as the receipt observer, so both paths
        // compute the total from the same sum.
        val orderSum = receipt.value?.receiptList?.firstOrNull()?.fullPrice ?: Constants.DEFAULT_CHECKOUT_SUM
        // Assigned before setTotalSum, so the view model holds the new amount when the total is
        // recalculated; for example typing 200 on a 1200 order shows 200 as the points sum before
        // the total is refreshed.
        checkoutBonus = bonus
        binding?.tvPointsSum?.text = formatHelper.formatPrice(bonus)
        setTotalSum(orderSum)
    }

    private fun setTotalSum(sum: Double?) {
        // A null sum leaves the previous total text unchanged.
        if (sum != null) {
            binding?.tvTotalSum?.text = formatHelper.formatPrice(viewModel.calculateTotalSum(sum))
        }
    }

    /**
     * Requires the host activity to be MainActivity; it clears the order id and restores the
     * bottom navigation before popping this screen.
     */
    internal fun navigateUp() {
        viewModel.orderTableInteractor.setOrderId(null)
        (activity as MainActivity).initBottomNav()
        findNavController().navigateUp()
    }

    private fun navigateToPayment(payment: PaymentUi) {
        findNavController().safeNavigate(
            payment.paymentTipsRef?.let {
                CheckoutOrderTableFragmentDirections.toSchemePaymentOrderTableFragment(payment)
            } ?: CheckoutOrderTableFragmentDirections.toPaymentOrderTableFragment(payment)
        )
    }

    private fun makeNavigation(payment: PaymentUi) = with(viewModel) {
        //если сумма бонусов, указанная пользователем, равна цене заказа,
        //сразу переходим на главную
        val orderSum = receipt.value?.receiptList?.firstOrNull()?.fullPrice ?: Constants.DEFAULT_CHECKOUT_SUM
        // Exact Double comparison: an order sum of 1500.0 with checkoutBonus 1500.0 finishes
        // through the activity, while 1499.0 opens the payment screen.
        if (orderSum == checkoutBonus) {
            (activity as MainActivity?)?.run { makeNavigationAfterOrderTablePayment() }
        } else {
            // иначе переводим пользователя на экран оплаты
            navigateToPayment(payment)
        }
    }
}
