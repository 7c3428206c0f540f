/*
 * Holds the app's general configuration as read from JSON by Gson, with each constructor field
 * bound to the key in its SerializedName annotation. The computed members store nothing of their
 * own: the has...Tab flags check which NavTabsType values occur in pages.tabs, and the delivery
 * checks read the optional delivery block of pages.viewsConfig.
 */
package club.dalvevan.gorkiybar.config.pojos.general

import club.dalvevan.gorkiybar.config.NavTabsType
import com.google.gson.annotations.SerializedName

data class GeneralConfig(
    @SerializedName("app_name") val appName: String,
    @SerializedName("package") val packageName: String,
    @SerializedName("version") val version: String,
    @SerializedName("build") val build: Int,
    @SerializedName("backend_api") val backend_api: BackendApi,
    @SerializedName("api_version") val api_version: String,
    @SerializedName("pages") var pages: Pages,
    @SerializedName("order_history") val orderHistory: OrderHistory?,
    @SerializedName("geocoding_is_available") val isGeocodingAvailable: Boolean = true,
    val signature: String?,
    @SerializedName("review_icons") var icons: Icons?
) {

    /**
     * Each flag rescans pages.tabs on every read, so reassigning the mutable pages changes the
     * answer; it is true when at least one tab has the type and false for an empty list.
     */
    val hasNewsTab: Boolean
        get() = pages.tabs.any { it.type == NavTabsType.NEWS }
    val hasEstablishmentsTab: Boolean
        get() = pages.tabs.any { it.type == NavTabsType.ESTABLISHMENTS }
    val hasMenuTab: Boolean
        get() = pages.tabs.any { it.type == NavTabsType.MENU }
    val hasMoreTab: Boolean
        get() = pages.tabs.any { it.type == NavTabsType.MORE }
    val hasDeliveryTab: Boolean
        get() = pages.tabs.any { it.type == NavTabsType.DELIVERY }
    val hasDeliveryLinkTab: Boolean
        get() = pages.tabs.any { it.type == NavTabsType.DELIVERY_LINK }
    val hasGuestTab: Boolean
        get() = pages.tabs.any { it.type == NavTabsType.GUEST_CARD }
    val hasHistoryTab: Boolean
        get() = pages.tabs.any { it.type == NavTabsType.HISTORY }
    val hasMoneyboxTab: Boolean
        get() = pages.tabs.any { it.type == NavTabsType.MONEYBOX }
    val hasMainTab: Boolean
        get() = pages.tabs.any { it.type == NavTabsType.MAIN }
    /**
     * A missing delivery block yields false rather than failing, both here and in
     * isShowDeliveryPrice.
     */
    val deliveryIsNetwork: Boolean
        get() = pages.viewsConfig.delivery?.isNetwork ?: false
    fun isShowDeliveryPrice() : Boolean
            = pages.viewsConfig.delivery?.isShowDeliveryPrice ?: false
}
