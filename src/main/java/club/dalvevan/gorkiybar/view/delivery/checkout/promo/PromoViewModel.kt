/*
 * Fetches the promo codes offered for a restaurant and publishes the outcome to observers.
 * showPromoCodes wraps the id in a ShowPromoCodeRequest, raises the loading flag and calls the
 * interactor. The result then goes to showPromoResult on success or to showPromoError on failure,
 * and each branch clears the loading flag before posting.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.promo

import androidx.lifecycle.viewModelScope

import club.dalvevan.gorkiybar.models.promocode.ShowPromoCodeRequest
import club.dalvevan.gorkiybar.models.promocode.ShowPromoCodeResponse
import club.dalvevan.gorkiybar.network.interactors.PromoCodeRemoteInteractor
import club.dalvevan.gorkiybar.usecases.library.base.usecases.SingleLiveEvent
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceError

import javax.inject.Inject

class PromoViewModel @Inject constructor(
    private val promoCodeRemoteInteractor: PromoCodeRemoteInteractor
) : BaseViewModel() {

    /**
     * Observers receive the list from a successful request here, while failures go to
     * showPromoError.
     */
    val showPromoResult = SingleLiveEvent<ArrayList<ShowPromoCodeResponse>>()
    val showPromoError = SingleLiveEvent<DataSourceError>()

    fun showPromoCodes(restaurantId: Int) {
        viewModelScope.launchSafe {
            isLoading().postValue(true)
            promoCodeRemoteInteractor.showPromoCodes(ShowPromoCodeRequest(restaurantId)).getResultSafe({
                isLoading().postValue(false)
                showPromoResult.value = it
            }, {
                isLoading().postValue(false)
                showPromoError.value = it.getContentIfNotHandled()
            })
        }
    }
}
