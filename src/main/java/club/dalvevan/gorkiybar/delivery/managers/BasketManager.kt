package club.dalvevan.gorkiybar.delivery.managers

import android.util.Log
import club.dalvevan.gorkiybar.delivery.model.AddItemToBasketObject
import club.dalvevan.gorkiybar.delivery.model.AddItemToBasketResponseObject
import club.dalvevan.gorkiybar.delivery.model.BasketItem
import club.dalvevan.gorkiybar.delivery.model.UpdateItemBasketObject
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.models.ProductData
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

    private val job: CompletableJob = SupervisorJob()

    private var isInited = false

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun initialize() {
        // Guests and sessions without a token are skipped, and the flag stays false for them, so a
        // later call can still load once a login exists.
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
        product: ProductData,
        amount: Int,
        establishmentId: Int,
        modificationIds: ArrayList<Int>,
        callbackOnAdd: ((DataSourceResponse<AddItemToBasketResponseObject>) -> Unit) = {},
        callbackOnUpdate: ((DataSourceResponse<BasketItem>) -> Unit) = {}
    ) {
        val basketItem =
            BasketItem(product = product, quantity = amount, establishmentId = establishmentId, modificationIds = modificationIds)

        // A match found here is the basket's own instance, so raising its quantity changes the
        // local basket before the remote update is sent.
        val duplicateItemInBasket = basket.searchForItemInBasket(basketItem)
        if (duplicateItemInBasket != null) {
            duplicateItemInBasket.quantity += amount
            onUpdate(duplicateItemInBasket) {
                callbackOnUpdate(it)
            }
        } else {
            // The item is added locally before the request, so it shows at once; its id stays null
            // until the server responds, and stays null if the request fails.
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
            response.getResultSafe({
                basketItem.id = it.id
            }, {})
            callbackOnAdd(response)
        }
    }

    suspend fun onUpdate(basketItem: BasketItem, callback: (DataSourceResponse<BasketItem>) -> Unit) {
        basket.updateItem(basketItem)
        val updateResult = deliveryRemoteInteractor.updateBasketItem(
            basketItem.id!!,
            UpdateItemBasketObject(basketItem.product.id, basketItem.quantity, basketItem.modificationIds)
        )
        callback(updateResult)
    }

    suspend fun onDelete(basketItem: BasketItem, callback: (DataSourceResponse<BasketItem>) -> Unit) {
        basket.deleteItem(basketItem)
        // Throws if the item never got a server id; the local delete has already happened by then.
        val deleteResult = deliveryRemoteInteractor.deleteBasketItem(basketItem.id!!)
        callback(deleteResult)
    }

    /**
     * With remote set to false only the local basket is emptied and the callback is not called.
     */
    suspend fun onClear(remote: Boolean = true, callback: (DataSourceResponse<Unit>) -> Unit = {}) {
        basket.clear()
        if (remote) {
            val result = deliveryRemoteInteractor.clear()
            callback(result)
        }
    }

    fun setIdForBasketItem(id: Int, clientId: String) {
        basket.currentBasketList.firstOrNull { it.clientId == clientId }?.id = id
    }

    fun setIdForBasketItems(items: ArrayList<BasketItem>) {
        items.forEach {
            // Items from the server get fresh client ids, so setIdForBasketItem can find them by
            // clientId later.
            it.clientId = UUID.randomUUID().toString()
        }
    }

    suspend fun loadBasket(callback: (DataSourceResponse<ArrayList<BasketItem>>) -> Unit = {}) {
        val response = deliveryRemoteInteractor.loadBasket()
        response.getResultSafe({ list ->
            basket.setCurrentBasketList(list)
            setIdForBasketItems(list)
        }, {
            Timber.w(it.peekContent().throwable)
        })
        callback(response)
    }

    fun getQuantityForProduct(productId: Int): Int {
        var quantity = 0
        // The same product can appear several times with different modifications; their quantities
        // are summed, e.g. 2 and 3 give 5.
        basket.currentBasketList.filter { it.product.id == productId }.forEach {
            quantity += it.quantity
        }
        return quantity
    }

    fun getSum(): Double {
        return basket.sum
    }

    fun basketContentSameWith(establishmentId: Int, products: List<ProductData>): Boolean {
        basket.currentBasketList.forEach { basketItem ->
            basketItem.product.availableEstablishments?.let {
                // Any item not offered at the given establishment, or with no establishment list
                // at all, makes the contents differ.
                if (!it.map { it.establishmentId }.toSet().contains(establishmentId)) return false
                val product = products.firstOrNull { it.id == basketItem.product.id }
                // A product missing from the list gives a null price, which never equals the
                // basket price, so it also counts as different.
                if (product?.price != basketItem.product.price) return false
            } ?: return false
        }
        return true
    }
}
