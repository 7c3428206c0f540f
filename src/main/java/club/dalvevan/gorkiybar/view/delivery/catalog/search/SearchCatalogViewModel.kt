/*
 * Runs a product search for one establishment, debounced: each text change cancels the pending
 * search job and starts a new one that waits SEARCH_DELAY_MS before querying productRepository.
 * onCreate must run first, because it sets the establishment and the minimum query length. Results
 * arrive through searchProducts as product items, and failures through errorEvent.
 */
package club.dalvevan.gorkiybar.view.delivery.catalog.search

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.repository.repository.restaurant.ProductLabelRepository
import club.dalvevan.gorkiybar.repository.repository.restaurant.ProductRepository
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import club.dalvevan.gorkiybar.view.delivery.catalog.CatalogProductsViewModel
import club.dalvevan.gorkiybar.view.delivery.catalog.DataItem

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Product search in one establishment's menu; a query runs once the user pauses typing.
 */
class SearchCatalogViewModel @Inject constructor(
    appContext: Context,
    productRepository: ProductRepository,
    productLabelRepository: ProductLabelRepository,
    sharedPreferencesHelper: SharedPreferencesHelper,
    loginSharedPrefHelper: LoginSharedPrefHelper
) : CatalogProductsViewModel(
    appContext, productRepository, productLabelRepository, sharedPreferencesHelper, loginSharedPrefHelper
) {

    /**
     * Holds the latest result list. A query that is cancelled or too short leaves the previous
     * list in place.
     */
    val searchProducts = MutableLiveData<List<DataItem>>()

    override var establishment: EstablishmentDeliveryObject? = null

    private var minQueryLength = 1
    /**
     * Kept so that the next keystroke can cancel the search that is still waiting.
     */
    private var searchJob: Job? = null

    fun onCreate(establishmentDeliveryObject: EstablishmentDeliveryObject, minQueryLength: Int) {
        establishment = establishmentDeliveryObject
        this.minQueryLength = minQueryLength
        loadProductMarks()
        readDeviceLocation()
    }

    fun onTextChanged(text: String) {
        val establishmentId = establishment?.id ?: return
        // The cancel comes before the length check, so clearing the field also drops a search that
        // is still waiting out its delay.
        searchJob?.cancel()
        // The trimmed length decides: with minQueryLength 2, " a " has length 1 and starts no
        // search.
        if (text.trim().length < minQueryLength) return
        searchJob = viewModelScope.launchSafe(::handleError) {
            // Typing "pi" and then "piz" within 400 ms cancels the first job during this delay, so
            // only "piz" is sent.
            delay(SEARCH_DELAY_MS)
            productRepository.search(text.trim(), establishmentId).getResultSafe(
                { products -> searchProducts.value = ArrayList(products.map { DataItem.ProductItem(it) }) },
                { errorEvent.value = it }
            )
        }
    }

    private companion object {
        const val SEARCH_DELAY_MS = 400L
    }
}
