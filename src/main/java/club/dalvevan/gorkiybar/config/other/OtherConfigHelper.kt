/*
 * Turns the profile section of a raw JSON configuration into row data. Configured row types come
 * first, fixed ones follow, and repeats drop out. Each type then maps to a title string, an icon
 * and its handlers. Handlers that emit events depend on the action stored through
 * getProfileEventAction.
 */
package club.dalvevan.gorkiybar.config.other

import android.content.Context
import androidx.navigation.findNavController
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.navigation.loadJSONFromRawResource
import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import club.dalvevan.gorkiybar.usecases.library.customviews.other.FieldType
import club.dalvevan.gorkiybar.usecases.library.customviews.other.view.OtherItemData
import club.dalvevan.gorkiybar.utils.profile.ProfileEvent
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Builds the profile's rows from the configuration file. Rows that open another screen navigate
 * from the profile; the others send a [ProfileEvent] to the action the profile screen sets.
 */
@Singleton
class OtherConfigHelper @Inject constructor(private val context: Context) {

    private var profileEventAction: ((ProfileEvent) -> Unit)? = null

    fun getProfileEventAction(action: (ProfileEvent) -> Unit) {
        // Replaces any earlier action; only the latest one receives events.
        profileEventAction = action
    }

    /**
     * The configured rows in their order, then language (when there is a choice), personal data,
     * account removal and log out.
     */
    fun createConfigFromFile(resId: Int): ArrayList<OtherItemData> {
        // Parses the whole file with a new Gson on every call; nothing is cached.
        val config = Gson().fromJson(loadJSONFromRawResource(context, resId), GeneralConfig::class.java)
        val configured = config.pages.viewsConfig.profile.items.filterNotNull()
        // A missing country or language list counts as 0; e.g. two languages give a language row,
        // one gives none.
        val hasLanguageChoice = (config.pages.viewsConfig.country?.languages?.size ?: 0) > 1
        val fixed = listOfNotNull(
            FieldType.LANGUAGE.takeIf { hasLanguageChoice },
            FieldType.PERSONAL_DATA,
            FieldType.REMOVE_ACCOUNT,
            FieldType.LOGOUT
        )
        // distinct keeps the first occurrence: config [NEWS, LOGOUT] with a language choice gives
        // NEWS, LOGOUT, LANGUAGE, PERSONAL_DATA, REMOVE_ACCOUNT.
        return (configured + fixed).distinct().mapTo(ArrayList()) { createItem(it) }
    }

    /**
     * The when has no else branch, so every FieldType value needs its own case here.
     */
    private fun createItem(type: FieldType): OtherItemData = when (type) {
        // Navigation uses the controller found from the clicked view, so the row must sit inside a
        // navigation host.
        FieldType.NEWS -> OtherItemData(type, context.getString(R.string.news), R.drawable.ic_nav_news, onClick = {
            it.findNavController().navigate(R.id.action_profileFragment_to_newsFragment)
        })
        FieldType.PRIVATE_NOTIFICATIONS -> OtherItemData(type, context.getString(R.string.other_notifications), R.drawable.ic_nav_more, onClick = {
            it.findNavController().navigate(R.id.action_profileFragment_to_privateNotificationsFragment)
        })
        // The switch handler's value is passed straight into the event.
        FieldType.PUSH_NOTIFICATIONS -> OtherItemData(type, context.getString(R.string.other_push_notifications), R.drawable.ic_nav_more, onSwitchChanged = {
            send(ProfileEvent.ChangeGettingPushAction(it))
        })
        FieldType.ABOUT_ESTABLISHMENT -> OtherItemData(type, context.getString(R.string.other_about_establishment), R.drawable.ic_nav_establishments, onClick = {
            send(ProfileEvent.OpenEstablishmentDetailsAction)
        })
        // Built with no click or switch handler here.
        FieldType.REFERRAL_PROGRAM -> OtherItemData(type, context.getString(R.string.other_referral_program), R.drawable.ic_nav_moneybox)
        FieldType.QR_SCANNER -> OtherItemData(type, context.getString(R.string.other_qr_scanner), R.drawable.ic_nav_qr_no_circle, onClick = {
            send(ProfileEvent.OpenQrScannerAction)
        })
        FieldType.LANGUAGE -> OtherItemData(type, context.getString(R.string.choose_language), R.drawable.ic_nav_main, onClick = {
            send(ProfileEvent.ChangeLanguageAction)
        })
        FieldType.PERSONAL_DATA -> OtherItemData(type, context.getString(R.string.other_personal_data), R.drawable.ic_info, onClick = {
            send(ProfileEvent.DownloadPersonalDataAction)
        })
        FieldType.REMOVE_ACCOUNT -> OtherItemData(type, context.getString(R.string.remove_account), R.drawable.ic_toolbar_close, onClick = {
            send(ProfileEvent.RemoveAccountAction)
        })
        FieldType.LOGOUT -> OtherItemData(type, context.getString(R.string.logout), R.drawable.ic_toolbar_back, onClick = {
            send(ProfileEvent.LogOutAction)
        })
    }

    private fun send(event: ProfileEvent) {
        // Events sent before an action is stored are dropped without error.
        profileEventAction?.invoke(event)
    }
}
