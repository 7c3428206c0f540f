/*
 * Prepares the basket entry shown in a product dialog from its arguments bundle. onCreate either
 * wraps a ProductResponse into a new BasketItem or restores a BasketItem passed in, then publishes
 * it through onCreated or posts an error through onCreateError. basketItem is lateinit, so
 * onCreate must reach an assigning branch before onQuantityChanged runs. The guest flag is read
 * once from the login preferences when the view model is built.
 */
package club.dalvevan.gorkiybar.delivery.viewmodel

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.MutableLiveData

import club.dalvevan.gorkiybar.models.basket.BasketItem
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.models.Modification
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse
import club.dalvevan.gorkiybar.usecases.library.base.usecases.Event
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceError
import club.dalvevan.gorkiybar.usecases.library.repository.repository.ResponseErrorLiveData
import club.dalvevan.gorkiybar.view.delivery.card.ProductBottomDialog

import javax.inject.Inject

class ProductViewModel @Inject constructor(
        val loginSharedPrefHelper: LoginSharedPrefHelper
): BaseViewModel() {

    /**
     * Set only by onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var basketItem: BasketItem
    var productData: ProductResponse? = null

    val onCreated = MutableLiveData<BasketItem>()
    val onCreateError = ResponseErrorLiveData()

    /**
     * Captured at construction, so later login changes do not reach this instance.
     */
    val isGuest: Boolean = loginSharedPrefHelper.isGuest

    fun onCreate(bundle: Bundle, establishmentDeliveryObject: EstablishmentDeliveryObject?) {
        productData = bundle.getParcelable<Parcelable>(ProductBottomDialog.productKey) as? ProductResponse

        if (establishmentDeliveryObject != null) {
            // A product in the bundle takes priority and becomes a new BasketItem for this
            // establishment; only when none was passed is the stored BasketItem used.
            basketItem = productData?.run {
                BasketItem(
                        null,
                        1,
                        establishmentDeliveryObject.id,
                        this,
                        ArrayList()
                )
            } ?: bundle.getParcelable<Parcelable>(ProductBottomDialog.basketItemKey) as BasketItem
            onCreated.value = basketItem
        } else if (productData != null) {
            // A product without an establishment cannot become an item, so an error event with
            // code -1 is posted and basketItem stays unset.
            onCreateError.value = Event(DataSourceError(-1, false, Throwable()))
        } else {
            // With neither establishment nor product, the bundle must carry a BasketItem under
            // basketItemKey, or the non-null cast throws.
            basketItem = bundle.getParcelable<Parcelable>(ProductBottomDialog.basketItemKey) as BasketItem
            onCreated.value = basketItem
        }
    }

    /**
     * Reports false and returns early when no product was loaded; otherwise reports true.
     */
    fun onAddClicked(callback: (Boolean) -> Unit) {
        productData?.let {

        }
                ?: run {
                    callback(false)
                    return
                }

        callback(true)
    }

    fun onModificationChecked(modification: Modification) {
    }

    fun onQuantityChanged(quantity: Int) {
        // Mutates the same object sent through onCreated, so its observers see the new quantity.
        basketItem.quantity = quantity
    }
}
