/*
 * Shows one delivery order passed as a Parcelable in the fragment arguments: header fields, an
 * optional scheduled time, address, payment, points, a product list, a support-call button and a
 * repeat-order button. onCreate gets an OrdersViewModel scoped to this fragment and a
 * DeliveryViewModel scoped to the activity, so whatever the repeat flow writes into the delivery
 * model is seen by the screens it navigates to. onViewCreated must assign the order before
 * anything reads it, and leaves the screen when no order is found. Repeating runs through
 * repeatOrder, which asks OrdersViewModel for the repeat, then the orderRepeatEvent observer, then
 * repeatOrderEvent, which fills DeliveryViewModel and opens the basket or the map.
 */
package club.dalvevan.gorkiybar.view.delivery.orders

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import club.dalvevan.gorkiybar.databinding.FragmentOrderDetailsBinding
import club.dalvevan.gorkiybar.databinding.ToolbarBinding
import club.dalvevan.gorkiybar.delivery.view.orders.OrderDetailsAdapter
import club.dalvevan.gorkiybar.delivery.viewmodel.OrdersViewModel
import club.dalvevan.gorkiybar.models.DeliveryType
import club.dalvevan.gorkiybar.models.OrderDelivery
import club.dalvevan.gorkiybar.usecases.PhoneManager
import club.dalvevan.gorkiybar.usecases.library.base.util.formatWithMinusSign
import club.dalvevan.gorkiybar.usecases.library.base.util.formatWithSign
import club.dalvevan.gorkiybar.utils.ViewFormatHelper
import club.dalvevan.gorkiybar.view.activity.MainActivity
import club.dalvevan.gorkiybar.view.dialog.DialogBuilder
import club.dalvevan.gorkiybar.view.fragments.Toolbar
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory

import dagger.android.support.DaggerFragment

import javax.inject.Inject

import timber.log.Timber

class OrderDetailsFragment : DaggerFragment() , Toolbar  {

    @Inject
    lateinit var appContext: Context
    @Inject
    lateinit var generalConfig: GeneralConfig
    @Inject
    lateinit var viewFormatHelper: ViewFormatHelper
    /**
     * These initToolbar overrides only forward to the Toolbar interface's own implementations with
     * the same arguments.
     */
    override fun initToolbar(appContext: Context, view: View, title: String, showStart: Boolean, showEnd: Boolean, startIcon: Int, endIcon: Int) {
        super<Toolbar>.initToolbar(appContext, view, title, showStart, showEnd, startIcon, endIcon)
    }
    override fun initToolbar(appContext: Context, view: View, title: String, onRightBtnPressed: () -> Unit, iconRes: Int, iconTintRes: Int) {
        super<Toolbar>.initToolbar(appContext, view, title, onRightBtnPressed, iconRes, iconTintRes)
    }
    override fun initToolbar(appContext: Context, view: View, title: String, onLeftBtnPressed: () -> Unit, onRightBtnPressed: () -> Unit, leftIcon: Int?, rightIcon: Int?, leftVisible: Boolean, rightVisible: Boolean) {
        super<Toolbar>.initToolbar(appContext, view, title, onLeftBtnPressed, onRightBtnPressed, leftIcon, rightIcon, leftVisible, rightVisible)
    }
    override fun initToolbar(appContext: Context, view: ToolbarBinding, title: String, onRightBtnPressed: () -> Unit, iconRes: Int, iconTintRes: Int) {
        super<Toolbar>.initToolbar(appContext, view, title, onRightBtnPressed, iconRes, iconTintRes)
    }
    override fun initToolbar(appContext: Context, view: ToolbarBinding, title: String, onLeftBtnPressed: () -> Unit, onRightBtnPressed: () -> Unit, leftIcon: Int?, rightIcon: Int?, leftVisible: Boolean, rightVisible: Boolean) {
        super<Toolbar>.initToolbar(appContext, view, title, onLeftBtnPressed, onRightBtnPressed, leftIcon, rightIcon, leftVisible, rightVisible)
    }
    override fun initToolbar(appContext: Context, view: ToolbarBinding, title: String, showStart: Boolean, showEnd: Boolean, startIcon: Int, endIcon: Int) {
        super<Toolbar>.initToolbar(appContext, view, title, showStart, showEnd, startIcon, endIcon)
    }

    @Inject
    lateinit var phoneManager: PhoneManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var ordersViewModel: OrdersViewModel
    private lateinit var deliveryViewModel: DeliveryViewModel

    /**
     * Set in onCreateView and cleared in onDestroyView, so every bind!! below assumes the view
     * currently exists.
     */
    private var bind: FragmentOrderDetailsBinding? = null
    /**
     * Assigned only in onViewCreated; the click handlers, observers and repeatOrderEvent read it,
     * so they must not run before that.
     */
    private lateinit var order: OrderDelivery
    private lateinit var productsAdapter: OrderDetailsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment's own store, so its repeat events live only as long as this
        // screen.
        ordersViewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(OrdersViewModel::class.java)
        // Scoped to the activity, so the establishment, delivery type and address set in
        // repeatOrderEvent outlive this fragment.
        deliveryViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            DeliveryViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container, so the root is returned unattached and the fragment
        // manager adds it.
        bind = FragmentOrderDetailsBinding.inflate(layoutInflater)
        return bind!!.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initToolbar(
            appContext,
            bind!!.fragmentRestaurantDetailsToolbar,
            getString(R.string.orders_history_details),
            false,
            true
        )
        // The same string as the companion's pushOrderKey, so bundles built by getBundle take the
        // push branch below.
        val pushKey = "pushOrderKey"
        if (arguments != null) {

            // orderKey is checked first, so if both keys are present the push back handling is not
            // installed.
            if (arguments?.containsKey(orderKey) == true) {
                Timber.i("key: $orderKey")
                // Throws if the key maps to null, since the value is forced non-null.
                order = arguments!!.getParcelable<OrderDelivery>(orderKey)!!
            } else if (arguments?.containsKey(pushKey) == true) {

                order = arguments!!.getParcelable<OrderDelivery>(pushKey)!!

                // Opened from a push: back leads to the orders list
                bind!!.fragmentRestaurantDetailsToolbar.toolbarBackBtn.setOnClickListener {
                    findNavController().navigate(R.id.action_ordersDetailFragment_to_ordersFragment)
                    Timber.i("onBackClicked Toolbar")
                }
                // Registered with viewLifecycleOwner, so the callback is removed when the view is
                // destroyed; created enabled, it takes every system back press while the view
                // exists.
                activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        findNavController().navigate(R.id.action_ordersDetailFragment_to_ordersFragment)
                        Timber.i("onBackClicked back btn")
                    }
                })

                Timber.i("key: $pushKey")
            } else {
                // Arguments that hold neither key are treated like missing arguments: error toast,
                // then leave the screen.
                Toast.makeText(
                    appContext, getString(R.string.error_default), Toast.LENGTH_SHORT
                ).show()
                findNavController().navigateUp()
                return
            }
        } else {
            Toast.makeText(
                appContext, getString(R.string.error_default), Toast.LENGTH_SHORT
            ).show()
            // Navigating up does not stop the rest of this method, so it returns before the order
            // reads below.
            findNavController().navigateUp()
            return
        }


        bind!!.fragmentOrderDetailsTvQuantityPerson.text = order.countClients.toString()
        bind!!.fragmentOrderDetailsTvTitle.text = order.establishment.description.title
        bind!!.fragmentOrderDetailsTvEstabAddress.text = order.establishment.description.address
        bind!!.fragmentOrderDetailsTvOrderId.text = order.numberString
        // The status colour is derived from orderStatus, which may be null (see the repeat check
        // below).
        bind!!.fragmentOrderDetailsTvOrderStatus.setTextColor(viewFormatHelper.statusColor(order.status.orderStatus))
        bind!!.fragmentOrderDetailsTvOrderStatus.text = order.status.description.title
        bind!!.fragmentOrderDetailsTvDate.text = viewFormatHelper.formatDate(order.date)


        // With no scheduled time, the label and value are both hidden; otherwise both are shown
        // with the formatted time.
        order.onTime?.let { time ->

                bind!!.fragmentOrderDetailsTvOnDateText.visibility = View.VISIBLE
                bind!!.fragmentOrderDetailsTvOnDate.visibility = View.VISIBLE
                bind!!.fragmentOrderDetailsTvOnDate.text = viewFormatHelper.formatDate(time)

        } ?: run {
            bind!!.fragmentOrderDetailsTvOnDateText.visibility = View.GONE
            bind!!.fragmentOrderDetailsTvOnDate.visibility = View.GONE
        }

        bind!!.fragmentOrderDetailsItemTvDelivery.text =viewFormatHelper.formatPrice(order.deliveryPrice)



        bind!!.fragmentOrderDetailsTvOrderTitle.text =
            "${getString(R.string.order_status_your_order)}:"
        bind!!.fragmentOrderDetailsTvTotalText.text =
            "${getString(R.string.orders_history_total)}:"
        // The total adds the delivery price to the order sum; a sum of 1200 with delivery 150
        // shows formatPrice(1350).
        bind!!.fragmentOrderDetailsTvTotal.text =
            viewFormatHelper.formatPrice(order.sum + order.deliveryPrice)

        // A non-null address shows only its street; a null one hides both the label and the value.
        order.address?.let {
            bind!!.fragmentOrderDetailsTvAddress.text = it.street
        } ?: run {
            bind!!.fragmentOrderDetailsTvAddressText.visibility = View.GONE
            bind!!.fragmentOrderDetailsTvAddress.visibility = View.GONE
        }


        // A null paymentType or description sets null text, which a TextView shows as empty.
        bind!!.fragmentOrderDetailsTvPayment.text =
            order.paymentType?.description?.title


        updatePointsInfo(view)

        productsAdapter =
            OrderDetailsAdapter(appContext, viewFormatHelper, order.orderProducts)
        bind!!.fragmentOrderDetailsRvProducts.layoutManager =
            LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false)
        // The divider drawable is forced non-null, so a missing resource throws here.
        bind!!.fragmentOrderDetailsRvProducts.addItemDecoration(DividerItemDecoration(
            bind!!.fragmentOrderDetailsRvProducts.context,
            LinearLayoutManager.VERTICAL
        ).also { itemDecoration ->
            itemDecoration.setDrawable(
                ContextCompat.getDrawable(
                    appContext,
                    R.drawable.orders_details_list_divider
                )!!
            )
        })
        bind!!.fragmentOrderDetailsRvProducts.adapter = productsAdapter

        initCallSupportButton()


        // The button appears only when orderStatus is non-null and not active and the menu is not
        // view-only; a null orderStatus makes the comparison false, so the button stays hidden.
        if (order.status.orderStatus?.isActive == false && !generalConfig.isMenuViewOnly) {
            bind!!.fragmentOrderDetailsBtnRepeat.visibility = View.VISIBLE
            bind!!.fragmentOrderDetailsBtnRepeat.setOnClickListener {
                repeatOrder()
            }
        }

        // Only content not yet handled is processed. A non-empty response becomes a dialog title
        // whose OK continues the repeat; an empty response goes to repeatOrderEvent directly.
        ordersViewModel.orderRepeatEvent.observe(viewLifecycleOwner, Observer {
            it.contentIfNotHandled?.let { response ->
                if (response.isNotEmpty()) {
                    DialogBuilder(DialogBuilder.DialogType.SMALL).dialog
                        .title(response)
                        .onOkBtnClickAction {
                            repeatOrderEvent()
                        }
                        .onOkBtnText(getString(R.string.order_clear_button_title))
                        .build()
                        .show(parentFragmentManager, "RepeatOrderMessage")
                } else {
                    repeatOrderEvent()
                }
            }
        })

        // The failure message is ignored; a generic error toast is shown instead.
        ordersViewModel.orderRepeatFailEvent.observe(viewLifecycleOwner, { _: String ->
            Toast.makeText(
                appContext,
                getString(R.string.error_default),
                Toast.LENGTH_SHORT
            ).show()
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        bind = null
    }


    /**
     * Missing points count as 0.0 for both values, and colours change only for positive amounts.
     * Example: spent 50.0 and accrual 0.0 colour only the spent text with the error colour, and
     * accrual keeps the layout's colour. The whole container is hidden when pointsIsEmpty.
     */
    private fun updatePointsInfo(view: View) {
        val spent = order.points?.spent ?: 0.0
        val accrual = order.points?.accrual ?: 0.0
        bind!!.fragmentOrderDetailsTvSpent.text = spent.formatWithMinusSign()
        bind!!.fragmentOrderDetailsTvAccrued.text = accrual.formatWithSign()

        if (accrual > 0.0) {
            bind!!.fragmentOrderDetailsTvAccrued.setTextColor(ContextCompat.getColor(appContext, R.color.colorSuccess))
        }
        if (spent > 0.0) {
            bind!!.fragmentOrderDetailsTvSpent.setTextColor(ContextCompat.getColor(appContext, R.color.colorError))
        }

        if (order.pointsIsEmpty) {
            bind!!.fragmentOrderDetailsTvPointsContainer.visibility = View.GONE
        }
    }

    /**
     * The isEmpty flag from deliveryViewModel decides the path: when true, the repeat is requested
     * at once. When false, a confirmation dialog is shown, and its OK clears through
     * deliveryViewModel and requests the repeat only in the clear callback.
     */
    private fun repeatOrder() {
        deliveryViewModel.onRepeatClicked { isEmpty ->
            if (isEmpty) {
                ordersViewModel.onRepeatClicked(order.id)
            } else {
                DialogBuilder(DialogBuilder.DialogType.SMALL).dialog
                    .title(getString(R.string.order_clear_title))
                    .description(getString(R.string.order_clear_for_filled_cart))
                    .onOkBtnText(getString(R.string.order_clear_button_title))
                    .onOkBtnClickAction {
                        deliveryViewModel.onClearClicked {
                            ordersViewModel.onRepeatClicked(order.id)
                        }
                    }
                    .onCloseBtnText(getString(R.string.cancel))
                    .build()
                    .show((context as MainActivity).supportFragmentManager, "ClearDialog")
            }
        }

    }

    /**
     * A null or empty phone list makes the button INVISIBLE, so it keeps its layout space, with a
     * no-op listener. One number opens the dialer via ACTION_DIAL, which does not place the call.
     * Two or more numbers go to phoneManager's chooser.
     */
    private fun initCallSupportButton() {
        order.telephones?.takeIf { it.isNotEmpty() }?.let { telephones ->
            bind?.fragmentOrderDetailsCallSupport?.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    if (telephones.size < 2) {
                        startActivity(
                            Intent(
                                Intent.ACTION_DIAL, Uri.parse("tel:" + telephones[0])
                            )
                        )
                    } else {
                        phoneManager.showPhonesToCall(
                            requireActivity(), telephones.toTypedArray<CharSequence>()
                        )
                    }
                }
            }

        } ?: bind?.fragmentOrderDetailsCallSupport?.apply {
            visibility = View.INVISIBLE
            setOnClickListener { }
        }


    }

    /**
     * Public so it can also run as the dialog's OK action; it reads order, so it must run after
     * onViewCreated.
     */
    fun repeatOrderEvent() {
        deliveryViewModel.setCurrentEstablishment(order.establishment.id)
        deliveryViewModel.setDeliveryType(
            if (order.isDeliveryTypeSelected) DeliveryType.DELIVERY
            else DeliveryType.PICKUP
        )

        // The type is read back from the view model; for pickup no address is needed, so it goes
        // straight to the basket.
        if (!deliveryViewModel.isDelivery()) {
            findNavController().navigate(R.id.to_basketFragment)
            return
        }

        order.address?.let {
            deliveryViewModel.setUserAddress(it.street)
            // A missing apartment is stored as an empty string, and entrance and floor are always
            // reset to empty, since the order carries neither.
            deliveryViewModel.setUserApartment(it.apartments ?: "")
            deliveryViewModel.setUserEntrance("")
            deliveryViewModel.setUserFloor("")
            // Splits at the first comma only; "55.7,37.6" passes 55.7 then 37.6, and a part that
            // is not a number is passed as null.
            val coordinates = it.coordinates.split(',', limit = 2)
            deliveryViewModel.setLocation(
                coordinates[0].toDoubleOrNull(),
                coordinates[1].toDoubleOrNull()
            )
            findNavController().navigate(R.id.to_basketFragment)
        } ?: run {
            // With no saved address, the user picks one on the map instead of going to the basket.
            findNavController().navigate(R.id.to_deliveryMapFragment)
        }


    }


    /**
     * getBundle stores the order under pushOrderKey, so screens opened with it get the push back
     * handling; orderKey is public for bundles built elsewhere.
     */
    companion object {
        private const val pushOrderKey = "pushOrderKey"
        const val orderKey = "orderKey"
        fun getBundle(orderDelivery: OrderDelivery) = Bundle().apply {
            putParcelable(pushOrderKey, orderDelivery)
        }
    }
}
