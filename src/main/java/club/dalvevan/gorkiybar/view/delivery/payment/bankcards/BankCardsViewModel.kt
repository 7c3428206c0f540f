/*
 * Fetches the saved bank cards on each loadBankCards call and publishes them in bankCards. The
 * base class's loading flag is on while the request runs, and errorEvent carries a failed answer.
 */
package club.dalvevan.gorkiybar.view.delivery.payment.bankcards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import club.dalvevan.gorkiybar.models.bankcards.BankCardsResponse
import club.dalvevan.gorkiybar.network.interactors.BankCardsRemoteInteractor
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import javax.inject.Inject

class BankCardsViewModel @Inject constructor(
    private val bankCardsRemoteInteractor: BankCardsRemoteInteractor
) : BaseViewModel() {

    val bankCards = MutableLiveData<List<BankCardsResponse>>()

    fun loadBankCards() {
        viewModelScope.launchSafe {
            isLoading().postValue(true)
            // The loading flag is cleared on both outcomes. The flag is posted while the result is
            // set directly, so the list can arrive before the flag turns off.
            bankCardsRemoteInteractor.getBankCards().getResultSafe({
                isLoading().postValue(false)
                bankCards.value = it
            }, {
                isLoading().postValue(false)
                errorEvent.value = it
            })
        }
    }
}
