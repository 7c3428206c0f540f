/*
 * Gson-mapped settings for individual screens, read from Pages.viewsConfig. The login,
 * registration and profile settings are typed non-null, and the rest are nullable. Callers must
 * therefore handle a missing country, delivery, order history, checkout or referral block.
 */
package club.dalvevan.gorkiybar.config.pojos.general

import club.dalvevan.gorkiybar.config.ProfileItemType
import club.dalvevan.gorkiybar.usecases.library.customviews.other.FieldType
import com.google.gson.annotations.SerializedName

data class ViewsConfig(
    @SerializedName("screenConfigLogin") val screenConfigLogin: ScreenConfigLogin,
    @SerializedName("country") val country: Country?,
    @SerializedName("registration") val registration: Registration,
    @SerializedName("profile") val profile: Profile,
    @SerializedName("delivery") val delivery: Delivery?,
    @SerializedName("orderHistory") val orderHistory: OrderHistory?,
    @SerializedName("checkout") val checkout: Checkout?,
    @SerializedName("generalReferralProgramResponse") val generalReferralProgramResponse: GeneralReferralProgramResponse?
)

/**
 * Login screen settings consist only of the logo placement.
 */
data class ScreenConfigLogin(@SerializedName("logoConfig") val logoConfig: LogoConfig)

/**
 * visibility is a View visibility constant; verticalBias places the logo on the login screen.
 */
data class LogoConfig(
    @SerializedName("visibility") val visibility: Int,
    @SerializedName("verticalBias") val verticalBias: Float
)

/**
 * Language list, its default and a currency symbol; each may be null.
 */
data class Country(
    @SerializedName("languages") val languages: List<String>?,
    @SerializedName("defaultLanguage") val defaultLanguage: String?,
    @SerializedName("currencySymbol") val currencySymbol: String?
)

/**
 * Profile item types the registration screen offers for editing; individual entries may be null.
 */
data class Registration(@SerializedName("editable") val editable: ArrayList<ProfileItemType?>)

/**
 * editable lists the item types open to editing; items is the list that Pages.profileHasField
 * searches.
 */
data class Profile(
    @SerializedName("editable") val editable: ArrayList<ProfileItemType?>,
    @SerializedName("items") val items: List<FieldType>
)

/**
 * deliveryTimeRange is the length of a delivery time slot in minutes.
 */
data class Delivery(
    @SerializedName("isNetwork") val isNetwork: Boolean?,
    @SerializedName("isShowDeliveryPrice") val isShowDeliveryPrice: Boolean?,
    @SerializedName("callback") val callback: Boolean?,
    @SerializedName("deliveryTimeRange") val deliveryTimeRange: Int?
)

/**
 * Checkout sections in source order; both the list and its entries may be null.
 */
data class Checkout(@SerializedName("sections") val sections: List<Section?>?)

/**
 * Held as a Double, so fractional amounts parse as given.
 */
data class GeneralReferralProgramResponse(@SerializedName("clientBonus") val clientBonus: Double?)
