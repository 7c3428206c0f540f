/*
 * Keeps a local basket and the server basket in step for a signed-in user who is not a guest. Each
 * change is applied to the injected Basket first, then sent through the remote interactor, and the
 * server response goes to a caller callback. Adding an item that matches a server-backed item
 * turns into a quantity update. Coroutines run on the main dispatcher under a supervisor job, and
 * initialize loads the basket once per instance. The read methods derive quantities, sums and
 * comparisons from basket.currentBasketList.
 */
package club.dalvevan.gorkiybar.delivery.managers

import android.util.Log
import club.dalvevan.gorkiybar.delivery.model.AddItemToBasketObject
import club.dalvevan.gorkiybar.delivery.model.AddItemToBasketResponseObject
import club.dalvevan.gorkiybar.models.basket.BasketItem
import club.dalvevan.gorkiybar.delivery.model.UpdateItemBasketObject
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse
import club.dalvevan.gorkiybar.network.interactors.DeliveryRemoteInteractor
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceResponse
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

@Singleton
class BasketManager @Inject constructor(val basket: Basket, val deliveryRemoteInteractor: DeliveryRemoteInteractor, val loginSharedPrefHelper: LoginSharedPrefHelper) :
    CoroutineScope {

    /**
     * A SupervisorJob keeps one failing launched child from cancelling the scope and its other
     * children.
     */
    private val job: CompletableJob = SupervisorJob()

    /**
     * Set before the load starts and never reset, so a failed load is not retried by a later
     * initialize call.
     */
    private var isInited = false

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun initialize() {
        // Guests and users without a token leave isInited false, so a later call after login can
        // still load.
        if (!isInited && !loginSharedPrefHelper.isGuest && loginSharedPrefHelper.token.isNotEmpty()) {
            isInited = true
            launchSafe {
                Log.d("basket", "BasketManager.load()")
                loadBasket {
                    Log.d("basket", "on load ${it.result?.size ?: 0} items count")
                }
            }
        }
    }

    suspend fun onAdd(
        product: ProductResponse,
        amount: Int,
        establishmentId: Int,
        modificationIds: ArrayList<Int>,
        isRecommended: Boolean = false,
        callbackOnAdd: ((DataSourceResponse<AddItemToBasketResponseObject>) -> Unit) = {},
        callbackOnUpdate: ((DataSourceResponse<BasketItem>) -> Unit) = {},
        productVariant: Int? = null,
        warning: String? = null
    ) {
        // The id stays null until the server returns one for this item.
        val basketItem =
            BasketItem(null, amount, establishmentId, product, modificationIds, isRecommended = isRecommended,
                productVariant = productVariant, warning = warning)

        val duplicateItemInBasket = basket.searchForItemInBasket(basketItem)
        // A match without a server id (its add is pending or failed) is not merged, so a separate
        // item is added instead.
        if (duplicateItemInBasket != null && duplicateItemInBasket.id != null) {
            // The quantity is changed in place before the update, e.g. 2 already in the basket
            // plus 3 sends 5.
            duplicateItemInBasket.quantity += amount
            onUpdate(duplicateItemInBasket) {
                callbackOnUpdate(it)
            }
        } else {
            // The item is added locally before the request; if the request fails, it stays locally
            // with a null id.
            basket.addItem(basketItem)
            val response = deliveryRemoteInteractor.addBasketItem(
                AddItemToBasketObject(
                    product.id,
                    amount,
                    establishmentId,
                    basketItem.getFullPrice(withoutSale = false),
                    basketItem.modificationIds
                )
            )
            // The server id is assigned only on success, which later lets onUpdate and
            // onDeleteItem reach the server copy.
            response.getResultSafe({
                basketItem.id = it.id
            }, {})
            callbackOnAdd(response)
        }
    }

    /**
     * The id must be non-null, or the !! throws a NullPointerException after the local update has
     * already run.
     */
    suspend fun onUpdate(basketItem: BasketItem, callback: (DataSourceResponse<BasketItem>) -> Unit) {
        basket.updateItem(basketItem)
        val updateResult = deliveryRemoteInteractor.updateBasketItem(
            basketItem.id!!,
            UpdateItemBasketObject(basketItem.product.id, basketItem.quantity, basketItem.modificationIds)
        )
        callback(updateResult)
    }

    suspend fun onDeleteItem(basketItem: BasketItem, callback: (DataSourceResponse<Unit>) -> Unit) {
        basket.deleteItem(basketItem)
        // An item that never got a server id is only removed locally, and reported as deleted.
        val id = basketItem.id ?: return callback(DataSourceResponse())
        val deleteResult = deliveryRemoteInteractor.deleteBasketItem(id)
        callback(deleteResult)
    }

    /**
     * Deletes the items one after another; the callback gets the first failure, or the last
     * success.
     */
    suspend fun onDeleteItems(basketItems: List<BasketItem>, callback: (DataSourceResponse<Unit>) -> Unit) {
        // This stays null for an empty list, and then the callback is never called.
        var result: DataSourceResponse<Unit>? = null
        for (basketItem in basketItems) {
            onDeleteItem(basketItem) { result = it }
            // Items after the first failure are neither deleted locally nor sent to the server.
            if (result?.isSuccessful == false) break
        }
        result?.let(callback)
    }

    suspend fun onClear(remote: Boolean = true, callback: (DataSourceResponse<Unit>) -> Unit = {}) {
        // The local clear happens even when remote is false or the server call fails.
        basket.clear()
        if (remote) {
            val result = deliveryRemoteInteractor.clear()
            callback(result)
        }
    }

    fun setIdForBasketItem(id: Int, clientId: String) {
        // Matches on the clientId set by setIdForBasketItems; if no item matches, nothing changes.
        basket.currentBasketList.value.firstOrNull { it.clientId == clientId }?.id = id
    }

    fun setIdForBasketItems(items: ArrayList<BasketItem>) {
        items.forEach {
            // Every item gets a fresh random clientId, replacing any it had.
            it.clientId = UUID.randomUUID().toString()
        }
    }

    suspend fun loadBasket(callback: (DataSourceResponse<ArrayList<BasketItem>>) -> Unit = {}) {
        val response = deliveryRemoteInteractor.loadBasket()
        response.getResultSafe({ list ->
            basket.currentBasketList.value = list
            setIdForBasketItems(list)
        }, {
            Timber.w(it.peekContent().errorLogicException)
        })
        callback(response)
    }

    fun getQuantityForProduct(product: ProductResponse): Int = getQuantityForProduct(product.id)

    fun hasProduct(productId: Int): Boolean = basket.currentBasketList.value.any { it.product.id == productId }

    /**
     * Adds up every line of the product, even with different modifications, e.g. lines of 2 and 3
     * give 5.
     */
    fun getQuantityForProduct(productId: Int): Int {
        var quantity = 0
        basket.currentBasketList.value.filter { it.product.id == productId }.forEach {
            quantity += it.quantity
        }
        return quantity
    }

    /**
     * The basket's sum at the sale prices, or with isFullSum at the prices before the sale.
     */
    fun getSum(isFullSum: Boolean = false): Double {
        return basket.getSum(withoutSale = isFullSum)
    }

    /** What the sale takes off the basket. */
    val totalDiscountSum: Double
        get() = getSum(isFullSum = true) - getSum()

    /**
     * An empty basket gives true. It gives false if any item lacks availableEstablishments, is not
     * offered at the establishment, or has a price different from the matching entry in products.
     * A product missing from the list compares null against the item's price.
     */
    fun basketContentSameWith(establishmentId: Int, products: List<ProductResponse>): Boolean {
        basket.currentBasketList.value.forEach { basketItem ->
            basketItem.product.availableEstablishments?.let {
                if (!it.map { it.establishmentId }.toSet().contains(establishmentId)) return false
                val product = products.firstOrNull { it.id == basketItem.product.id }
                if (product?.price != basketItem.product.price) return false
            } ?: return false
        }
        return true
    }
}
