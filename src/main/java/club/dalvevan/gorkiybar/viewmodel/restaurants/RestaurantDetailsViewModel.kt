/*
 * Holds the establishment shown on the details screen and the feedback dialog's state.
 * listenEstablishmentChanges shows each published establishment at once, then swaps in the full
 * object fetched by id. detailsItems turns an establishment into the rows the screen lists. The
 * dialog keeps a star rating and a comment in StateFlows; onFeedbackSendClicked fetches the
 * question list, rates every question with that star, posts the result, and reports through
 * feedbackPostedEvent or feedbackPostFailed.
 */
package club.dalvevan.gorkiybar.viewmodel.restaurants

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import club.dalvevan.gorkiybar.model.network.dtos.FeedBackObject
import club.dalvevan.gorkiybar.models.FeedbackObjectResponse
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.network.api_services.APIFeedbackService
import club.dalvevan.gorkiybar.network.interactors.RestaurantRemoteInteractor
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper
import club.dalvevan.gorkiybar.ui.uimodel.establishment.EstablishmentDetailsItem
import club.dalvevan.gorkiybar.usecases.RxEvent
import club.dalvevan.gorkiybar.usecases.library.base.usecases.RxBusBehaviour
import club.dalvevan.gorkiybar.usecases.library.base.usecases.SingleLiveEvent
import club.dalvevan.gorkiybar.usecases.library.base.util.tokenPattern
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceResponse
import club.dalvevan.gorkiybar.usecases.library.repository.repository.ResponseErrorLiveData
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * The establishment the details screen shows (the last one published with EventUpdateEstablishment,
 * then reloaded in full) and the state of its feedback dialog.
 */
class RestaurantDetailsViewModel @Inject constructor(
    private val restaurantRemoteInteractor: RestaurantRemoteInteractor,
    private val feedbackService: APIFeedbackService,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
) : BaseViewModel() {

    val establishment = MutableStateFlow<EstablishmentDeliveryObject?>(null)

    val isGuest: Boolean
        get() = sharedPreferencesHelper.loginPrefs.isGuest

    var feedbackDialogVisible by mutableStateOf(false)
        private set
    /**
     * Set for the whole send and cleared on every exit path, which keeps feedbackSendButtonEnabled
     * false in the meantime.
     */
    private var isFeedbackSending by mutableStateOf(false)
    val feedbackRating = MutableStateFlow(0)
    val feedbackComment = MutableStateFlow("")
    val feedbackPostedEvent = SingleLiveEvent<Unit>()
    val feedbackPostFailed = ResponseErrorLiveData()

    /** A star is required; a comment is optional. */
    val feedbackSendButtonEnabled: Boolean
        get() = feedbackRating.value > 0 && !isFeedbackSending

    private var establishmentListener: Disposable? = null

    fun listenEstablishmentChanges() {
        // Disposing the previous subscription first means repeated calls keep a single listener,
        // so each event is loaded once.
        establishmentListener?.dispose()
        establishmentListener = RxBusBehaviour.listen(RxEvent.EventUpdateEstablishment::class.java)
            .subscribe { event ->
                val selected = event.establishment ?: return@subscribe
                // When the id is unchanged, the object already shown (possibly the full one) is
                // kept rather than replaced by the list copy; the reload below runs either way.
                if (establishment.value?.id != selected.id) establishment.value = selected
                loadFullEstablishment(selected)
            }
            .also { addDisposable(it) }
    }

    /** The list request leaves out the gallery and schedules; the single one has them. */
    private fun loadFullEstablishment(selected: EstablishmentDeliveryObject) {
        launchSafe(::handleError) {
            restaurantRemoteInteractor.getFullEstablishmentById(selected.id).getResultSafe({ full ->
                // The list computed the distance; the full object comes without it.
                full.distance = selected.distance
                // The id check drops a late answer. If A's reload is still running when B is
                // published, A's full object arrives while B is shown and is ignored. Only a
                // success branch is given, so a failed reload leaves the list object in place.
                if (establishment.value?.id == full.id) establishment.value = full
            })
        }
    }

    /**
     * Rows come in a fixed order, each added only when its data exists, and RateItem always
     * appears. For example, an establishment with only a menu PDF and an Instagram link gives
     * Menu, Rate, Instagram.
     */
    fun detailsItems(details: EstablishmentDeliveryObject): List<EstablishmentDetailsItem> = buildList {
        if (!details.menuPdfUrl.isNullOrEmpty() || details.menuIsDelivery) add(EstablishmentDetailsItem.MenuItem)
        if (details.isBookingAvailable == 1) add(EstablishmentDetailsItem.BookingItem)
        add(EstablishmentDetailsItem.RateItem)
        if (!details.telephones.isNullOrEmpty()) add(EstablishmentDetailsItem.CallItem)
        if (!details.site.isNullOrEmpty()) add(EstablishmentDetailsItem.SiteItem)
        if (details.instagram.isNotEmpty()) add(EstablishmentDetailsItem.InstagramItem)
        if (details.facebook.isNotEmpty()) add(EstablishmentDetailsItem.FacebookItem)
        if (details.tiktok.isNotEmpty()) add(EstablishmentDetailsItem.TikTokItem)
    }

    fun showFeedbackDialog() {
        feedbackDialogVisible = true
    }

    fun hideFeedbackDialog() {
        feedbackDialogVisible = false
    }

    fun setFeedbackRating(star: Int) {
        feedbackRating.value = star
    }

    fun setFeedbackComment(value: String) {
        feedbackComment.value = value
    }

    fun clearFeedbackData() {
        feedbackRating.value = 0
        feedbackComment.value = ""
    }

    /**
     * The review API rates each review question; the establishment's single star rating is given
     * to all of them.
     */
    fun onFeedbackSendClicked() {
        // With no establishment loaded, the click does nothing and the sending flag stays unset.
        val restaurantId = establishment.value?.id ?: return
        val token = sharedPreferencesHelper.loginPrefs.token.tokenPattern()
        isFeedbackSending = true
        launchSafe({
            isFeedbackSending = false
            handleError(it)
        }) {
            // The question list is fetched on the IO dispatcher and wrapped by DataSourceResponse,
            // so it can be read like the interactor's results.
            val questions = withContext(Dispatchers.IO) {
                DataSourceResponse<ArrayList<FeedbackObjectResponse>>()
                    .convertToDataSource(feedbackService.getReviewQuestions(token))
            }
            // The flag carries a failure out of the lambda so the block can stop before posting.
            var questionsFailed = false
            questions.getResultSafe({}, {
                questionsFailed = true
                isFeedbackSending = false
                feedbackPostFailed.value = it
            })
            if (questionsFailed) return@launchSafe
            // Every question id gets the same star. With questions 3 and 5 and a rating of 4, the
            // map is {3=4, 5=4}; no questions give an empty map.
            val ratings = questions.result.orEmpty().associate { it.id to feedbackRating.value }
            // A comment made only of spaces is sent as null.
            val comment = feedbackComment.value.trim().ifEmpty { null }
            val response = restaurantRemoteInteractor.postFeedback(
                sharedPreferencesHelper.loginPrefs.token,
                FeedBackObject(restaurantId, ratings, comment)
            )
            // Cleared before the answer is examined, so the button comes back on success and
            // failure alike; the rating and comment are not reset here.
            isFeedbackSending = false
            response.getResultSafe({
                hideFeedbackDialog()
                feedbackPostedEvent.value = Unit
            }, { feedbackPostFailed.value = it })
        }
    }
}
