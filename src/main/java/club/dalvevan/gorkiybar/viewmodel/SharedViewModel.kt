/*
 * Keeps one user object and an unread count in LiveData for the screens that share this view
 * model. saveUser is the only writer of userData and is used both by screens and by
 * reloadUserInfo.
 */
package club.dalvevan.gorkiybar.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import club.dalvevan.gorkiybar.model.network.dtos.UserDataObjectResponse
import club.dalvevan.gorkiybar.model.repository.UserDataRepository
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import javax.inject.Inject

/**
 * State that the activity's screens share: the signed-in user and the unread notification count.
 */
class SharedViewModel @Inject constructor(
    private val userDataRepository: UserDataRepository
) : BaseViewModel() {

    val userData = MutableLiveData<UserDataObjectResponse>()

    val notificationAmount = MutableLiveData<Int>()

    fun saveUser(user: UserDataObjectResponse) {
        userData.value = user
    }

    /**
     * Loads the user again, e.g. after the balance changed; a failed request keeps the user shown.
     */
    fun reloadUserInfo(context: Context?) {
        viewModelScope.launchSafe(::handleError) {
            // The repository result is awaited with receive(); only a success replaces userData,
            // and a failure leaves it unchanged.
            userDataRepository.getOneAsync(viewModelScope).receive().getResultSafe({ saveUser(it) })
        }
    }
}
