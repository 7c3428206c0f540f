/*
 * Loads the review questions once and collects star ratings and a comment from the screen.
 * Everything is posted as one FeedbackObjectPost. Each rating or comment change recomputes
 * sendButtonEnabled. onSendClicked drops zero ratings and an empty comment before sending.
 * Failures from the request and from launchSafe both end in a fail event carrying a
 * DataSourceError.
 */
package club.dalvevan.gorkiybar.viewmodel

import androidx.lifecycle.MutableLiveData
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.models.FeedbackObjectPost
import club.dalvevan.gorkiybar.models.FeedbackObjectResponse
import club.dalvevan.gorkiybar.network.interactors.FeedbackRemoteInteractor
import club.dalvevan.gorkiybar.usecases.library.base.usecases.Event
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceError
import club.dalvevan.gorkiybar.usecases.library.repository.repository.ResponseErrorLiveData
import javax.inject.Inject

/**
 * A visit review: stars for each review question and a comment, sent once at least one of them is
 * filled in.
 */
class FeedbackViewModel @Inject constructor(
    private val feedbackRemoteInteractor: FeedbackRemoteInteractor,
    private val loginSharedPrefHelper: LoginSharedPrefHelper
) : BaseViewModel() {

    val questionsLoadedEvent = MutableLiveData<List<FeedbackObjectResponse>>()
    val questionsLoadFailEvent = ResponseErrorLiveData()
    val feedbackPostedEvent = MutableLiveData<Event<Unit>>()
    val feedbackPostFailEvent = ResponseErrorLiveData()
    /**
     * Starts false and becomes true once any rating is above zero or the comment has non-space
     * text.
     */
    val sendButtonEnabled = MutableLiveData(false)

    /** Stars by question id. */
    val ratings = hashMapOf<String, Int>()

    var comment = ""
        private set

    private var restaurantId: Int? = null

    fun onCreate(restaurantId: String?) {
        // A missing or non-numeric id becomes null and is sent that way.
        this.restaurantId = restaurantId?.toIntOrNull()
        // Questions already loaded are not fetched again, but the restaurant id is still
        // refreshed.
        if (questionsLoadedEvent.value != null) return
        launchSafe({ questionsLoadFailEvent.value = Event(DataSourceError(-1, false, it)) }) {
            feedbackRemoteInteractor.getReviewQuestions(loginSharedPrefHelper.token).getResultSafe(
                { questionsLoadedEvent.value = it },
                { questionsLoadFailEvent.value = it }
            )
        }
    }

    fun onRatingChanged(id: String, rating: Int) {
        ratings[id] = rating
        updateSendButton()
    }

    fun onReviewChanged(review: String) {
        comment = review
        updateSendButton()
    }

    fun onSendClicked() {
        // Every outcome below clears loading: success, a failed response and a thrown exception.
        isLoading().value = true
        // Example: ratings {q1=5, q2=0} and comment "  " send {q1=5} and a null comment.
        val feedback = FeedbackObjectPost(restaurantId, ratings.filterValues { it > 0 }, comment.trim().ifEmpty { null })
        launchSafe({
            isLoading().value = false
            feedbackPostFailEvent.value = Event(DataSourceError(-1, false, it))
        }) {
            feedbackRemoteInteractor.postFeedback(loginSharedPrefHelper.token, feedback).getResultSafe({
                isLoading().value = false
                feedbackPostedEvent.value = Event(Unit)
            }, {
                isLoading().value = false
                feedbackPostFailEvent.value = it
            })
        }
    }

    private fun updateSendButton() {
        sendButtonEnabled.value = ratings.values.any { it > 0 } || comment.isNotBlank()
    }
}
