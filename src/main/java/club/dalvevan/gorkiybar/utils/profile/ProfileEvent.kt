/*
 * Closed set of profile actions: only the push toggle carries data and the rest are singletons, so
 * a when over them can be exhaustive.
 */
package club.dalvevan.gorkiybar.utils.profile

sealed class ProfileEvent {

    data class ChangeGettingPushAction(
        val isPushEnabled: Boolean
    ) : ProfileEvent()

    data object ChangeLanguageAction : ProfileEvent()

    data object OpenEstablishmentDetailsAction : ProfileEvent()


    data object LogOutAction : ProfileEvent()

    data object RemoveAccountAction : ProfileEvent()

    data object DownloadPersonalDataAction : ProfileEvent()

    data object OpenQrScannerAction : ProfileEvent()
}
