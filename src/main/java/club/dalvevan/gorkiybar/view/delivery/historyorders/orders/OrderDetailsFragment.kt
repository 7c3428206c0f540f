/*
 * Shows the details of one delivery order. The order comes either as a whole object in the
 * navigation arguments or is loaded by id. Either way it lands in
 * DeliveryViewModel.orderByIdEvent, and each emission redraws the screen: status, sums, promo,
 * points, address, products and the support call button. Repeating an order goes through
 * deliveryViewModel.onRepeatClicked, sometimes a basket-clearing dialog, then OrdersViewModel's
 * repeat events. Their observer copies the establishment, delivery type and address into
 * DeliveryViewModel and navigates to the basket or the map. deliveryViewModel must be assigned in
 * onCreate, because onCreateView writes into it.
 */
package club.dalvevan.gorkiybar.view.delivery.historyorders.orders

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import club.dalvevan.gorkiybar.databinding.FragmentOrderDetailsBinding
import club.dalvevan.gorkiybar.delivery.view.orders.OrderDetailsAdapter
import club.dalvevan.gorkiybar.delivery.viewmodel.OrdersViewModel
import club.dalvevan.gorkiybar.models.AddressObject
import club.dalvevan.gorkiybar.models.DeliveryType
import club.dalvevan.gorkiybar.models.OrderDelivery
import club.dalvevan.gorkiybar.models.OrderStatus
import club.dalvevan.gorkiybar.usecases.PhoneManager
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.usecases.library.base.util.formatWithMinusSign
import club.dalvevan.gorkiybar.usecases.library.base.util.formatWithSign
import club.dalvevan.gorkiybar.usecases.library.base.util.safeNavigate
import club.dalvevan.gorkiybar.utils.ViewFormatHelper
import club.dalvevan.gorkiybar.view.activity.MainActivity
import club.dalvevan.gorkiybar.view.dialog.DialogBuilder
import club.dalvevan.gorkiybar.view.fragments.Toolbar
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel
import java.util.Locale
import javax.inject.Inject

class OrderDetailsFragment : BaseFragment<FragmentOrderDetailsBinding, OrdersViewModel>(
    FragmentOrderDetailsBinding::inflate
), Toolbar {

    /**
     * Obtained from the activity's ViewModelStore, so fragments of the same activity share this
     * instance; reading it before onCreate runs throws UninitializedPropertyAccessException.
     */
    lateinit var deliveryViewModel: DeliveryViewModel

    /**
     * Used only for the status icon and its tint; the status text, its color, dates and prices go
     * through viewFormatHelper, a second injection of the same type.
     */
    @Inject
    lateinit var formatHelper: ViewFormatHelper

    @Inject
    lateinit var generalConfig: GeneralConfig

    @Inject
    lateinit var phoneManager: PhoneManager

    /**
     * orderKey carries a ready order and takes priority; orderId is used only when orderKey is
     * null.
     */
    val args: OrderDetailsFragmentArgs by navArgs()
    /**
     * Replaced with a new adapter on every emission of the order event, so it always holds the
     * latest product list.
     */
    private lateinit var productsAdapter: OrderDetailsAdapter
    @Inject
    lateinit var viewFormatHelper: ViewFormatHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deliveryViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[DeliveryViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is read only after this call; if it is null, no toolbar or order request is set
        // up and null is returned as the root view.
        super.onCreateView(inflater, container, savedInstanceState)

        binding?.let {
            initToolbar(
                toolbarView = it.toolbarOrderDetails,
                fragmentTitle = resources.getString(R.string.orders_history_details),
                canBack = true
            )
            // The navigation argument is written into the shared activity-scoped event, and
            // onViewCreated observes the same event, so the order is looked up and rendered from
            // there. Opened by id (after checkout), the order is loaded into that event.
            args.orderKey?.let { deliveryViewModel.orderByIdEvent.value = it }
                ?: deliveryViewModel.loadOrderById(args.orderId.toInt())
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is tied to viewLifecycleOwner, so it stops with the view; a value already
        // put into the event in onCreateView is delivered as soon as the view becomes active.
        deliveryViewModel.orderByIdEvent.observe(viewLifecycleOwner) { data ->
            binding?.apply {
                // Canceled orders get a fixed icon with no tint; any other status takes both the
                // icon and its SRC_IN tint from formatHelper.
                if (data.status.orderStatus == OrderStatus.CANCELED) {
                    iconStatus.setImageResource(R.drawable.ic_canceled_order_status_new)
                } else {
                    iconStatus.setImageResource(formatHelper.getStatusIcon(data))
                    iconStatus.setColorFilter(
                        formatHelper.getStatusColor(data),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                quantityPersonOrderDetails.text = data.countClients.toString()
                restaurantOrderDetails.text = data.establishment.description.title
                restaurantAddressOrderDetails.text = data.establishment.description.address
                idOrderDetails.text = data.numberString
                // The click passes the whole order object into the status bottom sheet, so that
                // sheet works from the data shown here.
                orderIdContainer.setOnOneClickListener {
                    findNavController().safeNavigate(
                        OrderDetailsFragmentDirections.actionOrderDetailsFragmentToOrderStatusBottomSheetDialog(
                            data
                        )
                    )
                }
                statusOrderDetails.setTextColor(viewFormatHelper.getStatusColor(data))
                statusOrderDetails.text = viewFormatHelper.getStatusText(data)
                dateOrderDetails.text = viewFormatHelper.formatDate(data.date)

                // The scheduled time is optional; both its title and value are hidden when onTime
                // is null.
                val onTimeDate = data.onTime
                if (onTimeDate != null) {
                    onTimeTitleOrderDetails.visibility = View.VISIBLE
                    onTimeOrderDetails.visibility = View.VISIBLE
                    onTimeOrderDetails.text = viewFormatHelper.formatDate(onTimeDate)
                } else {
                    onTimeTitleOrderDetails.visibility = View.GONE
                    onTimeOrderDetails.visibility = View.GONE
                }

                deliverySumOrderDetails.text = viewFormatHelper.formatPrice(data.deliveryPrice)
                context?.let { currentContext ->
                    totalSumTitleOrderDetails.text = String.format(
                        currentContext.getString(R.string.colon_end),
                        currentContext.getString(R.string.orders_history_total)
                    )
                }
                // The total adds delivery to sum; e.g. sum 900 and delivery 200 show 1100.
                totalSumOrderDetails.text =
                    viewFormatHelper.formatPrice(data.sum + data.deliveryPrice)
                // The products line adds back the promo amount and the points spent, with null
                // counted as 0. For example, sum 900, promo 100 and points 50 show 1050 here,
                // while the total above still shows 1100.
                sumOrderDetails.text = viewFormatHelper.formatPrice(
                    data.sum +
                            (data.promoCode.absoluteSum
                                ?: 0.0) +
                            (data.points?.spent ?: 0.0)
                )

                deliveryTypeOrderDetails.text = data.deliveryTypeV2.description.title
                // The delivery rows are shown only when isDeliveryTypeSelected; the same flag
                // picks DELIVERY or PICKUP in repeatOrderEvent.
                deliveryGroupOrderDetails.visibility = if (data.isDeliveryTypeSelected) View.VISIBLE else View.GONE
                // A null promo status hides the group, the same as false.
                promoCodeGroupOrderDetails.visibility = if (data.promoCode.status == true) View.VISIBLE else View.GONE
                promoOrderDetails.text = viewFormatHelper.formatPrice(data.promoCode.absoluteSum)
                data.promoCode.title?.let { promoTitle ->
                    val promoName = promoTitle.split(": ").last()
                    promoTitleOrderDetails.text = String.format(
                        root.context.getString(R.string.promo_code_order_details),
                        root.context.getString(R.string.confirm_promo),
                        promoName
                    )
                }
                // This visibility rule is applied again in updatePointsInfo. There a missing
                // points object or spent value counts as 0, so the group is hidden even when this
                // block is skipped.
                data.points?.spent?.let { spent ->
                    bonusOrderDetails.text = viewFormatHelper.formatPrice(spent)
                    bonusGroupOrderDetails.visibility = if (spent > 0) View.VISIBLE else View.GONE
                }
                // Показывать заказ в зале или доставка по адресу
                if (data.address != null) {

                    // Если заказ в зале
                    if (data.deliveryType == "ROOM_SERVICE".lowercase(Locale.ROOT)) {
                        // For room service the title row shows the delivery type name, and the
                        // value shows only the apartments field instead of a street address.
                        deliveryAddressTitleOrderDetails.text =
                            data.deliveryTypeV2.description.title
                        deliveryAddressOrderDetails.text =
                            data.address?.apartments
                    } else {
                        data.address?.let {
                            // The street starts the line. Each present part is then appended
                            // through concatAddress with its label from resources; home gets an
                            // empty label.
                            val addressConcat = StringBuilder()
                            addressConcat.append(it.street)
                            it.home?.let { home ->
                                concatAddress(addressConcat, "", home)
                            }
                            it.entrance?.let { entrance ->
                                concatAddress(
                                    addressConcat,
                                    resources.getString(R.string.confirm_entrance),
                                    entrance
                                )
                            }
                            it.floor?.let { floor ->
                                concatAddress(
                                    addressConcat,
                                    resources.getString(R.string.confirm_floor),
                                    floor
                                )
                            }
                            it.apartments?.let { appartment ->
                                concatAddress(
                                    addressConcat,
                                    resources.getString(R.string.confirm_appartment),
                                    appartment
                                )
                            }
                            // Only non-empty text replaces the address view; otherwise the
                            // layout's text stays.
                            if (addressConcat.isNotEmpty()) {
                                deliveryAddressOrderDetails.text = addressConcat.toString()
                            }
                        }
                    }
                } else {
                    // Without an address, both the address title and its value are hidden.
                    deliveryAddressTitleOrderDetails.visibility = View.GONE
                    deliveryAddressOrderDetails.visibility = View.GONE
                }
                // A null comment hides both the title and the value; an empty string still leaves
                // them visible.
                data.comment?.let {
                    commentOrderDetails.text = it
                } ?: run {
                    commentOrderDetails.visibility = View.GONE
                    commentTitleOrderDetails.visibility = View.GONE
                }
                context?.let { currentContext ->
                    yourOrderDetails.text = String.format(
                        currentContext.resources.getString(R.string.colon_end),
                        currentContext.resources.getString(R.string.order_status_your_order)
                    )
                }
                // A missing payment type or description sets the text to null, which leaves the
                // view empty.
                paymentMethodOrderDetails.text = data.paymentType?.description?.title

                updatePointsInfo(data)
                // The adapter is rebuilt on every emission; the divider decoration is added only
                // once, so repeated emissions do not stack decorations.
                productsAdapter = OrderDetailsAdapter(root.context, viewFormatHelper, data.orderProducts)
                // A new decoration is built on each emission, but the check below adds it only
                // when the list has none.
                val dividerItemDecoration = DividerItemDecoration(
                    root.context,
                    DividerItemDecoration.VERTICAL
                )
                // The custom divider drawable is applied only when a context is attached and the
                // drawable resolves; otherwise the default divider is kept.
                context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.orders_details_list_divider
                    )
                }?.let { drawable ->
                    dividerItemDecoration.setDrawable(drawable)
                }
                if (productsOrderDetails.itemDecorationCount == 0) {
                    productsOrderDetails.addItemDecoration(dividerItemDecoration)
                }
                productsOrderDetails.adapter = productsAdapter

                // Binds the support call button to this order's phone list, replacing any earlier
                // click listener.
                initCallSupportButton(data)

                // Возможность повтора заказа, если заказ не активен и hasRepeat == true
                if (data.status.orderStatus?.isActive() == false && data.hasRepeat == true) {
                    // These binding views are accessed through safe calls, so nothing happens when
                    // the button is absent from the inflated layout. A null order status or a null
                    // hasRepeat leaves the button hidden.
                    repeatBtnOrderDetails?.visibility = View.VISIBLE
                    repeatBtnOrderDetails?.setOnClickListener { repeatOrder(data) }
                }
                // These observers are registered inside the order observer; the earlier pair is
                // removed first, so one pair stays bound to viewLifecycleOwner, capturing the data
                // current at its registration.
                viewModel.orderRepeatEvent.removeObservers(viewLifecycleOwner)
                viewModel.orderRepeatFailEvent.removeObservers(viewLifecycleOwner)
                // getContentIfNotHandled hands each event to a single consumer. A non-empty
                // message asks the user to confirm, and the OK button starts repeatOrderEvent; an
                // empty message starts it at once.
                viewModel.orderRepeatEvent.observe(viewLifecycleOwner) { savedText ->
                    savedText.getContentIfNotHandled()?.let { message ->
                        if (message.isNotEmpty()) {
                            val dialog = DialogBuilder(DialogBuilder.DialogType.SMALL)
                                .dialog
                                .title(message)
                                .onOkBtnClickAction {
                                    repeatOrderEvent(data)
                                }
                                .onOkBtnText(getString(R.string.order_clear_button_title))
                                .build()
                            dialog.show(parentFragmentManager, "RepeatOrderMessage")
                        } else {
                            repeatOrderEvent(data)
                        }
                    }
                }
                // Any repeat failure shows the same generic toast; the failure payload is not
                // read.
                viewModel.orderRepeatFailEvent.observe(viewLifecycleOwner, { onFailed ->
                    Toast.makeText(
                        root.context,
                        getString(R.string.error_default),
                        Toast.LENGTH_SHORT
                    ).show()
                })
            }
        }
    }

    /**
     * Formats one labelled part with R.string.address_order_details and appends it. When the
     * fragment has no context, nothing is appended and the builder keeps what it had.
     */
    private fun concatAddress(builder: StringBuilder, place: String, number: String) {
        context?.resources?.apply {
            builder.append(
                String.format(
                    getString(R.string.address_order_details),
                    place,
                    number
                )
            )
        }
    }

    /**
     * A missing points object, or a missing spent or accrual value, counts as 0.0, so the rows
     * still show a signed zero. Accrued points are colored as success and spent points as error,
     * and only when the value is above zero.
     */
    private fun updatePointsInfo(order: OrderDelivery) {
        binding?.apply {
            val spent = order.points?.spent ?: 0.0
            val accrued = order.points?.accrual ?: 0.0

            spentPointsOrderDetails.text = spent.formatWithMinusSign()
            accruedOrderDetails.text = accrued.formatWithSign()
            if (accrued > 0.0) {
                accruedOrderDetails.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.colorSuccess
                    )
                )
            }
            if (spent > 0.0) {
                spentPointsOrderDetails.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.colorError
                    )
                )
            }

            // The points group follows the order's pointsIsEmpty flag, not the spent and accrued
            // values computed above.
            pointsGroupOrderDetails.visibility =
                if (!order.pointsIsEmpty) View.VISIBLE else View.GONE
            bonusGroupOrderDetails.visibility = if (spent > 0) View.VISIBLE else View.GONE
            // The discount group is shown only for a discount above zero; null counts as 0.
            discountGroupOrderDetails.visibility =
                if ((order.points?.discount ?: 0.0) > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * deliveryViewModel decides the mode through its callback. true repeats at once through
     * OrdersViewModel. false first shows a basket check dialog, and only its confirmation clears
     * the basket and then repeats. The outcome comes back through orderRepeatEvent or
     * orderRepeatFailEvent, observed in onViewCreated.
     */
    private fun repeatOrder(order: OrderDelivery) {
        deliveryViewModel.onRepeatClicked { repeatOrderMode ->
            // Не удалять заказ из корзины
            if (repeatOrderMode) {
                viewModel.onRepeatClicked(order.id)
                // Удалить заказ из корзины
            } else {
                context?.let {
                    val dialog = templateBeautyDialogHelper.showCheckBasketDialog(requireActivity()) {
                        deliveryViewModel.onClearClicked {
                            viewModel.onRepeatClicked(order.id)
                        }
                    }
                    // The context is cast to MainActivity, so hosting this fragment in another
                    // activity makes this branch throw ClassCastException.
                    dialog.show(
                        (it as MainActivity).supportFragmentManager,
                        "ClearDialog"
                    )
                }
            }
        }
    }

    /**
     * One number dials directly and several numbers open a chooser. A null or empty list makes the
     * button INVISIBLE, so it keeps its space in the layout unlike GONE.
     */
    private fun initCallSupportButton(orderDelivery: OrderDelivery) {
        val phoneList = orderDelivery.telephones
        if (!phoneList.isNullOrEmpty()) {
            binding?.callSupportOrderDetails?.apply {
                visibility = View.VISIBLE
                this.setOnClickListener {
                    // The list is known to be non-empty here, so a size below 2 means exactly one
                    // number.
                    if (phoneList.size < 2) {
                        val context = it.context ?: return@setOnClickListener
                        phoneManager.showCallActivity(context, phoneList[0])
                    } else {
                        phoneManager.showPhonesToCall(requireActivity(), phoneList.toTypedArray())
                    }
                }
            }
        } else {
            binding?.callSupportOrderDetails?.visibility = View.INVISIBLE
        }
    }

    /**
     * Loads the repeated order into DeliveryViewModel and navigates. isDelivery and
     * isDeliverySystem are read after deliveryType is set, so they reflect the repeated order's
     * type. Pickup, and delivery outside the delivery system, go straight to the basket. Delivery
     * within the system goes to the basket when the order has an address, or to the map to choose
     * one when it does not.
     */
    fun repeatOrderEvent(order: OrderDelivery) {
        deliveryViewModel.apply {
            setCurrentEstablishment(order.establishment.id)
            deliveryType =
                if (order.isDeliveryTypeSelected) DeliveryType.DELIVERY else DeliveryType.PICKUP
            if (isDelivery) {
                if (isDeliverySystem) {
                    order.address?.let { address ->
                        setUserAddress(
                            AddressObject(
                                street = address.street,
                                home = address.home
                            )
                        )
                        // Missing apartment, entrance or floor values become empty strings, so
                        // values left from an earlier basket are overwritten.
                        apartment = address.apartments ?: ""
                        entrance = address.entrance ?: ""
                        floor = address.floor ?: ""
                        // With limit 2, "55.7,37.6" gives 55.7 and 37.6. A string without a comma
                        // gives null as the second value, and "1,2,3" keeps "2,3", which does not
                        // parse and also gives null.
                        val coordinates = address.coordinates.split(',', limit = 2)
                        setLocation(coordinates[0].toDoubleOrNull(), coordinates.getOrNull(1)?.toDoubleOrNull())
                        findNavController().navigate(R.id.to_basketFragment)
                    } ?: run {
                        findNavController().navigate(R.id.to_deliveryMapFragment)
                    }
                } else {
                    findNavController().navigate(R.id.to_basketFragment)
                }
            } else {
                findNavController().navigate(R.id.to_basketFragment)
            }
        }
    }

    /**
     * Matches the second type argument of BaseFragment, the class of the viewModel used for the
     * repeat events.
     */
    override fun getViewModel() = OrdersViewModel::class.java

    companion object {
        /**
         * Puts the whole order into orderKey, so onCreateView publishes it directly and no load by
         * id is made.
         */
        fun getBundle(orderDelivery: OrderDelivery) =
            OrderDetailsFragmentArgs.Builder().setOrderKey(orderDelivery).build().toBundle()
    }
}
