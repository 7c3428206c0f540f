package club.dalvevan.gorkiybar.ordertable.general.catalog

import androidx.lifecycle.MutableLiveData
import club.dalvevan.gorkiybar.models.ProductLabelObject
import club.dalvevan.gorkiybar.models.ProductsCategory
import club.dalvevan.gorkiybar.network.interactors.RestaurantRemoteInteractor
import club.dalvevan.gorkiybar.ordertable.viewmodel.callWaiter
import club.dalvevan.gorkiybar.ordertable.viewmodel.tableEstablishmentId
import club.dalvevan.gorkiybar.repository.repository.restaurant.ProductLabelRepository
import club.dalvevan.gorkiybar.repository.repository.restaurant.ProductRepository
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper
import club.dalvevan.gorkiybar.usecases.library.base.usecases.SingleLiveEvent
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import club.dalvevan.gorkiybar.usecases.library.repository.repository.ResponseErrorLiveData
import club.dalvevan.gorkiybar.viewmodel.DataItem
import javax.inject.Inject

/**
 * The menu of the scanned table's establishment, by category, with the product labels; and the
 * waiter called to the table to take the order.
 */
class CatalogOrderTableViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val productLabelRepository: ProductLabelRepository,
    private val establishmentsInteractor: RestaurantRemoteInteractor,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
) : BaseViewModel() {

    val categories = MutableLiveData<List<ProductsCategory>>()
    val items = MutableLiveData<List<DataItem>>()
    val labels = MutableLiveData<List<ProductLabelObject>>(emptyList())
    val catalogError = ResponseErrorLiveData()
    val callWaiterResult = SingleLiveEvent<Unit>()
    val callWaiterError = ResponseErrorLiveData()

    fun loadCatalog() {
        val establishmentId = sharedPreferencesHelper.tableEstablishmentId ?: return
        isLoading().value = true
        launchSafe(::handleError) {
            productLabelRepository.getLabels().result?.let { labels.value = it }
            establishmentsInteractor.getFullEstablishmentById(establishmentId).getResultSafe({ establishment ->
                val sold = establishment.categories.orEmpty().filter { it.products.isNotEmpty() }
                categories.value = sold
                items.value = sold.flatMap { category ->
                    listOf(DataItem.Header(category)) + category.products.map { DataItem.ProductItem(it) }
                }
            }, { catalogError.value = it })
            isLoading().value = false
        }
    }

    fun callWaiter() {
        launchSafe(::handleError) {
            establishmentsInteractor.callWaiter(sharedPreferencesHelper)
                .getResultSafe({ callWaiterResult.value = it }, { callWaiterError.value = it })
        }
    }
}
