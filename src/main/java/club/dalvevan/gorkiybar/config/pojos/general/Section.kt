/*
 * Describes one checkout section as read through Gson, and every field may be null when the source
 * omits it.
 */
package club.dalvevan.gorkiybar.config.pojos.general

import com.google.gson.annotations.SerializedName

/**
 * One block of the checkout screen: the item keys it shows (delivery_time, payment_method...),
 * its header and options.
 */
data class Section(
    @SerializedName("items") val items: List<String>?,
    @SerializedName("showHeaders") val showHeaders: Boolean?,
    @SerializedName("translations") val translations: Translations?,
    @SerializedName("allTranslations") val allTranslations: Map<String, Translations>?,
    @SerializedName("options") val options: SectionOptions?
)

/**
 * Holds only a title; used both directly and as the values of allTranslations.
 */
data class Translations(@SerializedName("title") val title: String?)

/**
 * Three optional switches; null means the configuration did not set that switch.
 */
data class SectionOptions(
    @SerializedName("manualBonusEntry") val manualBonusEntry: Boolean?,
    @SerializedName("onTime") val onTime: Boolean?,
    @SerializedName("addressDetails") val addressDetails: Boolean?
)
