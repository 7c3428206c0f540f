/*
 * Shows the user's delivery order history as a list with swipe-to-refresh, and opens the order
 * details screen for a tapped order or for an order id passed in the arguments. onCreate starts
 * the first load; onViewCreated sets up the toolbar, observers and list; onDestroyView removes the
 * navigation listener and drops the binding. Each load result switches the screen between the
 * list, an empty block and an error block. The loyalty flag from the activity-scoped shared view
 * model is read each time the adapter is rebuilt.
 */
package club.dalvevan.gorkiybar.view.delivery.orders

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.FragmentOrdersBinding
import club.dalvevan.gorkiybar.delivery.view.navigateTo
import club.dalvevan.gorkiybar.delivery.view.orders.OrdersAdapter
import club.dalvevan.gorkiybar.delivery.viewmodel.OrdersViewModel
import club.dalvevan.gorkiybar.models.OrderDelivery
import club.dalvevan.gorkiybar.utils.ViewFormatHelper
import club.dalvevan.gorkiybar.utils.loyalty.LoyaltyHelper
import club.dalvevan.gorkiybar.view.delivery.historyorders.orders.OrderDetailsFragment
import club.dalvevan.gorkiybar.view.fragments.BaseNavigableFragment
import club.dalvevan.gorkiybar.view.fragments.Toolbar
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel
import club.dalvevan.gorkiybar.viewmodel.SharedViewModel
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory
import javax.inject.Inject
import timber.log.Timber

open class OrdersFragment : BaseNavigableFragment(), Toolbar {
    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var viewFormatHelper: ViewFormatHelper

    @Inject
    lateinit var loyaltyHelper: LoyaltyHelper

    /**
     * The orders and delivery view models are scoped to this fragment. The shared one is scoped to
     * the activity, so its userData is the same instance other screens in that activity see.
     */
    private val ordersViewModel: OrdersViewModel by viewModels { viewModelFactory }
    private val deliveryViewModel: DeliveryViewModel by viewModels { viewModelFactory }
    private val sharedViewModel: SharedViewModel by viewModels({ requireActivity() }) { viewModelFactory }

    /**
     * Non-null only between onCreateView and onDestroyView, so every bind!! below must run inside
     * that window.
     */
    private var bind: FragmentOrdersBinding? = null
    /**
     * Assigned only when a load succeeds, and a new adapter is built for every load, refreshes
     * included.
     */
    private lateinit var ordersAdapter: OrdersAdapter
    /**
     * Only ever set to true here. It is read when the adapter is built, so it only takes effect if
     * userData arrives before the orders do.
     */
    private var isWithoutLoyalty = false
    private var destinationListener: NavController.OnDestinationChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment's own lifecycle rather than the view's, so this observer is
        // registered once per fragment instance.
        ordersViewModel.errorEvent.observe(this) {
            shouldShowEmpty(true)
        }
        // Starts loading the orders. Swipe-to-refresh calls this same method, and the results come
        // back through the observers set up in onViewCreated.
        ordersViewModel.onCreate()
    }

    /**
     * Open, so subclasses may replace it. It reads the binding, so it may only run after
     * onCreateView.
     */
    open fun setupToolbar(view: View) {
        val b = bind!!
        initToolbar(appContext, b.fragmentDeliveryOrdersToolbar, getString(R.string.orders_history), false, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without a parent and returned; the fragment framework attaches it
        // to the container.
        bind = FragmentOrdersBinding.inflate(layoutInflater)
        return bind!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = bind!!
        setupToolbar(view)
        // The listener is added to the NavController on every view creation, holds this view's
        // binding and is removed with the view. The back button is hidden unless the previous
        // entry is labelled "ProfileFragment".
        destinationListener = NavController.OnDestinationChangedListener { controller, _, _ ->
            if (controller.previousBackStackEntry?.destination?.label != "ProfileFragment") {
                b.fragmentDeliveryOrdersToolbar.toolbarBackBtn.visibility = View.GONE
            }
        }.also { findNavController().addOnDestinationChangedListener(it) }
        arguments?.let {
            val orderIdStr = it.getString("order_id", "")
            Timber.i("ordersFragment: %s", orderIdStr)
            // The id is cleared in the arguments once used, so a recreated view does not load and
            // navigate again. For example, "42" loads order 42, while "" and "-1" are skipped.
            // toInt throws on a non-numeric string.
            if (orderIdStr!!.isNotEmpty() && orderIdStr != "-1") {
                it.putString("order_id", "")
                deliveryViewModel.loadOrderById(orderIdStr.toInt())
            }
        }

        // When the order requested by id arrives, this opens its details. It uses a bundle built
        // by the details fragment itself, unlike the manual "orderKey" bundle used for list
        // clicks.
        deliveryViewModel.orderByIdEvent.observe(viewLifecycleOwner) { order ->
            findNavController().navigate(
                R.id.action_ordersFragment_to_orderDetailsFragment,
                OrderDetailsFragment.getBundle(order)
            )
        }

        b.fragmentDeliveryOrdersEmptyBlockLayout.emptyBlockContainerImage.setImageResource(R.drawable.ic_placeholder_no_data)
        b.fragmentDeliveryOrdersEmptyBlockLayout.emptyBlockContainerTitle.text =
            resources.getString(R.string.orders_history_empty)
        b.fragmentDeliveryOrdersEmptyBlockLayout.emptyBlockTextTip.text =
            getString(R.string.orders_history_empty_tip)
        b.fragmentDeliveryOrdersRv.layoutManager =
            LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false)
        sharedViewModel.userData.observe(viewLifecycleOwner) {
            if (it.loyaltySystem == "none") isWithoutLoyalty = true
        }
        // Each successful load hides the progress and error views, shows the list, and re-enables
        // refresh while stopping its spinner.
        ordersViewModel.ordersLoadedEvent.observe(viewLifecycleOwner) { orderItems ->
            b.fragmentDeliveryOrdersProgressbarFrame.visibility = View.GONE
            b.fragmentDeliveryOrdersError.root.visibility = View.GONE
            b.fragmentDeliveryOrdersRv.visibility = View.VISIBLE
            b.fragmentDeliveryOrdersRefreshView.apply {
                isEnabled = true
                isRefreshing = false
            }
            val listener = object : OrdersAdapter.OrderItemClickListener {
                override fun onOrderClicked(orderItem: OrderDelivery) {
                    // Ignore clicks while a previous transition is still running
                    if (!isSomeTransitionInProcess.compareAndSet(false, true)) return else {
                        // The guard is cleared 800 ms later by a callback posted to this
                        // fragment's view.
                        this@OrdersFragment.view?.postDelayed({ isSomeTransitionInProcess.set(false) }, 800)
                    }


                    val bundle = Bundle()
                    bundle.putParcelable("orderKey", orderItem)
                    findNavController().navigateTo(
                        R.id.action_ordersFragment_to_orderDetailsFragment,
                        bundle
                    )
                }
            }

            ordersAdapter = OrdersAdapter(
                appContext,
                isWithoutLoyalty,
                orderItems,
                loyaltyHelper,
                viewFormatHelper,
                listener
            )

            // For an empty result the new adapter is built but never attached, and the empty block
            // is shown instead.
            if (orderItems.isEmpty()) {
                shouldShowEmpty(true)
            } else {
                shouldShowEmpty(false)

                b.fragmentDeliveryOrdersRv.apply {
                    adapter = ordersAdapter
                }
                // The enter transition waits until the list is about to draw. Returning true from
                // the pre-draw listener lets that frame go ahead.
                postponeEnterTransition()
                b.fragmentDeliveryOrdersRv.viewTreeObserver.addOnPreDrawListener {
                    startPostponedEnterTransition()
                    true
                }
            }
        }
        // On failure only the error block stays visible. The refresh spinner state is left as it
        // was.
        ordersViewModel.ordersLoadFailEvent.observe(viewLifecycleOwner, {
            b.fragmentDeliveryOrdersProgressbarFrame.visibility = View.GONE
            b.fragmentDeliveryOrdersError.root.visibility = View.VISIBLE
            b.fragmentDeliveryOrdersRv.visibility = View.GONE
            b.fragmentDeliveryOrdersEmptyBlockLayout.root.visibility = View.GONE
        })

        // The divider uses the RecyclerView's context, while its drawable comes from appContext.
        // The !! throws if the drawable can't be loaded.
        b.fragmentDeliveryOrdersRv.context.also {
            val dividerItemDecoration = DividerItemDecoration(it, DividerItemDecoration.VERTICAL)
            val drawable =
                ContextCompat.getDrawable(appContext, R.drawable.default_list_divider)
            dividerItemDecoration.setDrawable(drawable!!)
            b.fragmentDeliveryOrdersRv.addItemDecoration(dividerItemDecoration)
        }

        b.fragmentDeliveryOrdersRefreshView.setOnRefreshListener {
            ordersViewModel.onCreate()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the listener here stops the NavController from holding on to the binding of a
        // destroyed view.
        destinationListener?.let { findNavController().removeOnDestinationChangedListener(it) }
        destinationListener = null
        bind = null
    }

    /**
     * Both branches hide the progress frame; only the empty block's visibility differs. The list's
     * visibility is not changed here.
     */
    private fun shouldShowEmpty(shouldShow: Boolean) {
        val b = bind!!
        if (shouldShow) {
            b.fragmentDeliveryOrdersEmptyBlockLayout.root.visibility = View.VISIBLE
            b.fragmentDeliveryOrdersProgressbarFrame.visibility = View.GONE
        } else {
            b.fragmentDeliveryOrdersEmptyBlockLayout.root.visibility = View.GONE
            b.fragmentDeliveryOrdersProgressbarFrame.visibility = View.GONE
        }
    }
}
