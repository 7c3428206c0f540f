/*
 * Loads everything the menu screen needs from RestaurantRemoteInteractor. For the menu tab, it
 * fetches the establishments and, once the permission status is known, publishes them together
 * with a chosen one: the nearest that delivers to the device when location is granted. For a
 * chosen establishment, it fetches the full record, then its super categories, and turns the
 * categories of the selected super category into header and product rows. Switching super category
 * rebuilds the rows from the stored establishment without a new request.
 */
package club.dalvevan.gorkiybar.view.delivery.catalog

import android.content.Context
import android.location.Location

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import club.dalvevan.gorkiybar.delivery.model.sortedByDistance
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.models.catalog.supercategory.SuperCategory
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.network.interactors.RestaurantRemoteInteractor
import club.dalvevan.gorkiybar.repository.repository.restaurant.ProductLabelRepository
import club.dalvevan.gorkiybar.repository.repository.restaurant.ProductRepository
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import club.dalvevan.gorkiybar.usecases.library.repository.repository.ResponseErrorLiveData
import club.dalvevan.gorkiybar.viewmodel.restaurants.LOCATION_PERMISSION

import javax.inject.Inject

/**
 * The menu of one establishment: its super categories ("Kitchen", "Bar"), and the categories
 * and products of the chosen one. For the menu tab it also picks the establishment, the nearest
 * one when the device location is allowed.
 */
class SuperCategoriesViewModel @Inject constructor(
    appContext: Context,
    private val restaurantRemoteInteractor: RestaurantRemoteInteractor,
    productRepository: ProductRepository,
    productLabelRepository: ProductLabelRepository,
    sharedPreferencesHelper: SharedPreferencesHelper,
    loginSharedPrefHelper: LoginSharedPrefHelper
) : CatalogProductsViewModel(
    appContext, productRepository, productLabelRepository, sharedPreferencesHelper, loginSharedPrefHelper
) {

    /**
     * selectedEstablishment is null when none could be picked by location.
     */
    data class RestaurantsWithSelected(
        val selectedEstablishment: EstablishmentDeliveryObject?,
        val establishments: List<EstablishmentDeliveryObject>?
    )

    /** Filled by the location helper with the device location. */
    val locationResult = MutableLiveData<Location>()

    /**
     * Both of these feed only restaurantsWithSelectedLD.
     */
    private val establishments = MutableLiveData<ArrayList<EstablishmentDeliveryObject>>()
    private val permissionStatus = MutableLiveData<LOCATION_PERMISSION>()

    /**
     * The establishments of the menu tab, once both they and the location permission are known.
     */
    val restaurantsWithSelectedLD = MediatorLiveData<RestaurantsWithSelected>().apply {
        /**
         * Any of the three sources may change first. Nothing is published until both the list and
         * the permission are known; a location is optional.
         */
        addSource(establishments) { selectEstablishment()?.let { value = it } }
        addSource(permissionStatus) { selectEstablishment()?.let { value = it } }
        addSource(locationResult) { location ->
            setDeviceLocation(location)
            // The setDeviceLocation call above also feeds isDeliveryAvailableByLocation in the
            // base class.
            selectEstablishment()?.let { value = it }
        }
    }

    /** The establishment whose menu is shown, with its payment and service types. */
    val establishmentLD = MutableLiveData<EstablishmentDeliveryObject>()
    val superCategories = MutableLiveData<List<SuperCategory>>()
    val catalog = MutableLiveData<List<DataItem>>()
    val loadError = ResponseErrorLiveData()

    /**
     * Survives reloads and is kept as long as the loaded super categories still contain it.
     */
    var selectedSuperCategoryId: Int? = null
        private set

    override val establishment: EstablishmentDeliveryObject?
        get() = establishmentLD.value

    fun setPermissionStatus(status: LOCATION_PERMISSION) {
        permissionStatus.value = status
        // The list is fetched only while none has arrived, so a later status change just selects
        // again from the list already held.
        if (establishments.value == null) loadEstablishments()
    }

    fun loadEstablishments() {
        viewModelScope.launchSafe(::handleError) {
            restaurantRemoteInteractor.loadEstablishments().getResultSafe(
                { establishments.value = it },
                { loadError.value = it }
            )
        }
    }

    /** Opens the menu of the establishment with [establishmentId], e.g. the one of the basket. */
    fun loadEstablishment(establishmentId: Int) {
        loadFull(establishmentId) { loadSuperCategories(it) }
    }

    fun getSuperCategory(establishment: EstablishmentDeliveryObject) {
        // Takes the same path as loadEstablishment: the full record is fetched even though an
        // establishment object is given.
        loadFull(establishment.id) { loadSuperCategories(it) }
    }

    fun onSuperCategorySelected(superCategory: SuperCategory) {
        selectedSuperCategoryId = superCategory.id
        // Makes no request: the rows are rebuilt from the super categories already stored on the
        // establishment. With no establishment loaded, nothing changes.
        establishmentLD.value?.let { catalog.value = catalogItems(it) }
    }

    fun refresh() {
        // Reloads the current establishment; the chosen super category stays selected if it still
        // exists.
        establishmentLD.value?.let { loadEstablishment(it.id) }
    }

    private fun selectEstablishment(): RestaurantsWithSelected? {
        val list = establishments.value ?: return null
        val status = permissionStatus.value ?: return null
        val location = locationResult.value
        // With permission granted and a location, the establishments are sorted nearest first and
        // the first whose delivery area contains the device is chosen. When permission is denied
        // or there is no location yet, the choice is null, but the list is still published.
        val nearest = if (status == LOCATION_PERMISSION.GRANTED && location != null) {
            list.sortedByDistance(location).firstOrNull { it.containsDelivery(location) }
        } else null
        return RestaurantsWithSelected(nearest, list)
    }

    private fun loadFull(establishmentId: Int, onLoaded: (EstablishmentDeliveryObject) -> Unit) {
        // The error path also clears the loading flag, which would otherwise stay on after a
        // failed request.
        viewModelScope.launchSafe({ isLoading().value = false; handleError(it) }) {
            isLoading().value = true
            val response = restaurantRemoteInteractor.getFullEstablishmentById(establishmentId)
            isLoading().value = false
            // establishmentLD is set before the callback, so the base class's establishment is
            // already the new one when the super categories load.
            response.getResultSafe({ establishment ->
                establishmentLD.value = establishment
                onLoaded(establishment)
            }, { loadError.value = it })
        }
    }

    private fun loadSuperCategories(establishment: EstablishmentDeliveryObject) {
        viewModelScope.launchSafe(::handleError) {
            // The rows read the labels when they are bound, so the labels come before the catalog
            getProductLabels()
            // The super categories are stored on the establishment itself, where catalogItems and
            // later selections look them up.
            restaurantRemoteInteractor.getSuperCategories(establishment.id).getResultSafe({ loaded ->
                establishment.superCategories = ArrayList(loaded)
                establishment.superCategoriesIds = ArrayList(loaded.map { it.id })
                // For example, a selected id of 7 with loaded ids 3 and 7 keeps 7; loaded ids 3
                // and 4 pick 3; nothing loaded leaves null, which shows the whole menu.
                if (loaded.none { it.id == selectedSuperCategoryId }) selectedSuperCategoryId = loaded.firstOrNull()?.id
                superCategories.value = loaded
                catalog.value = catalogItems(establishment)
            }, {
                // Without super categories the whole menu is shown.
                superCategories.value = listOf()
                catalog.value = catalogItems(establishment)
            })
            // Runs after the catalog is published and launches its own requests for labels and
            // favourites.
            loadProductMarks()
        }
    }

    /**
     * Headers and products of the chosen super category; without super categories, of the whole
     * menu. Empty categories are left out.
     */
    private fun catalogItems(establishment: EstablishmentDeliveryObject): List<DataItem> {
        // Null when nothing is selected or the selected id is not among the stored super
        // categories; in that case no category is filtered out.
        val categoryIds = establishment.superCategories
            ?.firstOrNull { it.id == selectedSuperCategoryId }?.categoriesIds
        // For example, take super category A with categories 1 and 2 and B with category 3, with B
        // selected: only category 3 remains. If it has products p1 and p2, the rows are Header(3),
        // p1, p2.
        return establishment.categories.orEmpty()
            .filter { category -> categoryIds == null || category.id in categoryIds }
            .filter { it.products.isNotEmpty() }
            .flatMap { category -> listOf(DataItem.Header(category)) + category.products.map { DataItem.ProductItem(it) } }
    }
}
