/*
 * Builds the ordered list of checkout blocks from the configured sections and publishes it as a
 * one-shot event. It also runs the order, promo code and bank card requests and logs checkout
 * analytics. createCheckoutList stores the establishment and rebuilds checkoutTypesList. When a
 * cutleries section is present, publishing is left to loadCutleries, which makes two remote calls
 * and then inserts a Cutlery block into that same list. Every other request launches one
 * coroutine, calls one interactor and pushes either the result or the error into its own event,
 * setting isLoading back to false when it finishes.
 */
package club.dalvevan.gorkiybar.viewmodel

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import club.dalvevan.gorkiybar.config.pojos.general.Section
import club.dalvevan.gorkiybar.models.AddressObject
import club.dalvevan.gorkiybar.models.OrderDelivery
import club.dalvevan.gorkiybar.models.OrderResponseObject
import club.dalvevan.gorkiybar.models.OrderStatusFilter
import club.dalvevan.gorkiybar.models.PaymentMethodType
import club.dalvevan.gorkiybar.models.bankcards.BankCardsResponse
import club.dalvevan.gorkiybar.models.basket.BasketItem
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.models.promocode.ApplyPromoCodeResponse
import club.dalvevan.gorkiybar.models.promocode.response.PromoCodesResponse
import club.dalvevan.gorkiybar.network.interactors.BankCardsRemoteInteractor
import club.dalvevan.gorkiybar.network.interactors.DeliveryRemoteInteractor
import club.dalvevan.gorkiybar.network.interactors.RestaurantRemoteInteractor
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper
import club.dalvevan.gorkiybar.usecases.library.base.usecases.SingleLiveEvent
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import club.dalvevan.gorkiybar.usecases.library.repository.repository.ResponseErrorLiveData
import club.dalvevan.gorkiybar.view.delivery.checkout.Bonus
import club.dalvevan.gorkiybar.view.delivery.checkout.CallBack
import club.dalvevan.gorkiybar.view.delivery.checkout.CheckoutType
import club.dalvevan.gorkiybar.view.delivery.checkout.Comment
import club.dalvevan.gorkiybar.view.delivery.checkout.Cutlery
import club.dalvevan.gorkiybar.view.delivery.checkout.DeliveryTime
import club.dalvevan.gorkiybar.view.delivery.checkout.PaymentMethod
import club.dalvevan.gorkiybar.view.delivery.checkout.PersonsCount
import club.dalvevan.gorkiybar.view.delivery.checkout.PromoCode
import club.dalvevan.gorkiybar.view.delivery.checkout.ReceiveMethod
import club.dalvevan.gorkiybar.view.delivery.checkout.payment.PaymentMethodsType
import club.dalvevan.gorkiybar.view.delivery.checkout.promo.PromoState
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.DeliveryTimeAlpha
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.EstablishmentWorkTimeRange
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The three interactors and the shared preferences helper are supplied through the injected
 * constructor, and only the preferences helper is exposed publicly.
 */
class CheckoutViewModel @Inject constructor(
    private val deliveryRemoteInteractor: DeliveryRemoteInteractor,
    private val remoteInteractor: RestaurantRemoteInteractor,
    val sharedPreferencesHelper: SharedPreferencesHelper,
    private val bankCardsRemoteInteractor: BankCardsRemoteInteractor,
) : BaseViewModel() {

    var bundle: Bundle? = null
    /**
     * Assigned by createCheckoutList and read there by the points check, so it holds whichever
     * establishment the list was last built for.
     */
    var establishment: EstablishmentDeliveryObject? = null
    var timeRangeHolder: EstablishmentWorkTimeRange? = null
    /**
     * The same ArrayList instance is posted to checkoutTypesListLiveData each time, so a later
     * insert by loadCutleries also changes the list object that observers already received.
     */
    var checkoutTypesList = ArrayList<CheckoutType>()
    val checkoutTypesListLiveData = SingleLiveEvent<ArrayList<CheckoutType>>()
    val ordersSuccessEvent = SingleLiveEvent<List<OrderDelivery>>()
    /**
     * Shared error sink: failures from loadOrders, getAutoPromoCodes and getBankCards all land
     * here.
     */
    val ordersFailEvent = ResponseErrorLiveData()
    val ordersProcessSuccess = SingleLiveEvent<OrderDelivery>()
    val orderResult = SingleLiveEvent<OrderDelivery>()
    val orderProcessError = ResponseErrorLiveData()
    val validAutoPromoCodesResult = SingleLiveEvent<PromoCodesResponse?>()
    val autoPromoCodesResponse = SingleLiveEvent<List<PromoCodesResponse>>()
    /**
     * Reads false whenever timeRangeHolder is still null.
     */
    val timeRangeIsReady: Boolean
        get() = this.timeRangeHolder?.isTimeRangeReady ?: false

    /**
     * Holds the card flagged default, or null when the response contains no such card.
     */
    var availableBankCard = SingleLiveEvent<BankCardsResponse?>()
    var getOrderDelay: Long = 30000L

    /**
     * Fills checkoutTypesList from the sections and publishes it unless the cutleries section
     * defers publishing to loadCutleries.
     */
    fun createCheckoutList(
        sections: List<Section>?,
        establishmentDeliveryObject: EstablishmentDeliveryObject,
        isBlackList: Boolean?
    ) {
        establishment = establishmentDeliveryObject
        // Clearing first makes a repeated call rebuild the list instead of appending to it.
        checkoutTypesList.clear()
        // Null or empty sections fall back to a receive method block and a bank-card payment block
        // only; this branch posts nothing to checkoutTypesListLiveData or isLoading.
        if (sections.isNullOrEmpty()) {
            checkoutTypesList.add(ReceiveMethod(null, establishmentDeliveryObject))
            checkoutTypesList.add(
                PaymentMethod(
                    section = null,
                    establishment = establishmentDeliveryObject,
                    isBlackList = isBlackList == true,
                    paymentMethodsType = PaymentMethodsType.BankCard(null)
                )
            )
        } else {
            // Dispatch uses only the first entry of items. A null items list matches no branch and
            // is skipped, while an empty one makes first() throw. The index counts the filtered
            // sections, including those that add no block, such as unknown keys or points without
            // a bonus. For example, with [contacts, receive_method, cutleries] the cutleries
            // section gets index 1.
            sections.filter { it.items?.first() != "contacts" }
                .forEachIndexed { index, section ->
                    when (section.items?.first()) {
                        "delivery_time" -> {
                            checkoutTypesList.add(
                                DeliveryTime(
                                    section,
                                    null,
                                    establishmentDeliveryObject,
                                    DeliveryTimeAlpha(1.0f, 1.0f)
                                )
                            )
                        }

                        "receive_method" -> checkoutTypesList.add(
                            ReceiveMethod(
                                section,
                                establishmentDeliveryObject
                            )
                        )

                        "payment_method" ->
                            checkoutTypesList.add(
                                PaymentMethod(
                                    section = section,
                                    establishment = establishmentDeliveryObject,
                                    isBlackList = isBlackList == true,
                                    paymentMethodsType = PaymentMethodsType.BankCard(null)
                                )
                            )

                        "points" -> {
                            // Elvis binds tighter than the comparison, so this reads (percent ?:
                            // 0) > 0, and a null or zero percent adds no Bonus block.
                            if (establishment?.bonus?.percent != null && establishment?.bonus?.percent ?: 0 > 0) {
                                checkoutTypesList.add(
                                    Bonus(
                                        percent = establishment?.bonus?.percent,
                                        manualBonusEntry = section.options?.manualBonusEntry
                                    )
                                )
                            }
                        }

                        "callback" -> {
                            checkoutTypesList.add(CallBack(section, establishmentDeliveryObject))
                        }

                        "cutleries" -> {
                            // Adds nothing now; the Cutlery block is inserted asynchronously once
                            // the coroutine's requests complete.
                            loadCutleries(establishmentDeliveryObject, section, index)
                        }

                        "persons_count" -> checkoutTypesList.add(
                            PersonsCount(
                                section,
                                establishmentDeliveryObject
                            )
                        )

                        "promo_code" -> checkoutTypesList.add(
                            PromoCode(
                                section = section,
                                establishment = establishmentDeliveryObject,
                                promoState = PromoState.New()
                            )
                        )

                        "comment" -> checkoutTypesList.add(
                            Comment(
                                section,
                                establishmentDeliveryObject
                            )
                        )
                    }
                }
            // With no cutlery category ids there is nothing to wait for, so the list is published
            // at once.
            if (establishment?.cutleryCategoriesIds.isNullOrEmpty()) {
                checkoutTypesListLiveData.value = checkoutTypesList
                isLoading().postValue(false)
            } else {
                // This scans the unfiltered sections. If any of them is a cutleries section,
                // publishing is left to loadCutleries; otherwise the list is published here.
                for (item in sections) {
                    when (item.items?.first()) {
                        // the list is published by loadCutleries once cutleries are loaded
                        "cutleries" -> return
                    }
                }
                checkoutTypesListLiveData.value = checkoutTypesList
                isLoading().postValue(false)
            }
        }
    }

    /**
     * Fetches cutlery categories, then the cutleries, one after the other on Dispatchers.Default,
     * then inserts a Cutlery block at position.
     */
    private fun loadCutleries(
        establishment: EstablishmentDeliveryObject,
        section: Section,
        position: Int
    ) {
        // With null ids no coroutine starts, but in that case createCheckoutList has already
        // published the list itself.
        val categoriesIds =
            establishment.cutleryCategoriesIds ?: return
        viewModelScope.launch {
            val cutleryCategoriesResponse = withContext(Dispatchers.Default) {
                remoteInteractor.getCutleryCategories(
                    categoriesIds, establishment.id
                )
            }
            val cutleriesResponse = withContext(Dispatchers.Default) {
                remoteInteractor.getCutlery(
                    categoriesIds, establishment.id
                )
            }
            val cutleryCategories = cutleryCategoriesResponse.result
            // A block is built only when both calls succeed and at least one category comes back.
            if (cutleryCategoriesResponse.isSuccessful && cutleriesResponse.isSuccessful && !cutleryCategories.isNullOrEmpty()) {
                cutleryCategoriesResponse.getResultSafe({ cutleryCategoriesResult ->
                    establishment.cutleryCategories = cutleryCategoriesResult
                    cutleriesResponse.getResultSafe({ cutleriesResult ->
                        establishment.cutleryCategories?.forEach { cutleryCategory ->
                            cutleryCategory.cutleries = cutleriesResult.filter {
                                // A cutlery is attached to every category whose id appears in its
                                // cutleryCategoriesIds, so one cutlery can sit under several
                                // categories.
                                it.cutleryCategoriesIds.contains(cutleryCategory.id)
                            }
                        }
                        // Categories left with no cutleries are dropped; if none remain, no block
                        // is added but the list is still published below.
                        establishment.cutleryCategories =
                            establishment.cutleryCategories?.filter { it.cutleries.isNotEmpty() }
                        if (!establishment.cutleryCategories.isNullOrEmpty()) {
                            // Earlier sections may add no block, so position can exceed the list
                            // size. coerceAtMost then appends instead: position 4 with three
                            // blocks inserts at index 3.
                            checkoutTypesList.add(
                                position.coerceAtMost(checkoutTypesList.size),
                                Cutlery(
                                    section,
                                    establishment
                                )
                            )
                        }
                    })
                })
            } else {
                isLoading().postValue(false)
            }
            // Runs on every path once the requests finish, including failure, so the screen always
            // gets a list, and isLoading is reset here on success as well.
            checkoutTypesListLiveData.value = checkoutTypesList
            isLoading().postValue(false)
        }
    }

    /**
     * Requests active orders using the fixed paging and count arguments shown, forwarding payload
     * on success and the error to ordersFailEvent.
     */
    fun loadOrders() {
        viewModelScope.launchSafe {
            isLoading().postValue(true)
            val ordersResponse =
                deliveryRemoteInteractor.getOrders(
                    1,
                    1,
                    OrderStatusFilter.ACTIVE,
                    10
                )
            ordersResponse.getResultSafe({
                isLoading().postValue(false)
                ordersSuccessEvent.value = it.payload
            }, {
                isLoading().postValue(false)
                ordersFailEvent.value = it
            })
        }
    }

    /**
     * Uses plain launch and never touches isLoading. A failure is reported through ordersFailEvent
     * instead of a promo-specific event.
     */
    fun getAutoPromoCodes(restaurantsIds: List<Int>, productsIds: List<Int>) {
        viewModelScope.launch {
            val promoCodesResponse =
                remoteInteractor.getPromoCodes(restaurantsIds, productsIds)
            promoCodesResponse.getResultSafe({
                autoPromoCodesResponse.value = it
            }, {
                ordersFailEvent.value = it
            })
        }
    }

    /**
     * A null date emits null. Otherwise PromoCodesResponse.getValidPromo picks the promo for that
     * date and service type.
     */
    fun getValidAutoPromocode(
        date: Date?,
        serviceTypeId: Int?,
        promoCodes: List<PromoCodesResponse>
    ) {
        date?.let {
            validAutoPromoCodesResult.value =
                PromoCodesResponse.getValidPromo(promoCodes, it, serviceTypeId)
        } ?: run {
            validAutoPromoCodesResult.value = null
        }
    }

    /**
     * Logs begin_checkout with the basket item count, the sum and the establishment id, which is
     * null when no establishment is given.
     */
    fun beginCheckoutAnalytics(
        basket: List<BasketItem>,
        sum: Double,
        currentEstablishment: EstablishmentDeliveryObject?
    ) = logEvent("begin_checkout", basket.size, sum, currentEstablishment?.id)

    /**
     * Logs purchase, where each absent input becomes a null field in the event rather than
     * preventing the log.
     */
    fun orderCompleteAnalytics(
        basket: List<BasketItem>?,
        sum: Double,
        deliveryCost: Double,
        currentEstablishment: EstablishmentDeliveryObject?,
        order: OrderResponseObject?,
        deliveryOrToTableTime: Date?,
        userAddress: AddressObject?,
        paymentType: PaymentMethodType?,
        applyPromoCodeResponse: ApplyPromoCodeResponse?
    ) = logEvent(
        "purchase", order?.id, basket?.size, sum, deliveryCost, currentEstablishment?.id,
        deliveryOrToTableTime, userAddress?.street, paymentType, applyPromoCodeResponse?.code
    )

    /**
     * Builds a new formatter on every call, using the device locale. Null input returns null, and
     * text not matching the pattern makes SimpleDateFormat.parse throw ParseException.
     */
    fun parseDate(dateTimeString: String?): Date? {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return dateTimeString?.let {
            format.parse(dateTimeString)
        }
    }

    fun getBankCards() {
        viewModelScope.launchSafe {
            isLoading().postValue(true)
            val bankCardsResponse = bankCardsRemoteInteractor.getBankCards()
            bankCardsResponse.getResultSafe({
                isLoading().postValue(false)
                // Only a card whose default equals 1 is chosen; with several such cards the first
                // in response order wins.
                val defaultCard = it.find { card -> card.default == 1 }
                availableBankCard.value = defaultCard
            }, {
                isLoading().postValue(false)
                ordersFailEvent.value = it
            })
        }
    }

    /**
     * The flag selects both the spinner and the target events. When true, a success goes to
     * orderResult and an error to orderProcessError. When false, a success goes to
     * ordersProcessSuccess and an error is dropped.
     */
    fun loadOrderById(id: Int, isNeedShowLoading: Boolean = false) {
        viewModelScope.launchSafe {
            if (isNeedShowLoading) {
                isLoading().postValue(true)
            }
            val orderResponse = deliveryRemoteInteractor.loadOrderById(id)
            orderResponse.getResultSafe({
                // isLoading is set to false here even when this call never set it to true.
                isLoading().postValue(false)
                if (isNeedShowLoading) {
                    orderResult.value = it
                } else {
                    ordersProcessSuccess.value = it
                }
            }, {
                isLoading().postValue(false)
                if (isNeedShowLoading) {
                    orderProcessError.value = it
                }
            })
        }
    }
}
