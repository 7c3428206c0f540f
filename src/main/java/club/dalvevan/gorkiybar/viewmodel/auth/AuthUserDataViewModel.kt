/*
 * Backs the profile form shown after a new user's first login: loadCities fetches the city list
 * for the picker and saveUserData sends the entered profile. Both run in viewModelScope, raise the
 * shared loading flag first and lower it on either outcome, then publish the result or hand the
 * failure to errorEvent.
 */
package club.dalvevan.gorkiybar.viewmodel.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import club.dalvevan.gorkiybar.model.network.dtos.CityObject
import club.dalvevan.gorkiybar.model.network.dtos.UserDataObject
import club.dalvevan.gorkiybar.model.network.dtos.UserDataObjectResponse
import club.dalvevan.gorkiybar.model.repository.GeneralRemoteInteractor
import club.dalvevan.gorkiybar.model.repository.UserDataRemoteInteractor
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.usecases.library.base.usecases.SingleLiveEvent
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import javax.inject.Inject

/**
 * The registration form after a new user's first login: the cities to choose from, and saving the
 * entered profile with an optional referral code.
 */
class AuthUserDataViewModel @Inject constructor(
    private val generalRemoteInteractor: GeneralRemoteInteractor,
    private val userDataRemoteInteractor: UserDataRemoteInteractor,
    private val loginSharedPrefHelper: LoginSharedPrefHelper
) : BaseViewModel() {

    val citiesLoaded = MutableLiveData<ArrayList<CityObject>>()
    val userDataSaved = SingleLiveEvent<UserDataObjectResponse>()

    fun loadCities() {
        // launchSafe is given handleError for failures thrown inside the block, while failures the
        // call returns go to getResultSafe's second lambda.
        viewModelScope.launchSafe(::handleError) {
            isLoading().postValue(true)
            generalRemoteInteractor.getCities().getResultSafe({
                isLoading().postValue(false)
                citiesLoaded.value = it
            }, {
                isLoading().postValue(false)
                errorEvent.value = it
            })
        }
    }

    fun saveUserData(userData: UserDataObject) {
        viewModelScope.launchSafe(::handleError) {
            isLoading().postValue(true)
            // The token is read from LoginSharedPrefHelper when the coroutine runs, so the sign-in
            // flow must already have saved it; the form object is sent as given, with no checks
            // here.
            userDataRemoteInteractor.putUserData(userData, loginSharedPrefHelper.token).getResultSafe({
                isLoading().postValue(false)
                userDataSaved.value = it
            }, {
                isLoading().postValue(false)
                errorEvent.value = it
            })
        }
    }
}
