/*
 * Reads the saved login state to decide whether a card can be shown, reports each showing to the
 * server, and reduces a card number to its digits, e.g. "1234 5678-90" becomes "1234567890". The
 * token is read from login prefs at each call, so a sign-out is seen at once.
 */
package club.dalvevan.gorkiybar.viewmodel

import club.dalvevan.gorkiybar.model.repository.UserDataRemoteInteractor
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import javax.inject.Inject

/**
 * The offline screen, which still shows the guest card to pay with.
 */
class NoInternetViewModel @Inject constructor(
    private val userDataRemoteInteractor: UserDataRemoteInteractor,
    private val loginSharedPrefHelper: LoginSharedPrefHelper
) : BaseViewModel() {

    /** No card to show: a guest, or no one has signed in (no token is saved). */
    val isGuest: Boolean
        get() = loginSharedPrefHelper.isGuest || loginSharedPrefHelper.token.isEmpty()

    /**
     * Tells the server the card was shown; offline this fails quietly and the next showing online
     * tells it again.
     */
    fun bonusCardShowed() {
        // The request uses the token saved at the moment of the call; any error goes to
        // handleError and nothing is retried here.
        launchSafe(::handleError) { userDataRemoteInteractor.postBonusCardShowed(loginSharedPrefHelper.token) }
    }

    /**
     * The digits of the card number, without the spaces or dashes it may be stored with.
     */
    fun extractCardNumber(cardNumber: String) = cardNumber.filter { it.isDigit() }
}
