/*
 * Gathers country-specific values for the UI. The phone code, number masks and privacy link are
 * read from string resources once, when the singleton is built. Languages and currency symbol are
 * looked up in the injected general config on each read.
 */
package club.dalvevan.gorkiybar.config

import android.content.Context
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Settings of the country the app is built for: its phone numbers, privacy policy, languages and
 * currency. Masks hold one '#' per digit the user types, after the country code.
 */
@Singleton
class CountrySettings @Inject constructor(
    context: Context,
    private val generalConfig: GeneralConfig
) {

    /** Dialling code as shown in front of a number, e.g. "+374". */
    val countryPhoneCode: String = context.getString(R.string.country_phone_code)

    /** Dialling code in front of the old phone screen's own mask. */
    val countryCode: String = context.getString(R.string.country_code)

    /** The part of the number the user types, e.g. "(##) ###-###". */
    val enterNumberMask: String = context.getString(R.string.country_enter_number_mask)

    /** The whole number as the phone field shows it: the code, a space and the typed part. */
    val clearPhoneMask: String = "$countryPhoneCode $enterNumberMask"

    /** How a stored number is shown, e.g. "+374 (91) 000-001". */
    val phoneMask: String = clearPhoneMask

    /**
     * Read once at construction like the other string values, so a later locale change does not
     * refresh it.
     */
    val privacyPolicyUrl: String = context.getString(R.string.privacy_policy_url)

    /** The languages the configuration offers, in its order. */
    val supportedLanguages: List<SupportedLanguage>
        get() = generalConfig.pages.viewsConfig.country?.languages.orEmpty().map { SupportedLanguage(it) }

    val currencySymbol: String
        get() = generalConfig.pages.viewsConfig.country?.currencySymbol.orEmpty()

    data class SupportedLanguage(val code: String)
}
