/*
 * Holds the money box screen state in Compose snapshot state, so the screen recomposes when either
 * of onCreate's requests lands. Savings and information load in parallel. Only the savings request
 * drives isLoadFailed; an information failure goes to handleError and leaves the list empty.
 */
package club.dalvevan.gorkiybar.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.models.MoneyboxInfoObject
import club.dalvevan.gorkiybar.models.MoneyboxSavingsResponse
import club.dalvevan.gorkiybar.network.interactors.MoneyBoxRemoteInteractor
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import javax.inject.Inject

/**
 * The money box: its savings, newest first, and the explanation; the screen redraws on each change.
 */
class MoneyBoxViewModel @Inject constructor(
    private val moneyBoxRemoteInteractor: MoneyBoxRemoteInteractor,
    private val loginSharedPrefHelper: LoginSharedPrefHelper
) : BaseViewModel() {

    /**
     * Null means not loaded yet, which is not the same as an empty list of savings.
     */
    var savings by mutableStateOf<List<MoneyboxSavingsResponse>?>(null)
        private set

    var information by mutableStateOf<List<MoneyboxInfoObject>>(emptyList())
        private set

    var isLoadFailed by mutableStateOf(false)
        private set

    /**
     * Sum of all savings; 0.0 both before loading and when there are none.
     */
    val total: Double
        get() = savings?.sumOf { it.sum } ?: 0.0

    fun onCreate() {
        // Reset so a retry clears an earlier failure before the new request starts.
        isLoadFailed = false
        launchSafe({ isLoadFailed = true }) {
            moneyBoxRemoteInteractor.getSavings(loginSharedPrefHelper.token).getResultSafe(
                { savings = it.sortedByDescending { saving -> saving.createdAt } },
                { isLoadFailed = true }
            )
        }
        launchSafe(::handleError) {
            moneyBoxRemoteInteractor.getInformation(loginSharedPrefHelper.token).getResultSafe({ information = it })
        }
    }
}
