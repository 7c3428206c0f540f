/*
 * Drives the bonus card screen. It keeps the loyalty rules that another part of the app publishes
 * on the Rx bus, reports each showing of the card to the server, and decides whether the in-app
 * prompt may open. onCreate must run before the rules can arrive, and its subscription is held
 * with addDisposable.
 */
package club.dalvevan.gorkiybar.viewmodel.bonus_card

import android.app.Activity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import club.dalvevan.gorkiybar.model.repository.UserDataRemoteInteractor
import club.dalvevan.gorkiybar.model.network.dtos.Description
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper
import club.dalvevan.gorkiybar.usecases.RxEvent
import club.dalvevan.gorkiybar.usecases.library.base.usecases.RxBusBehaviour
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import club.dalvevan.gorkiybar.utils.loyalty.LoyaltyHelper
import javax.inject.Inject
import timber.log.Timber

class BonusCardViewModel @Inject constructor(
    private val userDataRemoteInteractor: UserDataRemoteInteractor,
    val sharedPreferencesHelper: SharedPreferencesHelper,
    private val loyaltyHelper: LoyaltyHelper
) : BaseViewModel() {

    /**
     * The loyalty rules, null until the activity has loaded them; read by the card screen, so a
     * change redraws it.
     */
    var information by mutableStateOf<Description?>(null)
        private set

    private var isInAppReviewShown = false

    fun onCreate() {
        addDisposable(RxBusBehaviour.listen(RxEvent.InformationLoaded::class.java).subscribe {
            // Only the first entry of the published list is kept; an empty list sets information
            // back to null.
            information = it.information.firstOrNull()
        })
    }

    /**
     * Tells the server the card was shown to the cashier, so it fetches the latest transactions.
     */
    fun bonusCardShowed() {
        // The token is read now, before the launch, and nothing here looks at the request's
        // result.
        val token = sharedPreferencesHelper.loginPrefs.token
        launchSafe(::handleError) { userDataRemoteInteractor.postBonusCardShowed(token) }
    }

    /**
     * The store's in-app review is an outside service: this build only logs when the prompt would
     * open, once per screen and only for a user whose loyalty is enough for it.
     */
    fun showInAppReview(activity: Activity) {
        // The flag lives in this view model, so the prompt is logged at most once for its
        // lifetime. It is set only after the loyalty check passes, so a later call can still
        // succeed once loyalty is enough.
        if (isInAppReviewShown || !loyaltyHelper.isEnoughForInAppReview()) return
        isInAppReviewShown = true
        Timber.i("In-app review prompt for %s", activity.localClassName)
    }
}
