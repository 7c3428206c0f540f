/*
 * Drives the order confirmation screen: it turns the checkout rows built by the fragment's own
 * view model into a list, keeps those rows and the sum views in step with the activity-scoped
 * delivery view model, and sends the order when the confirm button is pressed. onCreate gets the
 * shared and delivery models and registers the listeners for results from other screens, and
 * onViewCreated turns on loading and wires the observers. Each new establishment rebuilds the time
 * range and asks for a new row list, and when that list arrives initCheckoutRv binds or rebinds
 * the adapter. Row clicks come back through checkoutClickEvent. Row changes are made by mapping
 * the adapter's current list into a new list and submitting it, and most changes end in
 * validateConfirmBtnStatus, which decides whether confirming is allowed.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isGone
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import club.dalvevan.gorkiybar.databinding.FragmentCheckoutBinding
import club.dalvevan.gorkiybar.models.DeliveryType
import club.dalvevan.gorkiybar.models.PaymentMethodType
import club.dalvevan.gorkiybar.models.bankcards.BankCardsResponse
import club.dalvevan.gorkiybar.models.basket.BasketItem
import club.dalvevan.gorkiybar.models.delivery_system.ClientAddressModel
import club.dalvevan.gorkiybar.models.delivery_system.DeliverySystemForEstimateRequest
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.models.establishment.Period
import club.dalvevan.gorkiybar.repository.analytics.facebook.FacebookAnalyticsLogger
import club.dalvevan.gorkiybar.repository.analytics.firebase.FirebaseAnalyticsLogger
import club.dalvevan.gorkiybar.ui.screens.establishmentdetails.WorkTimeType
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.usecases.library.base.util.safeNavigate
import club.dalvevan.gorkiybar.usecases.library.base.util.toBoolean
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.customviews.SpaceItemDivider
import club.dalvevan.gorkiybar.usecases.library.customviews.profile.Validator
import club.dalvevan.gorkiybar.utils.ViewFormatHelper
import club.dalvevan.gorkiybar.utils.isCyrillic
import club.dalvevan.gorkiybar.view.delivery.checkout.payment.PaymentEvent
import club.dalvevan.gorkiybar.view.delivery.checkout.payment.PaymentMethodsType
import club.dalvevan.gorkiybar.view.delivery.checkout.payment.UpdateCheckoutEvent
import club.dalvevan.gorkiybar.view.delivery.checkout.promo.PromoState
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.DeliveryTimeAlpha
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.DeliveryTimePickerBuilder
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.EstablishmentWorkTimeRange
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.calendar
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.offsetMinutes
import club.dalvevan.gorkiybar.view.delivery.navigateTo
import club.dalvevan.gorkiybar.view.fragments.Toolbar
import club.dalvevan.gorkiybar.viewmodel.ChangeValidationStatus
import club.dalvevan.gorkiybar.viewmodel.CheckoutViewModel
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel
import club.dalvevan.gorkiybar.viewmodel.SharedViewModel
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import com.google.android.material.internal.ViewUtils
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

// Keeps the checkout list in sync with the selected delivery data: service types, payment method,
// bonus block, time range and the time picker, plus the adapter setup and navigation to the
// destination screen.
@Suppress("TooManyFunctions")
class CheckoutFragment :
    BaseFragment<FragmentCheckoutBinding, CheckoutViewModel>(FragmentCheckoutBinding::inflate),
    Toolbar {

    /**
     * Names the class of the fragment-scoped model that the rest of this class reaches as
     * viewModel; it holds the row list, the time range holder, bank cards and the auto promo
     * codes.
     */
    override fun getViewModel(): Class<CheckoutViewModel> =
        CheckoutViewModel::class.java

    /**
     * Null until the first initCheckoutRv call, so row updates that arrive earlier do nothing. The
     * instance outlives the view and is reattached to a recreated RecyclerView in the second
     * branch of initCheckoutRv.
     */
    private var checkoutAdapter: CheckoutAdapter? = null

    /**
     * Activity-scoped and used here only to read the first rule of the user's first client group
     * when the row list is built.
     */
    private lateinit var sharedViewModel: SharedViewModel

    /**
     * Activity-scoped, so the delivery type, payment choice, promo response, bonus amount, address
     * and delivery date it holds stay the same across screens of the activity. The same instance
     * is passed into the adapter.
     */
    lateinit var deliveryViewModel: DeliveryViewModel

    @Inject
    lateinit var firebaseAnalyticsLogger: FirebaseAnalyticsLogger

    @Inject
    lateinit var facebookAnalyticsLogger: FacebookAnalyticsLogger

    @Inject
    lateinit var formatHelper: ViewFormatHelper

    @Inject
    lateinit var generalConfig: GeneralConfig

    /**
     * Built in onCreateView, then attached in onResume and detached in onPause, so it exists
     * before it is first attached.
     */
    private lateinit var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener
    /**
     * Set while a navigation to the destination screen is pending, so that repeated taps within
     * the delay start only one transition.
     */
    private var isTransitionInProgress = false

    /**
     * Holds the picker builder only between showTimePickerEvent and a chosen date. While it is
     * set, updateTimeRange moves its minimum and default date. It is closed in
     * setStateTimeElements and onDestroyView.
     */
    private var timePickerDialog: SingleDateAndTimePickerDialog.Builder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both models are taken from the activity's store, so this screen reads and writes the
        // same instances as the screens it opens, such as the promo, establishment and bank card
        // screens.
        sharedViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[SharedViewModel::class.java]
        deliveryViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[DeliveryViewModel::class.java]
        // A code returned by the promo screen is only handed to the view model. The result comes
        // back through the applyPromoCode observer, which refreshes the sums and the promo row.
        setFragmentResultListener("request_promo_code_key") { _, bundle ->
            bundle.getString("promo_code_key")?.let { promoCode ->
                deliveryViewModel.applyPromoCode(promoCode)
            }
        }

        // Bundle.getInt gives 0 when the key is absent. initCheckoutRv compares this value with
        // the current establishment id to decide whether to reattach the rows.
        setFragmentResultListener("changeEstablishmentId") { _, bundle ->
            deliveryViewModel.changeEstablishmentId = bundle.getInt("changeEstablishmentId")
        }

        // From API 33 the typed getParcelable is used, and below that the untyped call with a safe
        // cast. A missing or differently typed value is ignored.
        setFragmentResultListener("chooseBankCard") { _, bundle ->
            val availableBankCard = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("chooseBankCard", BankCardsResponse::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("chooseBankCard") as? BankCardsResponse
            }
            // Setting the value runs the availableBankCard observer, which writes the card into
            // the payment row.
            availableBankCard?.let { viewModel.availableBankCard.value = it }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The !! throws if the activity layout has no main_container. The same lookup is repeated
        // in onResume and onPause.
        val mainContainer = requireActivity().findViewById<View>(R.id.main_container)!!
        // Hides the checkout panel while the soft keyboard takes up the screen
        keyboardListener = ViewTreeObserver.OnGlobalLayoutListener {
            // The height taken by the keyboard is the part of the root view the container no
            // longer covers. For example, at density 3 the limit is 600 px, so a root of 2400 px
            // over a container of 1600 px gives 800 px and hides the panel.
            val keyboardHeight: Int =
                mainContainer.rootView.height - mainContainer.height
            binding?.clCheckout?.visibility =
                if (keyboardHeight > ViewUtils.dpToPx(requireContext(), 200)) View.GONE else View.VISIBLE
        }

        // Requested once for each view creation. Its result is kept in autoPromoCodesResponse,
        // which getValidPromoCode reads later.
        getAutoPromoCodes()

        binding?.checkoutToolbar?.let {
            initToolbar(
                it,
                resources.getString(R.string.confirm_nav_title),
                null,
                null,
                null,
                null,
                null,
                null,
                true
            )
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading stays on until the checkoutTypesListLiveData observer, or the rebind branch of
        // initCheckoutRv, posts false.
        viewModel.isLoading().postValue(true)
        // The two calls come before the observers are wired. LiveData hands each new observer its
        // latest value, so a value set by these calls still reaches setObservers.
        deliveryViewModel.listenEstablishmentChanges()
        deliveryViewModel.validateUserData()
        setObservers()

        binding?.btnConfirm?.setOnOneClickListener {
            confirmOrder()
        }

        // Sent on each view creation, and only when the basket holds items.
        sendBeginCheckoutAnalyticsEvents()
    }

    private fun initData(data: EstablishmentDeliveryObject) {
        // Defaults are filled only while unset, so a value chosen earlier survives when the rows
        // are rebuilt. With no delivery config the callback flag becomes false.
        if (deliveryViewModel.isCallback == null) {
            deliveryViewModel.isCallback =
                generalConfig.pages.viewsConfig.delivery?.callback ?: false

        }

        // All three payment fields come from the same first entry. With an empty or null list they
        // stay null, and the next call tries again.
        if (deliveryViewModel.paymentType == null) {
            deliveryViewModel.paymentType = data.paymentTypes?.firstOrNull()?.paymentType
            deliveryViewModel.paymentId = data.paymentTypes?.firstOrNull()?.id
            deliveryViewModel.paymentSystem = data.paymentTypes?.firstOrNull()?.paymentSystem
        }
    }

    private fun confirmOrder() {
        // A null time range holder does not stop the order, because only an explicit false
        // matches. The delivery check comes before the pickup check.
        if (
            (deliveryViewModel.isDelivery || deliveryViewModel.isDeliverySystem) &&
            viewModel.timeRangeHolder?.isTimeRangeReady == false
        ) {
            showServiceNotAvailableDialog(WorkTimeType.Delivery)
            return
        }

        if (deliveryViewModel.isPickup && viewModel.timeRangeHolder?.isTimeRangeReady == false) {
            showServiceNotAvailableDialog(WorkTimeType.Pickup)
            return
        }

        // The button stays disabled until the error handlers, the success observer or the order
        // dialog enable it again, which blocks a second submission while one is running.
        binding?.btnConfirm?.isEnabled = false

        // The current rows and the holder's time periods go with the confirm call, so the order
        // uses what the list shows right now.
        deliveryViewModel.onConfirmClicked(
            checkoutAdapter?.currentList,
            viewModel.timeRangeHolder?.times
        )
    }

    private fun changeValidation() {
        // A payment type is picked here only when none is set, the type is DELIVERY and the
        // establishment's first payment type is CASH. For example, with [CASH unselected, CARD
        // selected] the selected CARD is used, and with none selected the first entry, CASH, is
        // used.
        if (deliveryViewModel.paymentType == null) {
            if (deliveryViewModel.deliveryType == DeliveryType.DELIVERY
                && deliveryViewModel.currentEstablishmentEvent.value?.paymentTypes?.firstOrNull()?.paymentType == PaymentMethodType.CASH
            ) {
                deliveryViewModel.paymentType =
                    deliveryViewModel.currentEstablishmentEvent.value?.paymentTypes?.firstOrNull { it.isSelected }?.paymentType
                        ?: deliveryViewModel.currentEstablishmentEvent.value?.paymentTypes?.firstOrNull()?.paymentType
            }
        }
        validateConfirmBtnStatus()
    }

    /**
     * Wires the view models' live data to the checkout UI and to navigation.
     */
    private fun setObservers() {
        // When the fragment is detached no observer is wired at all.
        val activity = this.activity ?: return

        deliveryViewModel.loadingDataDeliverySystemEstimate.observe(viewLifecycleOwner) { result ->
            result?.apply {
                // The fare id from the estimate is kept for the order, and the first price of the
                // estimate becomes the shown delivery cost.
                deliveryViewModel.fareId = result.fareId
                setTotalAndDeliverySum(this.prices?.firstPrice, deliveryViewModel.totalSum)
            }
        }

        deliveryViewModel.loadingErrorDeliverySystemEstimate.observe(viewLifecycleOwner) {
            errorHandler.handleAllServerErrors(it.peekContent(), context)
        }

        // While an estimate loads, the confirm button is off, touches on the list are consumed and
        // the animation replaces the delivery sum. Any other state restores these, and only the
        // delivery system type is checked again here.
        deliveryViewModel.loadingState.observe(viewLifecycleOwner) { loadingState ->
            when (loadingState) {
                BaseViewModel.LoadingState.IN_PROCESS -> {
                    updateConfirmBtnStatus(false)
                    updateEnableViewsWhenDeliverySystem(true)
                }
                else -> {
                    updateEnableViewsWhenDeliverySystem(false)
                    if (deliveryViewModel.deliveryType == DeliveryType.DELIVERY_SYSTEM) {
                        validateConfirmBtnStatus()
                    }
                }
            }
        }

        viewModel.availableBankCard.observe(viewLifecycleOwner) { bankCard ->
            if (bankCard != null) {
                // The card is written into the existing payment row object and then copied, so the
                // adapter receives a new instance. Rows of other kinds pass through unchanged.
                checkoutAdapter?.currentList?.map {
                    if (it is PaymentMethod) {
                        it.bankCard = PaymentMethodsType.BankCard(
                            bankCard = bankCard
                        )
                        it.copy()
                    } else {
                        it
                    }
                }?.toMutableList().let { list ->
                    checkoutAdapter?.submitList(list)
                }
            }
        }

        // Each status is taken once, so a re-delivered event does not show the dialog again. An OK
        // status does nothing.
        deliveryViewModel.changeValidation.observe(viewLifecycleOwner) { changeStatus ->
            val contentIfNotHandled = changeStatus.getContentIfNotHandled()
            if (contentIfNotHandled != null && contentIfNotHandled != ChangeValidationStatus.OK) {
                validateConfirmBtnStatus()
                CheckoutDialogHelper(this).showValidationStatusDialog(contentIfNotHandled)
            }
        }

        deliveryViewModel.deliveryDate.observe(viewLifecycleOwner) { time ->
            time?.let { date ->
                // Nothing to update without a delivery time item in the list
                val currentDeliveryTime = checkoutAdapter?.currentList?.firstOrNull { it is DeliveryTime }
                    ?.let { it as DeliveryTime } ?: return@observe
                if (currentDeliveryTime.deliveryTime == deliveryViewModel.formatDeliveryDate(
                        date
                    )
                ) {
                    return@observe
                }
                // The time range is refreshed before the row, because the row's alpha reads
                // timeRangeIsReady.
                updateTimeRange()
                var checkoutTypesList: MutableList<CheckoutType>? = null
                checkoutAdapter?.currentList?.let { checkoutTypesList = it.toMutableList() }
                checkoutAdapter?.submitList(checkoutTypesList?.apply {
                    forEachIndexed { index, item ->
                        if (item is DeliveryTime) {
                            // Rows are replaced by index in a copied list. When the range is not
                            // ready the title is drawn at 0.7 and the time at 0.3, and otherwise
                            // both are drawn at 1.
                            this[index] = this[index].let { deliveryTime ->
                                val timeItem = deliveryTime as DeliveryTime
                                timeItem.copy(
                                    deliveryTime = deliveryViewModel.formatDeliveryDate(
                                        date
                                    ),
                                    alphaViews = DeliveryTimeAlpha(
                                        titleAlpha = if (!viewModel.timeRangeIsReady) 0.7f else 1f,
                                        timeAlpha = if (!viewModel.timeRangeIsReady) 0.3f else 1f
                                    )
                                )
                            }
                        }
                    }
                })
            }
        }

        // Product ids are stored only for a non-empty basket, but the sums are redrawn for every
        // emission, an empty one included.
        deliveryViewModel.basketChanged.observe(viewLifecycleOwner) { items ->
            if (items.isNotEmpty()) {
                deliveryViewModel.getProductIDs(items).let {
                    deliveryViewModel.productIDs = it
                }
            }

            fillSum()
            setTotalAndDeliverySum(deliveryViewModel.getDeliveryCost(), deliveryViewModel.totalSum)
        }

        with(deliveryViewModel.checkoutErrorEvent) {
            // The first handler does nothing. The second receives server errors that carry a code,
            // and the third receives internal errors.
            observe(
                viewLifecycleOwner,
                { },
                {
                    when (it.errorCode) {
                        // 455: the promo code could not be applied
                        Constants.TEMPORARILY_UNABLE_PARAMS_ERROR -> {
                            // For this code the dialog's action removes the promo code, which
                            // resets the promo row and recomputes the sums.
                            with(
                                this@CheckoutFragment.templateBeautyDialogHelper
                                    .applyPromoCodeErrorDialog(
                                        activity, it.errorMessage,
                                        { removePromoCode() }
                                    )
                            ) {
                                show(
                                    this@CheckoutFragment.childFragmentManager,
                                    "APPLY_PROMO_CODE_DIALOG_TAG"
                                )
                            }
                        }
                        else -> {
                            errorHandler.handleAllServerErrors(it, context)
                        }
                    }

                    // On either server path the button is enabled again and the error code is
                    // passed back to the view model.
                    binding?.btnConfirm?.isEnabled = true
                    deliveryViewModel.onCheckoutError(it.errorCode)
                },
                {
                    errorHandler.handleInternalError(it, context)
                    binding?.btnConfirm?.isEnabled = true
                }
            )
        }

        viewModel.ordersFailEvent.observe(viewLifecycleOwner) {
            errorHandler.handleAllServerErrors(it.peekContent(), context)
        }

        deliveryViewModel.checkoutSuccessEvent.observe(viewLifecycleOwner) { checkoutSuccessEvent ->
            checkoutSuccessEvent.getContentIfNotHandled()?.let {
                sendPurchaseAnalyticsEvents()

                val order = deliveryViewModel.orderIsCreated.value

                // With no payment reference the order needs no payment step, so orders are
                // reloaded and the ordersSuccessEvent observer shows the confirmation dialog.
                // Otherwise the payment screen opens with the created order and a flag that is
                // false only for the one payment system named in the comparison.
                if (order?.payment?.paymentRef.isNullOrEmpty()) {
                    viewModel.loadOrders()
                    deliveryViewModel.createOrderComplete()
                } else {
                    findNavController().safeNavigate(
                        CheckoutFragmentDirections.actionCheckoutFragmentToPaymentFragment(
                            deliveryViewModel.orderIsCreated.value,
                            deliveryViewModel.paymentSystem != "ameriabank"
                        )
                    )
                }
            }
            // This runs on every delivery of the event, including one that was already handled.
            binding?.btnConfirm?.isEnabled = true
        }

        deliveryViewModel.updateCheckout.observe(viewLifecycleOwner) {
            // A payment id event marks that payment as selected in the payment rows. Every other
            // event resubmits the rows unchanged so that they are drawn again. Either way the
            // button is checked afterwards.
            when (it) {
                is UpdateCheckoutEvent.UpdateByPaymentId -> {
                    updateCheckoutList(PaymentEvent.UpdateCheckout(it.id))
                }
                else -> {
                    updateServiceTypes()
                }
            }
            validateConfirmBtnStatus()
        }

        // After a promo result the sums, the delivery estimate and the promo row state are
        // refreshed in that order.
        deliveryViewModel.applyPromoCode.observe(viewLifecycleOwner) {
            fillSum()
            loadDeliveryEstimateWithFullSum()
            updatePromoStatus(it)
        }

        // The time range holder is rebuilt before the rows are requested. The list then comes back
        // through checkoutTypesListLiveData. The blacklist flag is true only when the first rule
        // of the first client group has the key only_online_payment.
        deliveryViewModel.currentEstablishmentEvent.observe(viewLifecycleOwner) { establishment ->
            updateDeliveryTimeView(establishment)

            viewModel.createCheckoutList(
                sections = generalConfig.pages.viewsConfig.checkout?.sections?.filterNotNull(),
                establishmentDeliveryObject = establishment,
                isBlackList =
                sharedViewModel.userData.value?.clientGroups?.firstOrNull()
                    ?.rules?.firstOrNull()?.key == "only_online_payment"
            )
        }

        // The emitted list itself is not used; initCheckoutRv reads viewModel.checkoutTypesList.
        // Nothing happens while no establishment is current.
        viewModel.checkoutTypesListLiveData.observe(viewLifecycleOwner) {
            deliveryViewModel.currentEstablishmentEvent.value?.let { establishment ->
                initData(establishment)
                initCheckoutRv()

                // Bank cards are fetched only when no card has been chosen, so a card returned
                // from the card screen is not replaced.
                if (viewModel.availableBankCard.value == null) {
                    viewModel.getBankCards()
                }

                viewModel.isLoading().postValue(false)
            }
        }

        viewModel.ordersSuccessEvent.observe(viewLifecycleOwner) { orderResponse ->
            orderResponse?.firstOrNull()?.id?.let { orderId ->
                binding?.btnConfirm?.isEnabled = true
                templateBeautyDialogHelper.getOrderConfirmDialog(
                    activity,
                    {
                        findNavController().safeNavigate(
                            CheckoutFragmentDirections.actionCheckoutFragmentToOrderDetailsFragment(orderId)
                        )
                    }
                )
                    .show(childFragmentManager, "CheckoutSuccessDialog")
            }
        }

        deliveryViewModel.user.observe(viewLifecycleOwner) { userUi ->
            userUi?.wareHouses?.ref?.let {
                if (it.isNotEmpty()) {
                    checkoutAdapter?.notifyDataSetChanged()
                }
            }
        }

        viewModel.validAutoPromoCodesResult.observe(viewLifecycleOwner) {
            // A found code is applied. Without one, a promo that was applied automatically is
            // removed, and a code the user entered is applied again so that its result is
            // refreshed.
            val code = it?.code
            if (code != null) {
                deliveryViewModel.applyPromoCode(code)
            } else {
                if (deliveryViewModel.applyPromoCodeResponse?.isAutocomplete
                        ?.toBoolean() == true
                ) {
                    removePromoCode()
                } else {
                    deliveryViewModel.applyPromoCodeResponse?.code?.let { promoCode ->
                        deliveryViewModel.applyPromoCode(promoCode)
                    }
                }
            }
        }
    }

    private fun updateServiceTypes() {
        // map gives a new list object holding the same rows. ListAdapter ignores a list identical
        // to its current one, so this makes the adapter diff again.
        val updatedList = checkoutAdapter?.currentList?.map { it }
        checkoutAdapter?.submitList(updatedList)
    }

    private fun updateCheckoutList(event: PaymentEvent) {
        // Only payment rows change. They get the selected id and the current delivery type.
        val updatedList = checkoutAdapter?.currentList?.map { oldItem ->
            if (oldItem !is PaymentMethod) return@map oldItem
            when (event) {
                is PaymentEvent.UpdateCheckout -> {
                    oldItem.copy(
                        selectedPaymentId = event.paymentId,
                        deliveryType = deliveryViewModel.deliveryType
                    )
                }
            }
        }?.toMutableList()
        checkoutAdapter?.submitList(updatedList)
    }

    private fun updateCheckoutBonusHolder() {
        val updatedList = checkoutAdapter?.currentList?.map { oldItem ->
            if (oldItem !is Bonus) return@map oldItem
            // For automatic bonus entry a non-zero amount is raised to the allowed maximum, for
            // example from 50 to 120 when the maximum is 120. A null manual flag does not match,
            // and neither does a zero amount.
            if (oldItem.manualBonusEntry == false &&
                deliveryViewModel.bonusAmount != 0
            ) {
                deliveryViewModel.maxBonusAmountLD.value?.let {
                    deliveryViewModel.bonusAmount = it
                }
            }
            // The sums are redrawn once for each bonus row before that row takes the new bonus
            // values.
            fillSum()
            val estimate = deliveryViewModel.getDeliveryCost()
            setTotalAndDeliverySum(estimate, deliveryViewModel.totalSum)
            // The fields are written into the existing row and then copied, so the adapter
            // receives a new instance.
            oldItem.userDataBonuses = deliveryViewModel.userDataBonuses.value
            oldItem.maxBonusAmount = deliveryViewModel.maxBonusAmountLD.value
            oldItem.bonusPercent = deliveryViewModel.currentEstablishmentEvent.value?.bonus?.percent
            oldItem.copy()
        }?.toMutableList()
        checkoutAdapter?.submitList(updatedList)
    }

    private fun updateTimeRange() {
        // The holder's periods are refreshed first, so the picker limits below follow the same
        // establishment data.
        deliveryViewModel.currentEstablishmentEvent.value?.let { est ->
            viewModel.timeRangeHolder?.updateTimeRange(getPeriods(est))
        }
        val deliveryTimeRange = generalConfig.pages.viewsConfig.delivery?.deliveryTimeRange ?: 5
        // For example, at 12:03 with an offset of 30 and a range of 5, the date is 12:38. Since 38
        // % 5 is 3, the nearest time becomes 12:43.
        val date = Calendar.getInstance().time.offsetMinutes(deliveryViewModel.timeOffSet + deliveryTimeRange)
        var nearestTime = date
        // Move one more step ahead when the minute is not a multiple of the range
        if (nearestTime.calendar().get(Calendar.MINUTE) % deliveryTimeRange != 0) {
            nearestTime = date.offsetMinutes(deliveryTimeRange)
        }
        // The minimum and default date change only while a picker builder exists.
        timePickerDialog?.minDateRange(nearestTime)
        timePickerDialog?.defaultDate(nearestTime)
    }

    private fun isNeedApplyAutoPromoCode(activeRb: Int, rbId: Int): Boolean {
        // Any promo response whose autocomplete flag is set, true or false, blocks applying an
        // automatic code. onPause clears the flag for codes the user entered.
        val isAutocomplete = deliveryViewModel.applyPromoCodeResponse?.isAutocomplete
        if (isAutocomplete != null) {
            return false
        }
        val currentList = checkoutAdapter?.currentList
        if (currentList.isNullOrEmpty()) {
            return false
        }
        if (!currentList.any { it is PromoCode }) {
            return false
        }
        // Beyond those checks the answer is true only when the clicked id equals the one being
        // tested.
        return rbId == activeRb
    }

    private fun updateEnableViewsWhenDeliverySystem(isEnable: Boolean) {
        // A touch listener that returns true consumes every touch, so the list ignores taps and
        // scrolls while an estimate loads.
        binding?.checkoutRv?.setOnTouchListener { _, _ -> isEnable }
        isAnimationVisible(isEnable)
    }

    private fun navigateToDeliveryDestinationFragment() {
        if (isTransitionInProgress) return

        isTransitionInProgress = true

        // Ignore repeated taps until the transition has settled
        view?.postDelayed({ isTransitionInProgress = false }, 800L)
        findNavController().navigateTo(R.id.action_checkoutFragment_to_deliveryDestinationFragment)
    }




    private fun showTimePickerEvent() {
        // The establishment arrives through a callback. The holder's periods are refreshed before
        // readiness is checked, so the picker opens only on a current and ready range.
        deliveryViewModel.getCurrentEstab({ establishment ->
            val holder = viewModel.timeRangeHolder ?: return@getCurrentEstab
            holder.updateTimeRange(getPeriods(establishment))
            if (!viewModel.timeRangeIsReady) return@getCurrentEstab
            // The builder is kept in timePickerDialog, so updateTimeRange can adjust it while it
            // is open. A date already chosen becomes its default, and a chosen date goes to
            // selectDeliveryDate.
            timePickerDialog = binding?.root?.context?.let { context ->
                DeliveryTimePickerBuilder(context, holder, generalConfig).apply {
                    deliveryViewModel.deliveryDate.value?.let { date ->
                        defaultDate(date)
                    }
                    listener { date ->
                        selectDeliveryDate(date)
                    }
                    display()
                }
            }
        })
    }



    private fun initCheckoutRv() {
        // The payment default and the sums are set before the rows are bound.
        changeValidation()
        fillSum()
        deliveryViewModel.currentEstablishmentEvent.value?.let {
            // The cutlery categories of the fragment model's establishment are copied onto the
            // current establishment object.
            it.cutleryCategories = viewModel.establishment?.cutleryCategories
        }
        val adapter = binding?.checkoutRv?.adapter
        // First binding: the divider is added, the adapter is created with the click bridge and
        // the shared delivery model, and the bonus row is updated right after the rows are
        // submitted.
        if (adapter == null && checkoutAdapter == null) {
            binding?.checkoutRv?.addItemDecoration(SpaceItemDivider())
            checkoutAdapter = CheckoutAdapter(CheckoutClickListener(this), deliveryViewModel, generalConfig)
            binding?.checkoutRv?.adapter = checkoutAdapter
            checkoutAdapter?.submitList(viewModel.checkoutTypesList)
            updateCheckoutBonusHolder()
        } else if ((adapter == null && checkoutAdapter != null) ||
            (deliveryViewModel.changeEstablishmentId != deliveryViewModel.currentEstablishment?.id)
        ) {
            // The divider is added only to a RecyclerView that has no adapter yet, which is the
            // newly created one.
            if (adapter == null) {
                binding?.checkoutRv?.addItemDecoration(SpaceItemDivider())
            }
            deliveryViewModel.changeEstablishmentId = null
            binding?.checkoutRv?.adapter = checkoutAdapter
            // The current rows go to the newly bound view in a new list, the payment row with the
            // payment types of the establishment now current; the bonus row is updated from the
            // adapter's list once that list is in.
            checkoutAdapter?.submitList(checkoutAdapter?.currentList?.map {
                if (it is PaymentMethod) it.copy(establishment = viewModel.establishment ?: it.establishment) else it
            }, ::updateCheckoutBonusHolder)
            // Loading is turned off here, because this path gets no post from the list observer's
            // own call.
            viewModel.isLoading().postValue(false)
        }
    }


    /**
     * Called from the click listener the adapter holds. Each event maps to one action on this
     * screen.
     */
    internal fun checkoutClickEvent(event: CheckoutEvent) {
        when (event) {
            is CheckoutEvent.ChangeDeliveryType -> {
                // A delivery type change first rebuilds the time range for the new type, then
                // refreshes the sums, payment rows, button, estimate and promo validity for the
                // current date.
                deliveryViewModel.currentEstablishmentEvent.value?.let { establishment ->
                    updateDeliveryTimeView(establishment = establishment)
                }
                fillSum()
                updatePaymentTypes()
                validateConfirmBtnStatus()
                loadDeliveryEstimateWithFullSum()
                getValidPromoCode(deliveryViewModel.deliveryDate.value)
            }
            is CheckoutEvent.ToDeliveryDestinationFragment -> {
                navigateToDeliveryDestinationFragment()
            }
            is CheckoutEvent.DeliverySumVisibility -> {
                binding?.llDeliverySum?.visibility = event.state
            }
            is CheckoutEvent.UpdateStateBtnConfirm -> {
                updateConfirmBtnStatus(event.state)
            }
            is CheckoutEvent.ShowTimePicker -> {
                showTimePickerEvent()
            }
            is CheckoutEvent.NavigateToChangeEstablishment -> {
                navigateToChangeEstablishment()
            }
            is CheckoutEvent.AddPromoCode -> {
                deliveryViewModel.applyPromoCode(event.code)
            }
            is CheckoutEvent.DeletePromoCode -> {
                activity?.let { activity ->
                    templateBeautyDialogHelper
                        .removePromoCodeDialog(activity, ::removePromoCode)
                        .show(childFragmentManager, "removePromoCodeDialog")
                }
            }
            is CheckoutEvent.ToPromoCodeFragment -> {
                // When no establishment is known, -1 is passed to the promo screen.
                val establishmentId = deliveryViewModel.currentEstablishmentEvent.value?.id
                    ?: deliveryViewModel.currentEstablishment?.id ?: -1
                findNavController().safeNavigate(
                    CheckoutFragmentDirections.actionCheckoutFragmentToPromoBottomDialog(establishmentId)
                )
            }
            is CheckoutEvent.ContinueTimeGoing -> {
                // The time range holder is passed along so the view model can keep the date moving
                // forward.
                deliveryViewModel.makeTimeContinueGoing(viewModel.timeRangeHolder)
            }
            is CheckoutEvent.SetDeliveryAddressManually -> {
                validateConfirmBtnStatus()
            }
            is CheckoutEvent.AutoPromoCode -> {
                // Automatic promo codes are checked only once a delivery date exists.
                deliveryViewModel.deliveryDate.value?.let {
                    selectDatePromoCode(it, event.rbId)
                }
            }
            is CheckoutEvent.NavigateToChangePostOffice -> {
                findNavController().safeNavigate(
                    CheckoutFragmentDirections.actionCheckoutFragmentToNovaPoshtaDialog()
                )
            }
            CheckoutEvent.DeleteBankCard -> {
                // Deleting a card sets the payment rows to a card type with no card.
                val updatedList: MutableList<CheckoutType>? =
                    checkoutAdapter?.currentList?.map {
                        if (it is PaymentMethod) it.copy(paymentMethodsType = PaymentMethodsType.BankCard(null))
                        else it
                    }?.toMutableList()

                checkoutAdapter?.submitList(updatedList)
            }
            CheckoutEvent.ChooseBankCard -> {
                findNavController().safeNavigate(
                    CheckoutFragmentDirections.actionCheckoutFragmentToBankCardsGraph(true)
                )
            }
        }
    }

    private fun removePromoCode() {
        // The response is cleared before fillSum, so the promo line is hidden and the sums and
        // estimate are computed without the discount.
        updatePromoStatus(PromoState.New())
        deliveryViewModel.applyPromoCodeResponse = null
        fillSum()
        loadDeliveryEstimateWithFullSum()
    }

    private fun updatePaymentTypes() {
        val paymentMethods: MutableList<CheckoutType>? =
            checkoutAdapter?.currentList?.map {
                // Payment rows take the current delivery type, and the adapter can then show the
                // methods that fit it.
                if (it is PaymentMethod) it.copy(deliveryType = deliveryViewModel.deliveryType)
                else it
            }?.toMutableList()

        checkoutAdapter?.submitList(paymentMethods)
    }

    private fun updatePromoStatus(promoState: PromoState) {
        val promoCodes: MutableList<CheckoutType>? =
            checkoutAdapter?.currentList?.map {
                // The promo rows take the given state, and every other row passes through
                // unchanged.
                if (it is PromoCode) it.copy(promoState = promoState)
                else it
            }?.toMutableList()

        checkoutAdapter?.submitList(promoCodes)
    }

    private fun validateConfirmBtnStatus() {
        // The first branch that matches decides, so the order matters. For example, with a sum of
        // 180, a minimum of 200 and the delivery type, the button is disabled whatever the address
        // or payment holds.
        when {
            deliveryViewModel.deliveryType == DeliveryType.DEFAULT -> updateConfirmBtnStatus(false)
            deliveryViewModel.getSum() < deliveryViewModel.getMinimalOrderSum() && deliveryViewModel.isDelivery -> updateConfirmBtnStatus(
                false
            )
            deliveryViewModel.getSum() < deliveryViewModel.getMinimalOrderSum() && deliveryViewModel.isDeliverySystem -> updateConfirmBtnStatus(
                false
            )
            // The button is disabled here when isOutOfDeliveryZone is true; this holds only while
            // geocoding is available and the type is delivery or delivery system.
            deliveryViewModel.isOutOfDeliveryZone() && generalConfig.isGeocodingAvailable && deliveryViewModel.isDelivery -> updateConfirmBtnStatus(
                false
            )
            deliveryViewModel.isOutOfDeliveryZone() && generalConfig.isGeocodingAvailable && deliveryViewModel.isDeliverySystem -> updateConfirmBtnStatus(
                false
            )
            // A delivery without a street cannot be confirmed.
            deliveryViewModel.userAddress?.street.isNullOrEmpty() && deliveryViewModel.isDelivery -> updateConfirmBtnStatus(
                false
            )
            deliveryViewModel.userAddress?.street.isNullOrEmpty() && deliveryViewModel.isDeliverySystem -> updateConfirmBtnStatus(
                false
            )
            // For cash on delivery the button follows the validation of the change amount the user
            // entered.
            deliveryViewModel.paymentType == PaymentMethodType.CASH && deliveryViewModel.deliveryType == DeliveryType.DELIVERY -> {
                updateConfirmBtnStatus(deliveryViewModel.changeValidation(deliveryViewModel.change) == ChangeValidationStatus.OK)
            }
            deliveryViewModel.deliveryType == DeliveryType.UKLON -> updateConfirmBtnStatus(true)
            deliveryViewModel.deliveryType == DeliveryType.NOVA_POSHTA -> {
                // This type needs a city and warehouse reference, a valid name and last name both
                // in Cyrillic, a phone and a delivery id. Any one missing disables the button.
                if (deliveryViewModel.user.value?.city?.ref.isNullOrEmpty()
                    || deliveryViewModel.user.value?.wareHouses?.ref.isNullOrEmpty()
                    || !Validator().validateName(deliveryViewModel.user.value?.name)
                    || !Validator().validateName(deliveryViewModel.user.value?.lastName)
                    || deliveryViewModel.user.value?.phone.isNullOrEmpty() || deliveryViewModel.deliveryId == null || deliveryViewModel.user.value?.name?.isCyrillic() != true
                    || deliveryViewModel.user.value?.lastName?.isCyrillic() != true
                ) {
                    updateConfirmBtnStatus(false)
                } else updateConfirmBtnStatus(true)
            }
            else -> updateConfirmBtnStatus(true)
        }
    }

    private fun updateConfirmBtnStatus(state: Boolean) {
        when (deliveryViewModel.deliveryType) {
            // For DRIVE_IN the given state is ignored, and the button follows whether the car
            // number in shared preferences is valid. An absent number is checked as an empty
            // string.
            DeliveryType.DRIVE_IN -> binding?.btnConfirm?.isEnabled =
                deliveryViewModel.isValidCarNumber(deliveryViewModel.sharedPreferencesHelper.getString(
                    "carNumber").orEmpty())
            else -> binding?.btnConfirm?.isEnabled = state
        }
    }

    private fun updateDeliveryTimeView(establishment: EstablishmentDeliveryObject) {
        // The DEFAULT type has no time range, so the holder and the rows are left as they are.
        if (deliveryViewModel.deliveryType == DeliveryType.DEFAULT) return
        // Without an offset from the view model, 30 minutes is used.
        val deliveryTimeOffset: Int = deliveryViewModel.deliveryTimeOffset ?: 30
        val workTimeType: WorkTimeType = when {
            deliveryViewModel.isDelivery -> WorkTimeType.Delivery
            deliveryViewModel.isDeliverySystem -> WorkTimeType.Delivery
            else -> WorkTimeType.Pickup
        }
        val periods = getPeriods(establishment)

        // A new holder replaces the old one for each establishment or type change. Delivery and
        // delivery system use delivery hours, and every other type uses pickup hours.
        viewModel.timeRangeHolder =
            EstablishmentWorkTimeRange(
                times = periods,
                minutesOffset = deliveryTimeOffset,
                deliveryTimeRange = generalConfig.pages.viewsConfig.delivery?.deliveryTimeRange
                    ?: 5,
                deliveryType = workTimeType,
                establishment = establishment
            )

        if (!viewModel.timeRangeIsReady) {
            deliveryViewModel.deliveryDate.value = null

            // The dialog appears only when the loading value is exactly false, so it does not show
            // during the first load or while the value is null, and it never shows for
            // NOVA_POSHTA.
            if (viewModel.isLoading().value == false) {
                if (deliveryViewModel.deliveryType != DeliveryType.NOVA_POSHTA) {
                    showServiceNotAvailableDialog(workTimeType)
                }
            }

            setStateTimeElements(0.7f, 0.3f)
            // The job that moves the date is stopped while closed, and in the else branch it is
            // restarted with the new holder.
            deliveryViewModel.stopDeliveryDateJob()

        } else {
            setStateTimeElements()
            deliveryViewModel.startDeliveryDateJob(viewModel.timeRangeHolder)
        }
    }

    private fun setStateTimeElements(titleAlpha: Float = 1f, timeAlpha: Float = 1f) {
        // An open picker is closed, because its range may no longer match the holder.
        timePickerDialog?.close()

        // The rows are read when they are handed over, so rows submitted meanwhile (those of a
        // new establishment) are kept.
        view?.postDelayed({
            (checkoutAdapter?.currentList?.map {
                if (it is DeliveryTime) {
                    it.copy(
                        alphaViews = DeliveryTimeAlpha(
                            titleAlpha = titleAlpha,
                            timeAlpha = timeAlpha
                        )
                    )
                } else {
                    it
                }
            }?.toMutableList())?.let { list -> checkoutAdapter?.submitList(list) }
        }, 200)
    }


    /**
     * The delivery and delivery system types both take delivery hours. Every other type takes
     * pickup hours.
     */
    private fun getPeriods(establishment: EstablishmentDeliveryObject): ArrayList<Period?> {
        val workTimeType: WorkTimeType =
            when {
                deliveryViewModel.isDelivery -> WorkTimeType.Delivery
                deliveryViewModel.isDeliverySystem -> WorkTimeType.Delivery
                else -> WorkTimeType.Pickup
            }

        return establishment.getWorkTimePeriodsForPicker(type = workTimeType)
    }

    private fun selectDeliveryDate(deliveryDate: Date?) {
        if (deliveryDate != null) {
            // The type is matched by its enum name ignoring case. The picker date is sent in
            // seconds, for example 90_000 ms as 90.
            if (deliveryViewModel.deliveryType.name.equals(
                    "UKLON",
                    ignoreCase = true
                )
            ) {
                getEstimateOfDeliverySystem(deliveryDate.time / 1000)
            }
        }

        deliveryDate?.let {
            // An applied promo is checked again against the new date before the date is stored.
            if (deliveryViewModel.applyPromoCodeResponse != null) {
                getValidPromoCode(it)
            }
            deliveryViewModel.setSelectedDeliveryDate(it)
        }

        // The builder reference is dropped after each choice, so updateTimeRange no longer adjusts
        // a closed picker.
        timePickerDialog = null
    }

    private fun loadDeliveryEstimateWithFullSum() {
        if (deliveryViewModel.deliveryType.name.equals(
                "UKLON",
                ignoreCase = true
            )
        ) {
            // With no delivery date yet, null is passed and getEstimateOfDeliverySystem falls back
            // to the regular cost.
            getEstimateOfDeliverySystem(deliveryViewModel.deliveryDate.value?.time?.div(1000))
        } else {
            // For other types a running estimate job is stopped, so a late result cannot overwrite
            // the regular delivery cost.
            deliveryViewModel.stopDeliverySystemEstimateJob()
            val deliveryCost = deliveryViewModel.getDeliveryCost()
            setTotalAndDeliverySum(deliveryCost, deliveryViewModel.totalSum)
        }
    }

    private fun fillSum() {
        binding?.let { binding ->
            binding.apply {
                tvBonus.text = formatHelper.formatSpentMoney(deliveryViewModel.bonusAmount)
                // The flag passed to getSum decides which total the sum line shows. The analytics
                // calls pass false.
                tvSum.text = formatHelper.formatPrice(deliveryViewModel.getSum(true))
                tvDiscountSum.text = formatHelper.formatSpentMoney(deliveryViewModel.discountSum)
                val totalDiscountSum = deliveryViewModel.totalDiscountSum
                // The total discount row is hidden at zero or below, and its text is set only when
                // it is shown.
                llTotalDiscountSum.isGone = totalDiscountSum <= 0
                if (totalDiscountSum > 0)
                    tvTotalDiscountSum.text = formatHelper.formatSpentMoney(totalDiscountSum)
                // A null promo sum counts as 0, so with no promo, or a promo worth 0, the row is
                // hidden and its text is 0.
                llPromoSum.isGone = (deliveryViewModel.applyPromoCodeResponse?.absoluteSum?:0.0) <= 0
                if ((deliveryViewModel.applyPromoCodeResponse?.absoluteSum?:0.0) > 0)
                    tvPromoSum.text = String.format(
                        resources.getString(R.string.promo_minus),
                        formatHelper.formatPrice(deliveryViewModel.applyPromoCodeResponse?.absoluteSum?:0.0)
                    )
                else
                    tvPromoSum.text = "0"
            }
        }
    }

    /**
     * Requests an estimate only when a street address, a delivery time and a delivery id are all
     * present and isOutOfDeliveryZone is exactly false; in every other case, including a null zone
     * flag, it falls back to the regular delivery cost with no estimate.
     */
    private fun getEstimateOfDeliverySystem(deliveryDate: Long?) {
        if (deliveryViewModel.userAddress?.streetAndHome != null && deliveryDate != null) {
            if (deliveryViewModel.deliveryId != null) {
                if (!deliveryViewModel.isOutOfDeliveryZone()) {
                    // The street and house text is wrapped as the client address, and it is sent
                    // along with the time, the delivery id and the establishment id.
                    val address = ClientAddressModel(deliveryViewModel.userAddress?.streetAndHome)
                    val deliveryId = deliveryViewModel.deliveryId
                    val establishmentId = deliveryViewModel.establisgmentId
                    deliveryViewModel.getDeliverySystemEstimate(
                        DeliverySystemForEstimateRequest(
                            address,
                            deliveryDate,
                            deliveryId,
                            establishmentId
                        )
                    )
                    return
                }
            }
        }
        setTotalAndDeliverySum(null, deliveryViewModel.totalSum)
    }

    private fun setTotalAndDeliverySum(deliverySystemCost: Double?, totalSum: Double) {
        // The delivery line is computed by the view model from the estimate passed in, which is
        // null for the regular cost. The total is shown as it was passed.
        binding?.tvDeliverySum?.text =
            formatHelper.formatPrice(deliveryViewModel.getDeliveryCost(deliverySystemEstimate = deliverySystemCost))
        binding?.tvTotalSum?.text = formatHelper.formatPrice(totalSum)
        // Every sum update ends by showing or hiding the minimum sum banner.
        isMinimumOrderSumConfirmed()
    }

    private fun navigateToChangeEstablishment() {
        // Changing the establishment is offered only in network configurations, and only when a
        // current establishment id exists.
        if (!generalConfig.deliveryIsNetwork) return
        deliveryViewModel.currentEstablishment?.id?.let { establishmentId ->
            findNavController().safeNavigate(
                CheckoutFragmentDirections.actionCheckoutFragmentToChangeEstablishmentFragment(
                    establishmentId
                )
            )
        }
    }

    // Shows the loading animation in place of the delivery sum while show is true
    private fun isAnimationVisible(show: Boolean) {
        // The animation and the delivery sum take the same slot, so exactly one of them is
        // visible.
        binding?.animationView?.isGone = !show
        binding?.tvDeliverySum?.isGone = show
    }

    private fun isMinimumOrderSumConfirmed() {
        val ctx = this.context ?: return
        val sum = deliveryViewModel.getSum()
        // The banner appears when the sum is at or below the minimum and the type is delivery or
        // delivery system. For example, a sum of 200 with a minimum of 200 shows it. The minimum
        // is truncated to an int, so 199.9 is shown as 199, and a missing currency symbol is shown
        // as empty.
        if (sum <= deliveryViewModel.getMinimalOrderSum()) {
            if (deliveryViewModel.isDelivery || deliveryViewModel.isDeliverySystem) {
                binding?.let { binding ->
                    binding.tvMinimumOrderSum.text = String.format(
                        ctx.getString(R.string.order_minimal_delivery),
                        deliveryViewModel.getMinimalOrderSum().toInt(),
                        generalConfig.pages.viewsConfig.country?.currencySymbol ?: ""
                    )
                }
                binding?.bottomDeliveryContainerMinimumOrderSum?.visibility = View.VISIBLE
                return
            }
        }
        binding?.bottomDeliveryContainerMinimumOrderSum?.visibility = View.GONE
    }

    private fun sendBeginCheckoutAnalyticsEvents() {
        // Nothing is logged for an empty or missing basket. The three calls share the same sum.
        val basketItems: ArrayList<BasketItem>? = deliveryViewModel.basketChanged.value
        if (!basketItems.isNullOrEmpty()) {
            firebaseAnalyticsLogger.beginCheckout(basketItems)
            facebookAnalyticsLogger.beginCheckout(
                basketItems,
                deliveryViewModel.getSum(false)
            )
            viewModel.beginCheckoutAnalytics(
                basketItems.toList(),
                deliveryViewModel.getSum(false),
                deliveryViewModel.currentEstablishment
            )
        }
    }

    private fun sendPurchaseAnalyticsEvents() {
        // Both loggers get the sum with the false flag, while the view model's call uses getSum
        // with its default argument, along with the order, time, address, payment and promo data.
        deliveryViewModel.basketChanged.value?.takeIf { it.isNotEmpty() }?.let {
            firebaseAnalyticsLogger.orderComplete(it, deliveryViewModel.getSum(false), deliveryViewModel.getDeliveryCost())
            facebookAnalyticsLogger.orderComplete(it, deliveryViewModel.getSum(false))
            viewModel.orderCompleteAnalytics(
                basket = deliveryViewModel.basketChanged.value?.toList(),
                sum = deliveryViewModel.getSum(),
                deliveryCost = deliveryViewModel.getDeliveryCost(),
                currentEstablishment = deliveryViewModel.currentEstablishment,
                order = deliveryViewModel.orderIsCreated.value,
                deliveryOrToTableTime = deliveryViewModel.deliveryDate.value,
                userAddress = deliveryViewModel.userAddress,
                paymentType = deliveryViewModel.paymentType,
                applyPromoCodeResponse = deliveryViewModel.applyPromoCodeResponse
            )
        }
    }

    private fun getAutoPromoCodes() {
        // The request covers only the current establishment id. With no basket, the product list
        // is empty.
        viewModel.getAutoPromoCodes(
            listOf(deliveryViewModel.establisgmentId),
            deliveryViewModel.basketChanged.value?.map { it.product.id } ?: listOf()
        )
    }

    fun getValidPromoCode(date: Date?) {
        // The date checked is the given one. Without it, the check uses the current time plus the
        // delivery offset, for example now plus 45 minutes, and without an offset it uses now.
        val checkDate = date ?: deliveryViewModel.deliveryTimeOffset?.let {
            Date().offsetMinutes(it)
        } ?: Date()

        // Nothing is checked until the auto promo codes from getAutoPromoCodes have loaded.
        viewModel.autoPromoCodesResponse.value?.let {
            viewModel.getValidAutoPromocode(checkDate, deliveryViewModel.deliveryId, it)
        }
    }

    private fun selectDatePromoCode(date: Date?, activeRb: Int) {
        // For one row id the check uses the server time stored in preferences plus the offset, and
        // a missing offset or an unparsable time falls back inside getValidPromoCode. For the
        // other row id it uses the given date.
        if (isNeedApplyAutoPromoCode(activeRb, R.id.productContainer)) {
            val checkDate = deliveryViewModel.deliveryTimeOffset?.let {
                viewModel.parseDate(deliveryViewModel.sharedPreferencesHelper.getString("timeServer"))?.offsetMinutes(it)
            }
            getValidPromoCode(checkDate)
        } else if (isNeedApplyAutoPromoCode(activeRb, R.id.productDescription)) {
            getValidPromoCode(date)
        }
    }

    override fun onResume() {
        super.onResume()
        val rootView = requireActivity().findViewById<View>(R.id.main_container)!!
        // The keyboard listener is active only while the screen is resumed.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
    }

    override fun onPause() {
        super.onPause()
        // An automatically applied promo code is dropped when leaving the screen
        deliveryViewModel.applyPromoCodeResponse?.let {
            if (it.isAutocomplete?.toBoolean() == true) {
                removePromoCode()
            } else {
                // For a code the user entered, the flag is cleared, so isNeedApplyAutoPromoCode
                // can allow automatic codes later.
                deliveryViewModel.applyPromoCodeResponse?.isAutocomplete = null
            }
        }
        val rootView = requireActivity().findViewById<View>(R.id.main_container)!!
        // It is removed from the same view tree it was added to in onResume.
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
    }

    private fun showServiceNotAvailableDialog(workTimeType: WorkTimeType) {
        // The dialog needs the current establishment and opens nothing without one.
        deliveryViewModel.currentEstablishmentEvent.value?.let {
            findNavController().safeNavigate(
                CheckoutFragmentDirections.actionCheckoutFragmentToServiceNotAvailableDialog(it, workTimeType)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The builder reference stays set after close.
        timePickerDialog?.close()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The delivery data is cleared first. The bonus amount is then reset to 0 only when some
        // checkout section allows manual bonus entry, and the first such section ends the method.
        deliveryViewModel.clearAllDataAndStopTimer()
        generalConfig.pages.viewsConfig?.checkout?.sections?.filterNotNull()?.forEach { section ->
            if (section.options?.manualBonusEntry == true) {
                deliveryViewModel.bonusAmount = 0
                return
            }
        }
    }
}
