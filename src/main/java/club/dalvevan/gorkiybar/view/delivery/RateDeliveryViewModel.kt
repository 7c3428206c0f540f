/*
 * Turns the yes/no answer into a rating and posts it with the saved login token. Success sets
 * reviewPosted, a server error sets errorEvent, and isLoading is true only while the request runs.
 */
package club.dalvevan.gorkiybar.view.delivery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import club.dalvevan.gorkiybar.model.network.dtos.FeedBackPushObject
import club.dalvevan.gorkiybar.network.interactors.RestaurantRemoteInteractor
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe

import javax.inject.Inject

/**
 * Sends the rating of a delivered order: a positive answer is the top rating, a negative one the
 * lowest, with an optional comment.
 */
class RateDeliveryViewModel @Inject constructor(
    private val restaurantRemoteInteractor: RestaurantRemoteInteractor,
    private val loginSharedPrefHelper: LoginSharedPrefHelper
) : BaseViewModel() {

    /** null until the user picks an answer. */
    val isPositive = MutableLiveData<Boolean?>(null)

    val reviewPosted = MutableLiveData<Boolean>()

    fun onRateClicked(orderId: String, comment: String) {
        val positive = isPositive.value ?: return
        // The failure path also clears the loading flag, so the button is not left disabled.
        viewModelScope.launchSafe({ isLoading().value = false; handleError(it) }) {
            isLoading().value = true
            val response = restaurantRemoteInteractor.postPushFeedback(
                loginSharedPrefHelper.token,
                FeedBackPushObject(orderId.toLong(), if (positive) RATING_POSITIVE else RATING_NEGATIVE, comment.trim())
            )
            isLoading().value = false
            response.getResultSafe({ reviewPosted.value = true }, { errorEvent.value = it })
        }
    }

    private companion object {
        const val RATING_POSITIVE = 5
        const val RATING_NEGATIVE = 1
    }
}
