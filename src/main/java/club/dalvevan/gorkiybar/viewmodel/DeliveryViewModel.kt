/*
 * Holds the delivery checkout state for one screen flow: basket, chosen establishment, delivery
 * mode and address, payment, bonuses, promo code and delivery time, and builds and posts the order
 * from them. Data comes in through BasketManager and the remote interactors inside viewModelScope
 * coroutines, and results go back to the UI through LiveData and SingleLiveEvent fields. Totals
 * are worked out on demand from the basket sum, the delivery cost for the current establishment
 * and address, bonuses, the user discount and any promo. The current establishment is resolved
 * lazily by getCurrentEstab, which confirming an order goes through before posting. Two ticker
 * jobs run while checkout is open: one keeps deliveryDate no earlier than now plus the delivery
 * offset, the other polls the external delivery-system estimate.
 */
package club.dalvevan.gorkiybar.viewmodel

import android.text.format.DateUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.config.CountrySettings
import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import club.dalvevan.gorkiybar.delivery.model.sortedByDistance
import club.dalvevan.gorkiybar.delivery.model.updateDistance
import club.dalvevan.gorkiybar.model.network.dtos.UserDataObjectResponse
import club.dalvevan.gorkiybar.model.network.dtos.UserDiscount
import club.dalvevan.gorkiybar.model.repository.UserDataRepository
import club.dalvevan.gorkiybar.models.AddressObject
import club.dalvevan.gorkiybar.models.DeliveryCostInfo
import club.dalvevan.gorkiybar.models.DeliveryType
import club.dalvevan.gorkiybar.models.OrderCutlery
import club.dalvevan.gorkiybar.models.OrderDelivery
import club.dalvevan.gorkiybar.models.OrderObject
import club.dalvevan.gorkiybar.models.OrderResponseObject
import club.dalvevan.gorkiybar.models.PaymentMethodType
import club.dalvevan.gorkiybar.models.ServiceTypeInfo
import club.dalvevan.gorkiybar.models.basket.BasketItem
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse
import club.dalvevan.gorkiybar.models.delivery_system.DeliverySystemForEstimateRequest
import club.dalvevan.gorkiybar.models.delivery_system.response.DeliverySystemEstimateResponse
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.models.establishment.Period
import club.dalvevan.gorkiybar.models.promocode.ApplyPromoCodeRequest
import club.dalvevan.gorkiybar.models.promocode.ApplyPromoCodeResponse
import club.dalvevan.gorkiybar.network.interactors.DeliveryRemoteInteractor
import club.dalvevan.gorkiybar.network.interactors.PromoCodeRemoteInteractor
import club.dalvevan.gorkiybar.network.interactors.RestaurantRemoteInteractor
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper
import club.dalvevan.gorkiybar.ui.uimodel.UserUi
import club.dalvevan.gorkiybar.usecases.RxEvent
import club.dalvevan.gorkiybar.usecases.library.base.usecases.Event
import club.dalvevan.gorkiybar.usecases.library.base.usecases.RxBusGlobal
import club.dalvevan.gorkiybar.usecases.library.base.usecases.SingleLiveEvent
import club.dalvevan.gorkiybar.usecases.library.base.util.toBoolean
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceError
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceResponse
import club.dalvevan.gorkiybar.usecases.library.repository.repository.ResponseErrorLiveData
import club.dalvevan.gorkiybar.view.delivery.checkout.CheckoutType
import club.dalvevan.gorkiybar.view.delivery.checkout.Cutlery
import club.dalvevan.gorkiybar.view.delivery.checkout.PaymentMethod
import club.dalvevan.gorkiybar.view.delivery.checkout.cutleries.CutleryHolderTypes
import club.dalvevan.gorkiybar.view.delivery.checkout.payment.UpdateCheckoutEvent
import club.dalvevan.gorkiybar.view.delivery.checkout.promo.PromoState
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.getSimpleDateFormatFromServer
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.EstablishmentWorkTimeRange
import club.dalvevan.gorkiybar.delivery.managers.BasketManager

import com.google.android.gms.maps.model.LatLng

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch

import timber.log.Timber

class DeliveryViewModel @Inject constructor(
    val basketManager: BasketManager,
    val sharedPreferencesHelper: SharedPreferencesHelper,
    private val deliveryRemoteInteractor: DeliveryRemoteInteractor,
    private val userDataRepository: UserDataRepository,
    internal val generalConfig: GeneralConfig,
    private val restaurantRemoteInteractor: RestaurantRemoteInteractor,
    private val promoCodeRemoteInteractor: PromoCodeRemoteInteractor,
    private val countrySettings: CountrySettings
) : BaseViewModel() {

    /**
     * Set only by a successful applyPromoCode and cleared on a promo error or by
     * createOrderComplete; its absoluteSum is subtracted in totalSum and its id is sent with the
     * order.
     */
    var applyPromoCodeResponse: ApplyPromoCodeResponse? = null
    /**
     * Bonus points the user chose to spend; subtracted as money in totalSum and sent as
     * amountBonus.
     */
    var bonusAmount: Int = 0
    /**
     * Cash amount the customer pays with, checked by changeValidation against totalSum and sent as
     * the order's change.
     */
    var change = 0
    var changeEstablishmentId: Int? = null
    var currentEstablishment: EstablishmentDeliveryObject? = null
    private var deliveryDateJob: Job? = null
    var deliveryId: Int? = null
    /**
     * Written on every tick of the delivery date job, so reading it before the first tick throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var deliveryMinDate: Date
    private var deliverySystemEstimateJob: Job? = null
    var fareId: String? = null
    var isBonusSwitchChecked = false
    var isCallback: Boolean? = null
    var paymentId: Int? = null
    var paymentSystem: String? = null
    var paymentType: PaymentMethodType? = null
    var timeOffSet = 0
    var userAddress: AddressObject? = null
        private set

    /**
     * Selected delivery or pickup time; null means not chosen yet, and the date job then replaces
     * it with the earliest allowed time.
     */
    val deliveryDate = MutableLiveData<Date?>(null)
    private val timeFormat = SimpleDateFormat("EEEE HH:mm", Locale.getDefault())
    val todayFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    val basketChanged = MutableLiveData<ArrayList<BasketItem>>()
    val itemUpdated = MutableLiveData<Int>()
    val itemDeleted = MutableLiveData<Int>()
    val basketLoaded = MutableLiveData<ArrayList<BasketItem>>()
    val basketLoadError = ResponseErrorLiveData()
    val basketItemError = ResponseErrorLiveData()
    val productsDetails = MutableLiveData<List<ProductResponse>>()
    val orderIsCreated = MutableLiveData<OrderResponseObject>()
    var establishmentsList = arrayListOf<EstablishmentDeliveryObject>()
    val orderByIdEvent = SingleLiveEvent<OrderDelivery>()
    val currentEstablishmentEvent = SingleLiveEvent<EstablishmentDeliveryObject>()
    val userDataBonuses = SingleLiveEvent<Int>()
    internal val userDiscount: MutableLiveData<UserDiscount> = MutableLiveData()
    val checkoutSuccessEvent = MutableLiveData<Event<Boolean>>()
    val checkoutErrorEvent = ResponseErrorLiveData()
    val applyPromoCode = SingleLiveEvent<PromoState>()
    val changeValidation = SingleLiveEvent<Event<ChangeValidationStatus>>()
    val updateCheckout = MutableLiveData<UpdateCheckoutEvent>()
    val loadingDataDeliverySystemEstimate = MutableLiveData<DeliverySystemEstimateResponse?>(null)
    val loadingErrorDeliverySystemEstimate = ResponseErrorLiveData()
    var deliveryType = DeliveryType.DEFAULT
    var pplAmount = 1
    /**
     * Upper margin for cash change: a change above totalSum plus this value is rejected as
     * TOO_MUCH.
     */
    private val maxChangeSum = 99999
    var comment: String = ""
    /**
     * Product ids sent both with the order and with a promo code request.
     */
    var productIDs: List<Int> = arrayListOf()
    var additionalInfoDriveIn: String = ""
    var entrance: String = ""
    var floor: String = ""
    var apartment: String = ""
    var cutleryList = arrayListOf<CutleryHolderTypes>()
    var room: String = ""
    val maxBonusAmountLD = MutableLiveData<Int>()
    val user = SingleLiveEvent<UserUi>()

    /**
     * Only the address-based modes (DELIVERY and UKLON) need an address; a set address whose
     * mainAddress is null or empty still counts as missing.
     */
    fun isUserAddressNeedToSet(): Boolean =
        (isDelivery || isDeliverySystem) && userAddress?.mainAddress.isNullOrEmpty()

    /**
     * With no establishment resolved yet, the menu is treated as view-only.
     */
    val isViewOnly: Boolean
        get() = currentEstablishment?.isMenuViewOnly ?: true

    private val isRoomService
        get() = deliveryType == DeliveryType.ROOM_SERVICE
    val isDelivery
        get() = deliveryType == DeliveryType.DELIVERY
    val isDeliverySystem
        get() = deliveryType == DeliveryType.UKLON
    val isPickup
        get() = deliveryType == DeliveryType.PICKUP

    /**
     * Pickup always uses the establishment's own offset; other modes prefer the offset of the
     * delivery zone containing the user's address and fall back to the establishment's offset when
     * there is no zone offset, address or coordinates.
     */
    val deliveryTimeOffset: Int?
        get() = if (deliveryType == DeliveryType.PICKUP) {
            getEstablishmentDeliveryTimeOffset()
        } else {
            getDeliveryZoneTimeOffset() ?: getEstablishmentDeliveryTimeOffset()
        }

    /**
     * Reads the basket LiveData directly, so an unloaded basket counts as having no warnings.
     */
    val basketHasWarning: Boolean
        get() = basketManager.basket.currentBasketList.value.orEmpty()
            .any { it.warning != null }

    private fun getEstablishmentDeliveryTimeOffset(): Int? =
        currentEstablishment?.deliveryTimeOffset?.toInt()

    /**
     * Null whenever the establishment, the address or its coordinates are missing, which lets
     * deliveryTimeOffset fall back.
     */
    private fun getDeliveryZoneTimeOffset(): Int? {
        val establishment = currentEstablishment ?: return null
        val latLng = userAddress?.toLatLng() ?: return null
        return establishment.getDeliveryZoneTimeOffset(latLng)?.toInt()
    }

    /**
     * Any running poll is stopped first, so only one estimate loop exists at a time and the shown
     * estimate is reset to null before new data arrives.
     */
    fun getDeliverySystemEstimate(model: DeliverySystemForEstimateRequest) {
        stopDeliverySystemEstimateJob()
        // initialDelayMillis = 0 makes the first request go out at once, then one repeats every
        // DELIVERY_SYSTEM_ESTIMATE_REQUEST_DELAY milliseconds until the job is cancelled.
        val tickerChannel = ticker(delayMillis = Constants.DELIVERY_SYSTEM_ESTIMATE_REQUEST_DELAY, initialDelayMillis = 0)
        deliverySystemEstimateJob = viewModelScope.launch {
            for (event in tickerChannel) {
                val response = deliveryRemoteInteractor.getDeliverySystemEstimate(model)
                response.getResultSafe(
                    { estimate -> loadingDataDeliverySystemEstimate.value = estimate },
                    { error -> loadingErrorDeliverySystemEstimate.value = error },
                )
            }
        }
    }

    /**
     * Clearing the estimate matters beyond the UI: getDeliveryCost uses this LiveData's first
     * price as its default estimate.
     */
    fun stopDeliverySystemEstimateJob() {
        loadingDataDeliverySystemEstimate.value = null
        deliverySystemEstimateJob?.cancel()
        deliverySystemEstimateJob = null
    }

    /**
     * Restarts the loop that keeps deliveryDate valid as time passes; makeTimeContinueGoing calls
     * it after clearing the date.
     */
    fun startDeliveryDateJob(timeRangeHolder: EstablishmentWorkTimeRange? = null) {
        stopDeliveryDateJob()
        // Only an explicitly unready time range stops the start; a null holder lets the job run.
        if (timeRangeHolder?.isTimeRangeReady == false) return

        // Ticks every 500 ms with the first tick immediate, so deliveryMinDate is set as soon as
        // the coroutine first runs.
        val tickerChannel = ticker(delayMillis = 500, initialDelayMillis = 0)

        deliveryDateJob = viewModelScope.launch {
            for (event in tickerChannel) {
                // Worked example: an offset of 45 minutes gives now + 45 × 60000 = now + 2,700,000
                // ms; a missing offset gives now itself.
                val offsetMinutes = deliveryTimeOffset ?: 0
                val minDate = Date(System.currentTimeMillis() + offsetMinutes * DateUtils.MINUTE_IN_MILLIS)
                deliveryMinDate = minDate
                // Keeps the selected time from falling behind the earliest possible one
                if (deliveryDate.value?.before(minDate) != false) deliveryDate.value = minDate
            }
        }
    }

    fun stopDeliveryDateJob() {
        deliveryDateJob?.cancel()
        deliveryDateJob = null
    }

    /**
     * The first lambda passed to launchSafe handles a thrown error, here by turning the loading
     * state off.
     */
    fun validateUserData() {
        viewModelScope.launchSafe({ isLoading().postValue(false) }) {
            val userData = userDataRepository.getOneAsync(viewModelScope).receive()
            if (!userData.isSuccessful) return@launchSafe
            val userDataObjectResponse = userData.result ?: return@launchSafe
            // The mapped user is set only once; later calls keep the first UserUi even when fresh
            // data arrives.
            if (user.value == null) {
                this@DeliveryViewModel.user.value =
                    UserDataObjectResponse.map(
                        userDataObjectResponse,
                        countrySettings.phoneMask,
                        currentEstablishment?.id ?: 0,
                    )
            }

            // Goes through getCurrentEstab, so a cached establishment is reused and only a missing
            // one triggers the sync path.
            getCurrentEstab(ValidateUserDataEstablishmentCallback(this@DeliveryViewModel, userDataObjectResponse))
        }
    }

    /**
     * Subscribes to global establishment-change events; each event with a non-null establishment
     * reloads that establishment with user data and reloads the basket.
     */
    fun listenEstablishmentChanges() {
        onCleared()
        val changeEstablishmentListener = RxBusGlobal.listen(RxEvent.EventUpdateEstablishment::class.java)
            .subscribe { event ->
                val establishment = event.establishment ?: return@subscribe
                validateUserDataWithEstablishmentId(establishment.id)
                loadBasket()
            }
        // Registered through addDisposable so the subscription follows the view model's disposable
        // handling.
        addDisposable(changeEstablishmentListener)
    }

    /**
     * Same as validateUserData except it always fetches the given establishment by id instead of
     * reusing the cached one.
     */
    private fun validateUserDataWithEstablishmentId(establishmentId: Int) {
        viewModelScope.launchSafe({ isLoading().postValue(false) }) {
            val userData = userDataRepository.getOneAsync(viewModelScope).receive()
            if (!userData.isSuccessful) return@launchSafe
            val userDataObjectResponse = userData.result ?: return@launchSafe

            if (user.value == null) {
                this@DeliveryViewModel.user.value =
                    UserDataObjectResponse.map(
                        userDataObjectResponse,
                        countrySettings.phoneMask,
                        currentEstablishment?.id ?: 0,
                    )
            }
            setCurrentEstablishment(establishmentId.toLong(), ValidateUserDataEstablishmentCallback(this@DeliveryViewModel, userDataObjectResponse))
        }
    }

    /**
     * Publishes the new maximum only when it differs, so observers are not woken for an unchanged
     * value.
     */
    internal fun setNewBonusAmount(bonusPercent: Int?, balance: Double) {
        val newAmount: Int = getMaxBonusAmount(bonusPercent, balance)
        if (this.maxBonusAmountLD.value != newAmount) this.maxBonusAmountLD.value = newAmount
    }

    /**
     * Caps spendable bonuses at a percent of the basket sum and at the balance; a null percent
     * allows none.
     */
    private fun getMaxBonusAmount(percent: Int?, userBalance: Double): Int {
        var amount = 0
        if (percent != null) {
            // Example: percent 30 and a sum of 250.7 give 0.3 × 250 = 75 (the sum is cut to an Int
            // first); with a balance of 50.9 the result is 50.
            val total = (percent / 100F * getSum().toInt()).toInt()
            amount = if (total > userBalance) userBalance.toInt() else total
        }
        return amount
    }

    /**
     * A cached establishment goes back through setCurrentEstab and the callback runs at once;
     * otherwise the callback runs only after the asynchronous sync succeeds, and onErrorCallback
     * runs when no establishment is found or its full data cannot be loaded.
     */
    fun getCurrentEstab(
        callback: (EstablishmentDeliveryObject) -> Unit = {},
        onErrorCallback: () -> Unit = {},
    ) {
        currentEstablishment?.also {
            setCurrentEstab(it)
            callback(it)
        } ?: run {
            // sync ends in loadEstablishmentData, which passes null on a failed fetch, so that
            // failure also reaches onErrorCallback.
            sync { establishment ->
                if (establishment != null) {
                    setCurrentEstab(establishment)
                    callback(establishment)
                } else {
                    onErrorCallback()
                }
            }
        }
    }

    /**
     * Stores the establishment and forces deliveryType only when it supports a single mode; with
     * several modes the current choice is kept.
     */
    fun setCurrentEstab(establishment: EstablishmentDeliveryObject) {
        currentEstablishment = establishment
        // Checked in order pickup, delivery, drive-in, delivery system; the first matching
        // single-mode flag wins.
        if (establishment.hasPickupOnly) deliveryType = DeliveryType.PICKUP
        else if (establishment.hasDeliveryOnly) deliveryType = DeliveryType.DELIVERY
        else if (establishment.hasDriveInOnly) deliveryType = DeliveryType.DRIVE_IN
        else if (establishment.hasDeliverySystemOnly) deliveryType = DeliveryType.UKLON
        // Distance is refreshed here because a new establishment may not have one computed yet.
        updateEstablishmentDistance()
    }

    /**
     * Fetches the full establishment by id with the loading state shown; on failure only the
     * loading state is cleared and the callback is not called.
     */
    fun setCurrentEstablishment(
        establishmentId: Long,
        callback: (EstablishmentDeliveryObject) -> Unit = {},
    ) {
        viewModelScope.launchSafe {
            isLoading().postValue(true)
            val response = restaurantRemoteInteractor.getFullEstablishmentById(establishmentId.toInt())
            response.getResultSafe({ establishment ->
                isLoading().postValue(false)
                setCurrentEstab(establishment)
                callback(establishment)
            }, { isLoading().postValue(false) })
        }
    }

    /**
     * Unlike setCurrentEstablishment, this does not store the result; the callback gets the full
     * establishment or null on failure.
     */
    internal fun loadEstablishmentData(
        estab: EstablishmentDeliveryObject,
        callback: (EstablishmentDeliveryObject?) -> Unit,
    ) {
        viewModelScope.launchSafe {
            val response = restaurantRemoteInteractor.getFullEstablishmentById(estab.id)
            response.getResultSafe({ callback(it) }, { callback(null) })
        }
    }

    /**
     * Setting the address through here rather than the field keeps the establishment distance in
     * step.
     */
    fun setUserAddress(address: AddressObject) {
        userAddress = address
        updateEstablishmentDistance()
    }

    /**
     * Does nothing until an address has been set; the new coordinates are applied to
     * userAddress.copy() and the result goes through setUserAddress.
     */
    fun setLocation(lat: Double?, lng: Double?) {
        userAddress?.copy()?.let {
            it.lat = lat
            it.lng = lng
            setUserAddress(it)
        }
    }

    /**
     * An empty basket is loaded first because the establishment is found by the basket's
     * establisgmentId.
     */
    private fun sync(callback: (EstablishmentDeliveryObject?) -> Unit = {}) {
        if (basketManager.basket.currentBasketList.value.orEmpty().isEmpty()) {
            loadBasket {
                syncWithEstab(callback)
            }
        } else syncWithEstab(callback)
    }

    /**
     * Loads the establishment list, picks the one the basket belongs to, and fetches its full data
     * for the callback; a second fetch fills currentEstablishmentEvent, which payment selection
     * and promo codes read.
     */
    private fun syncWithEstab(callback: (EstablishmentDeliveryObject?) -> Unit) {
        viewModelScope.launch {
            loadEstablishments { establishments ->
                val establishment = establishments.firstOrNull { it.id == establisgmentId }
                // No establishment in the list matches the basket, including when the list failed
                // to load and came back empty.
                if (establishment == null) {
                    callback(null)
                    return@loadEstablishments
                }
                loadEstablishmentData(establishment, callback)
                launch { syncEstablishmentWithBasket(establishment.id) }
            }
        }
    }

    private suspend fun syncEstablishmentWithBasket(id: Int) {
        viewModelScope.launchSafe {
            val response = restaurantRemoteInteractor.getFullEstablishmentById(id)
            response.getResultSafe({ establishment -> currentEstablishmentEvent.value = establishment })
        }
    }

    /**
     * Re-adds a basket item's product with its quantity, options and variant; it silently does
     * nothing without a current establishment or a clientId on the item.
     */
    fun onAddProductClicked(basketItem: BasketItem) {
        val establishmentId = currentEstablishment?.id ?: return
        // Only the presence of clientId is checked; its value is not used further.
        basketItem.clientId ?: return
        viewModelScope.launchSafe {
            basketManager.onAdd(
                basketItem.product,
                basketItem.quantity,
                establishmentId,
                basketItem.modificationOptions,
                basketItem.isRecommended,
                { response ->
                    response.getResultSafe({ basketChanged() }, { error -> basketItemError.value = error })
                },
                { response -> onUpdated(responseUpdated = response) },
                basketItem.productVariant,
                basketItem.warning,
            )
        }
    }

    /**
     * On success the list is cached in establishmentsList for the delivery checks below; on
     * failure the callback gets an empty list and the cached list keeps its previous value.
     */
    fun loadEstablishments(callback: (ArrayList<EstablishmentDeliveryObject>) -> Unit) {
        viewModelScope.launchSafe {
            val response = restaurantRemoteInteractor.loadEstablishments()
            response.getResultSafe(
                { establishments ->
                    establishmentsList = establishments
                    callback(establishments)
                },
                { callback(arrayListOf()) },
            )
        }
    }

    /**
     * Checks run in a fixed order and the first failing one is returned: address, establishment
     * working hours, delivery zone, empty basket, then cash change.
     */
    private fun validateChanged(
        change: Int,
        onTime: Date?,
        periods: ArrayList<Period?>?,
    ): ChangeValidationStatus {
        // Room service needs only a non-blank room and returns OK at once, skipping the
        // working-hours, zone, basket and change checks.
        if (!isRoomService) {
            if (isDelivery || isDeliverySystem) {
                if (userAddress == null) {
                    return ChangeValidationStatus.NO_DELIVERY_ADDRESS
                }
            }
        } else {
            if (room.isBlank()) {
                return ChangeValidationStatus.NO_DELIVERY_ADDRESS
            } else {
                return ChangeValidationStatus.OK
            }
        }

        // Checks working hours at the chosen time, or at the current moment when no time is set; a
        // missing establishment counts as not working.
        val deliveryWorking =
            currentEstablishment?.isDeliveryWorking(onTime ?: Date(), deliveryType, periods)
                ?: false
        if (!deliveryWorking) return ChangeValidationStatus.DELIVERY_NOT_WORKING

        val isOutOfDeliveryZone = isOutOfDeliveryZone()
        // Being outside the zone blocks the order only when geocoding is available.
        if (isOutOfDeliveryZone && generalConfig.isGeocodingAvailable) return ChangeValidationStatus.OUT_OF_RADIUS
        if (basketManager.basket.isEmpty()) return ChangeValidationStatus.NO_PRODUCTS
        // Only a CASH payment can fail at this point.
        return changeValidation(change)
    }

    // True when the address lies outside the establishment's delivery area
    fun isOutOfDeliveryZone(): Boolean {
        return if (isDelivery || isDeliverySystem) {
            // Without an address the check uses LatLng(0.0, 0.0); without an establishment the
            // address is treated as inside the zone.
            currentEstablishment?.isDeliveryAvailable(userAddress?.toLatLng() ?: LatLng(0.0, 0.0))
                ?.not() ?: false
        } else {
            false
        }
    }

    /**
     * Only cash orders are checked; every other payment type, including a null one, is OK.
     */
    fun changeValidation(
        change: Int,
    ): ChangeValidationStatus {
        return when (paymentType) {
            PaymentMethodType.CASH -> {
                when {
                    // For DELIVERY, cash needs a change amount of at least the total; for other
                    // modes a zero change passes.
                    change == 0 && deliveryType == DeliveryType.DELIVERY -> ChangeValidationStatus.LESS
                    change < totalSum && deliveryType == DeliveryType.DELIVERY -> ChangeValidationStatus.LESS
                    // Example: with totalSum 420, change 500 is OK, 300 is LESS for delivery, and
                    // 100500 is TOO_MUCH because it exceeds 420 + 99999 = 100419.
                    change > (totalSum + maxChangeSum) -> ChangeValidationStatus.TOO_MUCH
                    else -> ChangeValidationStatus.OK
                }
            }
            else -> ChangeValidationStatus.OK
        }
    }

    /**
     * The status is always published, OK included, so the UI can react; the order is posted only
     * after the establishment is resolved.
     */
    fun onConfirmClicked(userOrderInput: List<CheckoutType>?, periods: ArrayList<Period?>?) {
        val status = validateChanged(change, deliveryDate.value, periods)
        changeValidation.value = Event(status)
        if (status != ChangeValidationStatus.OK) return

        getCurrentEstab({ postNewOrder(userOrderInput) })
    }

    /**
     * Posts the fetched order to orderByIdEvent; a failure only clears the loading state.
     */
    fun loadOrderById(id: Int) {
        viewModelScope.launchSafe {
            isLoading().postValue(true)
            val response = deliveryRemoteInteractor.loadOrderById(id)
            response.getResultSafe(
                { order ->
                    isLoading().postValue(false)
                    orderByIdEvent.value = order
                },
                { isLoading().postValue(false) },
            )
        }
    }

    /**
     * On success orderIsCreated is set before the success event fires, so observers of that event
     * can read the created order.
     */
    private fun postNewOrder(userOrderInput: List<CheckoutType>?) {
        viewModelScope.launchSafe {
            isLoading().postValue(true)
            val orderObject = createOrderFromInput(userOrderInput)
            val response = deliveryRemoteInteractor.createOrder(orderObject)
            response.getResultSafe(
                { order ->
                    isLoading().postValue(false)
                    orderIsCreated.value = order
                    checkoutSuccessEvent.value = Event(true)
                },
                { error ->
                    isLoading().postValue(false)
                    checkoutErrorEvent.value = error
                },
            )
        }
    }

    /**
     * Builds the request from the view model's fields plus the checkout blocks: Cutlery blocks add
     * the selected cutlery and PaymentMethod blocks may supply a saved card id.
     */
    private fun createOrderFromInput(userOrderInput: List<CheckoutType>?): OrderObject {
        var bankCardId: Long? = null
        val orderCutleries = arrayListOf<OrderCutlery>()
        userOrderInput?.forEach { checkoutType ->
            when (checkoutType) {
                is Cutlery -> {
                    val establishment = checkoutType.establishmentDeliveryObject
                    val cutleryCategories = establishment.cutleryCategories

                    // Every selected cutlery item across all categories is added; with several
                    // Cutlery blocks their selections are all appended.
                    cutleryCategories?.forEach { category ->
                        category.cutleries.forEach { cutleryType ->
                            if (cutleryType.isSelected.toBoolean()) {
                                orderCutleries.add(
                                    OrderCutlery(
                                        cutleryType.id,
                                        cutleryType.isSelected
                                    )
                                )
                            }
                        }
                    }
                }
                is PaymentMethod -> {
                    val establishment = checkoutType.establishment
                    val establishmentPaymentTypes = establishment.paymentTypes
                    val selectedPaymentTypeId = checkoutType.selectedPaymentId
                    val establishmentPaymentType = establishmentPaymentTypes?.firstOrNull {
                        it.id == selectedPaymentTypeId
                    }
                    // A card id is taken only when the chosen payment type is a saved-card
                    // payment; with several PaymentMethod blocks the last match wins.
                    if (establishmentPaymentType?.paymentTypeV2?.isSavedCardPayment == true) {
                        bankCardId = checkoutType.bankCard.bankCard?.id
                    }
                }
                else -> Unit
            }
        }
        val id = currentEstablishment?.id ?: 0
        val serviceType = createDeliveryType()
        val location = userAddress?.toLatLng()
        // The zone id is looked up only when there is an address with coordinates; otherwise it is
        // sent as null.
        val deliveryZoneId = if (userAddress == null || location == null)
            null else currentEstablishment?.getDeliveryZoneId(location)
        // A null isCallback is sent as false and a null paymentId as 0.
        val isCallbackTmp = isCallback == true
        val paymentTypeValue = paymentId ?: 0

        // Time is sent in the server's date format, or null when no delivery date is selected.
        val timePickup = getTime(getSimpleDateFormatFromServer())
        val products = productIDs
        val street = userAddress?.street
        val home = userAddress?.home
        val coords = userAddress?.coords ?: ""
        val sum = getSum()
        val bonuses = bonusAmount.toDouble()
        val deliveryCost = getDeliveryCost()
        val orderCutlery = orderCutleries
        val orderSource = "android"
        val baseUrl = "https://payments.example"
        val zipCode = userAddress?.postalCode ?: ""
        val promoCodeId = applyPromoCodeResponse?.id
        // Extra service data depends on deliveryType; see createServiceType.
        val serviceTypeInfo = createServiceType()

        return OrderObject(
            establishmentId = id,
            serviceType = serviceType,
            deliveryZoneId = deliveryZoneId,
            isCallback = isCallbackTmp,
            paymentTypeId = paymentTypeValue,
            comment = comment,
            change = change,
            time = timePickup,
            products = products,
            street = street,
            home = home,
            entrance = entrance,
            floor = floor,
            apartment = apartment,
            pplAmount = pplAmount,
            coords = coords,
            sumBasket = sum,
            amountBonus = bonuses,
            sumDelivery = deliveryCost,
            cutlery = orderCutlery,
            orderSource = orderSource,
            baseUrl = baseUrl,
            postalCode = zipCode,
            promoCodeId = promoCodeId,
            serviceTypeInfo = serviceTypeInfo,
            deliveryZoneGroupId = deliveryId,
            savedCardId = bankCardId
        )
    }

    /**
     * A thrown error goes to handleBasketError, which reloads the basket.
     */
    fun onDeleteClicked(item: BasketItem) {
        viewModelScope.launchSafe({ handleBasketError(it) }) {
            basketManager.onDeleteItem(item) { onUpdated(responseDeleted = it) }
        }
    }

    fun onUpdateClicked(item: BasketItem?) {
        if (item != null) viewModelScope.launchSafe {
            basketManager.onUpdate(item) { onUpdated(responseUpdated = it) }
        }
    }

    /**
     * Publishes the basket first, then on a failed update or delete reloads the basket to resync
     * with the server and reports the error.
     */
    internal fun onUpdated(
        responseUpdated: DataSourceResponse<BasketItem>? = null,
        responseDeleted: DataSourceResponse<Unit>? = null,
    ) {
        basketChanged()
        responseUpdated?.getResultSafe({}, { error ->
            loadBasket()
            basketItemError.value = error
        })
        responseDeleted?.getResultSafe({}, { error ->
            loadBasket()
            basketItemError.value = error
        })
    }

    /**
     * paymentType is reset before the clear; remote chooses whether basketManager clears the
     * server basket as well.
     */
    fun onClearClicked(
        remote: Boolean = true,
        callback: (DataSourceResponse<Unit>) -> Unit = {},
    ) {
        viewModelScope.launchSafe {
            paymentType = null
            basketManager.onClear(remote) { response ->
                basketChanged()
                callback(response)
            }
        }
    }

    /**
     * Resets the per-order checkout state once an order is placed, clears only the local basket,
     * and stops the date ticker with the date set to null so the next checkout starts from a fresh
     * earliest time.
     */
    fun createOrderComplete() {
        isBonusSwitchChecked = false
        comment = ""
        change = 0
        isCallback = null
        bonusAmount = 0
        applyPromoCodeResponse = null
        currentEstablishment?.paymentTypes?.forEach { it.isSelected = false }
        cutleryList = arrayListOf()
        pplAmount = 1
        additionalInfoDriveIn = ""
        paymentType = null
        paymentId = null
        paymentSystem = null
        maxBonusAmountLD.value = 0
        onClearClicked(false)
        stopDeliveryDateJob()
        deliveryDate.value = null
    }

    /**
     * Publishes a successful load to basketLoaded and basketChanged; the caller's callback gets
     * the response whether or not it succeeded.
     */
    fun loadBasket(callback: (DataSourceResponse<ArrayList<BasketItem>>) -> Unit = {}) {
        viewModelScope.launchSafe {
            basketManager.loadBasket { response ->
                response.getResultSafe(
                    { basket ->
                        basketLoaded.value = basket
                        basketChanged()
                    },
                    { error -> basketLoadError.value = error },
                )
                callback(response)
            }
        }
    }

    /**
     * Only code 406 is handled: the establishment is re-resolved and the basket reloaded.
     */
    fun onCheckoutError(errorCode: Int) {
        if (errorCode == 406) {
            viewModelScope.launchSafe {
                getCurrentEstab({ loadBasket() })
            }
        }
    }

    /**
     * Posts a new ArrayList copy of the basket list, so observers get a fresh list instance on
     * every change.
     */
    fun basketChanged() {
        basketChanged.value = ArrayList(basketManager.basket.currentBasketList.value.orEmpty())
    }

    /**
     * True when the basket is non-empty and belongs to another establishment.
     */
    fun compareEstablishment(id: Int): Boolean =
        basketManager.basket.currentBasketList.value.orEmpty().isNotEmpty() && establisgmentId != id

    /**
     * The callback gets true when the basket is empty.
     */
    fun onRepeatClicked(callback: (Boolean) -> Unit) {
        callback(basketManager.basket.currentBasketList.value.orEmpty().isEmpty())
    }

    val establisgmentId: Int
        get() = basketManager.basket.establisgmentId

    /**
     * Items without an id are skipped.
     */
    fun getProductIDs(items: ArrayList<BasketItem>): ArrayList<Int> {
        val ids = arrayListOf<Int>()
        items.forEach { item -> item.id?.let { ids.add(it) } }
        return ids
    }

    fun getSum(isFullSum: Boolean = false): Double = basketManager.getSum(isFullSum)

    val totalDiscountSum
        get() = basketManager.totalDiscountSum

    /**
     * Example: sum 300, delivery 50, bonus 20, discount 30 and promo 0 give 300 + 50 − 20 − 30 =
     * 300.
     */
    val totalSum: Double
        get() {
            val appliedPromo = applyPromoCodeResponse?.absoluteSum ?: 0.0
            // Every term is computed again on each read, from the basket, the address, the
            // estimate and userDiscount.
            val total = getSum() + getDeliveryCost() - bonusAmount - discountSum - appliedPromo
            // A promo code may bring the total below zero; it is then shown as zero
            return if (total < 0 && (applyPromoCodeResponse?.absoluteSum ?: 0.0) > 0) 0.0 else total
        }

    /**
     * By default the estimate is the first price of the latest delivery-system estimate, or null
     * when none has been loaded or polling was stopped.
     */
    fun getDeliveryCost(sum: Double = getSum(), deliverySystemEstimate: Double? = loadingDataDeliverySystemEstimate.value?.prices?.firstPrice): Double =
        getDeliveryCostForSum(sum, deliverySystemEstimate)

    /**
     * Example: a 10 percent discount on a sum of 500 gives 500 / 100 × 10 = 50; no discount data
     * gives 0.
     */
    val discountSum
        get() = userDiscount.value?.percent?.let { getSum().div(100).times(it) } ?: 0.0

    /**
     * Asks for cost info with a sum and estimate of 0.0; a null result, for example outside the
     * address-based modes, counts as free.
     */
    val deliveryIsFree: Boolean
        get() {
            val deliveryCostInfo = getDeliveryCostInfo(0.0, 0.0)
            return deliveryCostInfo?.isFreeAlways ?: true
        }

    /**
     * Cost info exists only for address-based modes, and only when the address is inside the zone
     * or geocoding is unavailable; otherwise null, which callers treat as no cost.
     */
    fun getDeliveryCostInfo(sum: Double = getSum(), deliverySystemEstimate: Double? = 0.0): DeliveryCostInfo? {
        if ((isDelivery || isDeliverySystem) && (!isOutOfDeliveryZone() || !generalConfig.isGeocodingAvailable)) {
            // A missing address or missing coordinates are sent as 0.0.
            val lat = userAddress?.lat ?: 0.0
            val lng = userAddress?.lng ?: 0.0
            val establishment =
                currentEstablishment ?: return null

            return establishment.deliveryCostInfo(
                sum,
                LatLng(lat, lng),
                deliverySystemEstimate,
                deliveryType.name
            )
        }
        return null
    }

    /**
     * A null cost info or a null cost both become 0.0.
     */
    private fun getDeliveryCostForSum(sum: Double, deliverySystemEstimate: Double?): Double {
        val costInfo = getDeliveryCostInfo(sum, deliverySystemEstimate)
        return costInfo?.cost
            ?: 0.0
    }

    /**
     * Unlike getDeliveryCostInfo, this is worked out for any delivery type and without the zone
     * check; with no establishment or no cost info the minimum is 0.0.
     */
    fun getMinimalOrderSum(sum: Double = getSum(), deliverySystemEstimate: Double? = 0.0): Double {
        val establishment = currentEstablishment
        val lat = userAddress?.lat ?: 0.0
        val lng = userAddress?.lng ?: 0.0
        var minimumOrderSum = 0.0
        establishment?.deliveryCostInfo(
            sum,
            LatLng(lat, lng),
            deliverySystemEstimate,
            deliveryType.name
        )?.let {
            minimumOrderSum = it.orderMinimumSum ?: 0.0
        }
        return minimumOrderSum
    }

    /**
     * Distance is computed only while it is still exactly 0f; once set it is not recomputed when
     * the address changes.
     */
    internal fun updateEstablishmentDistance() {
        val establishment = currentEstablishment ?: return
        if (establishment.distance == 0f) {
            val location = userAddress?.location
            if (location != null) establishment.updateDistance(location)
        }
    }

    /**
     * Any basket error reloads the basket; the throwable is not used.
     */
    internal fun handleBasketError(throwable: Throwable) {
        loadBasket()
    }

    /**
     * NOVA_POSHTA is always accepted; for other types the basket's establishment is looked up in
     * the cached establishmentsList.
     */
    fun checkAvailableDeliveryType(type: DeliveryType, address: AddressObject): Boolean {
        if (type == DeliveryType.NOVA_POSHTA) return true
        val establishment: EstablishmentDeliveryObject? =
            establishmentsList.firstOrNull { it.id == basketManager.basket.establisgmentId }

        // An address without coordinates skips the zone check.
        address.toLatLng()?.let {
            if (establishment?.isDeliveryAvailable(it) == false) return false
        }
        // An establishment missing from the cached list lets every type through.
        if (establishment == null || establishment.hasDeliveryType(type)) return true
        return false
    }

    /**
     * Wraps the throwable with error code -1 so it reaches the same observer as server checkout
     * errors.
     */
    internal fun handleCheckoutError(throwable: Throwable) {
        isLoading().postValue(false)
        checkoutErrorEvent.value =
            Event(DataSourceError(-1, false, throwable))
    }

    /**
     * Sorts the cached establishments by distance from the address and returns the closest one
     * whose delivery area contains it, or null if there is no location or no match.
     */
    fun nearestEstablishment(): EstablishmentDeliveryObject? {
        return userAddress?.location?.let {
            establishmentsList.sortedByDistance(it)
                .find { establishment -> establishment.containsDelivery(it) }
        }
    }

    fun hasDeliveryEstablishment(): Boolean = establishmentsList.any { it.hasDelivery }

    fun hasPickupEstablishment(): Boolean = establishmentsList.any { it.hasPickup }

    /**
     * True only when exactly one cached establishment offers delivery.
     */
    fun isSingleEstablishmentWithDelivery(): Boolean = establishmentsList.filter { it.hasDelivery }.size == 1

    /**
     * Returns the establishment only when the cached list holds exactly one.
     */
    fun getEstablishmentIfSingle(): EstablishmentDeliveryObject? =
        if (establishmentsList.size == 1) establishmentsList[0] else null

    /**
     * Empty input means zero bonuses; non-numeric input is logged and keeps the previous amount.
     */
    fun onBonusAmountChanged(bonusAmount: String) {
        try {
            this.bonusAmount = if (bonusAmount.isEmpty()) 0 else bonusAmount.toInt()
        } catch (e: NumberFormatException) {
            Timber.e(e)
        } finally {
            // Runs even after a parse failure so observers recompute the totals.
            basketChanged()
        }
    }

    /**
     * Collects recommended products not already in the basket, removes duplicates, and loads their
     * details; with none, or no establishment, the details are cleared to an empty list.
     */
    fun updateRecommendedProductsDetails(items: List<BasketItem>) {
        val ids = recommendedProductsIds(items)
            .distinct()

        val establishmentId = currentEstablishment?.id
        if (ids.isNotEmpty() && establishmentId != null) {
            loadProductsDetails(ids, establishmentId)
        } else {
            productsDetails.value = listOf()
        }
    }

    /**
     * Items with no recommendations contribute nothing.
     */
    private fun recommendedProductsIds(items: List<BasketItem>): List<Int> = items
        .flatMap { it.product.recommendedProductsIds.orEmpty() }
        .filter { !basketManager.hasProduct(it) }

    /**
     * Reuses the cached details when filtering them by ids gives as many products as there are
     * ids; otherwise fetches them for the given restaurant.
     */
    private fun loadProductsDetails(ids: List<Int>, restaurantId: Int) {
        productsDetails.value?.filter { it.id in ids }?.takeIf { it.size == ids.size }?.also {
            productsDetails.value = it
        } ?: viewModelScope.launchSafe {
            val response = restaurantRemoteInteractor.getProductsByIds(ids, listOf(restaurantId))
            response.getResultSafe({ products -> productsDetails.value = products })
        }
    }

    /**
     * Records the chosen payment and tells the checkout screen to refresh for it.
     */
    fun updateSelectedPayment(paymentId: Int) {
        setSelectedPayment(paymentId)
        updateCheckout.value = UpdateCheckoutEvent.UpdateByPaymentId(paymentId)
    }

    private fun setSelectedPayment(paymentId: Int?) {
        if (paymentId == null) return
        this.paymentId = paymentId
        // Payment types are read from currentEstablishmentEvent, not currentEstablishment, so
        // before that event is set both paymentType and paymentSystem become null.
        paymentType =
            currentEstablishmentEvent.value?.paymentTypes?.find { it.id == paymentId }?.paymentType
        paymentSystem =
            currentEstablishmentEvent.value?.paymentTypes?.find { it.id == paymentId }?.paymentSystem
    }

    /**
     * Null when no delivery date is selected.
     */
    private fun getTime(dateTimeFormat: SimpleDateFormat): String? =
        deliveryDate.value?.let { dateTimeFormat.format(it) }

    /**
     * Uses the cached establishment, or the one from currentEstablishmentEvent, and does nothing
     * when neither is set.
     */
    fun applyPromoCode(code: String) {
        val establishment = currentEstablishment ?: currentEstablishmentEvent.value ?: return
        val establishmentId = establishment.id
        viewModelScope.launchSafe({ isLoading().postValue(false) }) {
            isLoading().postValue(true)
            val response = promoCodeRemoteInteractor.applyPromoCode(
                ApplyPromoCodeRequest(
                    code,
                    productIDs,
                    establishmentId
                )
            )
            response.getResultSafe(
                { promoCode ->
                    isLoading().postValue(false)
                    // Stored before basketChanged so observers recomputing totalSum see the promo.
                    applyPromoCodeResponse = promoCode
                    basketChanged()
                    applyPromoCode.value = PromoState.Applied(
                        description = promoCode.description?.title,
                        iconUrl = promoCode.image,
                        isAuto = promoCode.isAutocomplete.toBoolean()
                    )
                },
                { error ->
                    isLoading().postValue(false)
                    // A rejected code removes any promo applied earlier, and the entered code is
                    // echoed back in the error state.
                    applyPromoCodeResponse = null
                    applyPromoCode.value = PromoState.Error(error.peekContent().errorMessage, code)
                },
            )
        }
    }

    /**
     * Only the length is checked: 1 to 10 characters.
     */
    fun isValidCarNumber(input: String): Boolean = input.length in 1..10

    /**
     * Builds mode-specific order data: the car number and notes for drive-in, the chosen fare for
     * the delivery system, and the user's city, warehouse, name and phone for NOVA_POSHTA; other
     * modes send none.
     */
    private fun createServiceType(): ServiceTypeInfo? {
        return when (deliveryType) {
            DeliveryType.DRIVE_IN -> {
                ServiceTypeInfo(
                    vehicleNumber = sharedPreferencesHelper.getString("carNumber"),
                    carIssue = additionalInfoDriveIn
                )
            }
            DeliveryType.UKLON -> {
                ServiceTypeInfo(fareId = fareId)
            }
            DeliveryType.NOVA_POSHTA -> {
                // Each value is null when no user has been loaded yet; the phone is sent with all
                // "+" characters removed.
                ServiceTypeInfo(
                    wareHouseRef = user.value?.wareHouses?.ref,
                    citySenderRef = user.value?.city?.ref,
                    cityName = user.value?.city?.description,
                    wareHouseName = user.value?.wareHouses?.description,
                    senderFirstName = user.value?.name,
                    senderSurname = user.value?.lastName,
                    phone = user.value?.phone?.replace("+", "")
                )
            }
            else -> null
        }
    }

    /**
     * Both external delivery modes are sent as DELIVERY_SYSTEM; the specific one is carried by the
     * service type data.
     */
    private fun createDeliveryType(): DeliveryType {
        return when (deliveryType) {
            DeliveryType.UKLON, DeliveryType.NOVA_POSHTA -> DeliveryType.DELIVERY_SYSTEM
            else -> deliveryType
        }
    }

    /**
     * Stops both tickers; stopping the estimate job also clears the shown estimate.
     */
    fun clearAllDataAndStopTimer() {
        stopDeliveryDateJob()
        stopDeliverySystemEstimateJob()
    }

    /**
     * A date set here can still be moved later by the running date job when it falls behind the
     * earliest allowed time.
     */
    fun setSelectedDeliveryDate(date: Date) {
        deliveryDate.value = date
    }

    /**
     * Clearing the date lets the next tick set it to the earliest allowed time.
     */
    fun makeTimeContinueGoing(timeRangeHolder: EstablishmentWorkTimeRange?) {
        deliveryDate.value = null
        startDeliveryDateJob(timeRangeHolder)
    }

    /**
     * Dates today show only the time; other days show the weekday name with the time, both in the
     * default locale.
     */
    fun formatDeliveryDate(date: Date): String {
        return if (DateUtils.isToday(date.time)) {
            todayFormat.format(date)
        } else {
            timeFormat.format(date)
        }
    }

    /**
     * serviceTypeId is kept as deliveryId and sent as the order's deliveryZoneGroupId.
     */
    fun setActiveDeliveryType(type: DeliveryType, isNeedUpdateServiceTypes: Boolean = false, serviceTypeId: Int) {
        deliveryId = serviceTypeId
        deliveryType = type
        if (isNeedUpdateServiceTypes) {
            updateCheckout.value = UpdateCheckoutEvent.UpdateByServiceTypeId
        }
    }

    /**
     * Deletes several items in one call with the loading state shown, then goes through onUpdated,
     * which reloads the basket on failure.
     */
    fun deleteBasketItems(basketItems: List<BasketItem>) {
        viewModelScope.launchSafe {
            isLoading().postValue(true)
            basketManager.onDeleteItems(basketItems) { response ->
                isLoading().postValue(false)
                onUpdated(responseDeleted = response)
            }
        }
    }
}
