/*
 * Holds the Compose state that the basket screen reads for its recommended products: the product
 * labels and a favourite-id list. The basket itself is not kept here.
 */
package club.dalvevan.gorkiybar.view.delivery.basket

import androidx.compose.runtime.mutableStateOf

import club.dalvevan.gorkiybar.models.ProductLabelObject
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel

import javax.inject.Inject

/**
 * State of the basket screen's recommended products; the basket itself lives in the activity's
 * DeliveryViewModel.
 */
class BasketViewModel @Inject constructor(
    val sharedPreferencesHelper: SharedPreferencesHelper
) : BaseViewModel() {

    /**
     * Starts empty. Whoever fills it replaces the value, and any Compose reader recomposes on each
     * replacement.
     */
    val productLabelsState = mutableStateOf<List<ProductLabelObject>>(listOf())

    /** Recommended products show no favourite marks. */
    val favoriteProducts = mutableStateOf<List<Int>>(listOf())
}
