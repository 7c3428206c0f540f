/*
 * Holds the profile and loyalty data that Gson reads into this class, and turns part of it into
 * the UserUi model. The nested NovaPoshtaAddress list can hold one entry per establishment. map
 * picks the entry for the establishment in hand. It copies only the name, surname and phone, plus
 * that entry's city and warehouse, so the loyalty and discount fields stay on this object.
 */
package club.dalvevan.gorkiybar.model.network.dtos

import club.dalvevan.gorkiybar.ui.uimodel.UserUi
import club.dalvevan.gorkiybar.usecases.library.base.util.convertToPhoneNumberWithReplace
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The user's profile and loyalty state. sex is the index in the gender list (1 man, 2 woman),
 * sendNotifications is 1 or 0, and loyaltySystem "none" hides bonuses.
 */
data class UserDataObjectResponse(
    @SerializedName("name")
    @Expose
    val name: String?,

    @SerializedName("surname")
    @Expose
    val surname: String?,

    @SerializedName("email")
    @Expose
    val email: String?,

    @SerializedName("birthday")
    @Expose
    val birthday: Date?,

    @SerializedName("city_id")
    @Expose
    val cityId: String?,

    @SerializedName("sex")
    @Expose
    val sex: Int,

    @SerializedName("phone")
    @Expose
    val phone: String?,

    @SerializedName("image")
    @Expose
    val image: String?,

    @SerializedName("send_notifications")
    @Expose
    val sendNotifications: Int,

    @SerializedName("loyalty_system")
    @Expose
    val loyaltySystem: String?,

    @SerializedName("loyalty_type")
    @Expose
    val loyaltyType: String?,

    @SerializedName("balance")
    @Expose
    val balance: Double,

    @SerializedName("spent")
    @Expose
    val spent: Double?,

    @SerializedName("level")
    @Expose
    val level: UserLevel?,

    @SerializedName("safe_card_number")
    @Expose
    val safeCardNumber: String?,

    @SerializedName("discount")
    @Expose
    val discount: UserDiscount?,

    @SerializedName("order_discount")
    @Expose
    val orderDiscount: UserDiscount?,

    @SerializedName("client_groups")
    @Expose
    val clientGroups: List<ClientGroup>?,

    @SerializedName("nova_poshta")
    @Expose
    val novaPoshta: List<NovaPoshtaAddress>? = null
) {
    /** The Nova Poshta city and warehouse the user sends from, for one establishment. */
    data class NovaPoshtaAddress(
        @SerializedName("restaurant_id") @Expose val establishmentId: Int,
        @SerializedName("city") @Expose val city: UserUi.NovaPoshtaPlace?,
        @SerializedName("warehouse") @Expose val wareHouse: UserUi.NovaPoshtaPlace?
    )

    companion object {
        /**
         * The caller supplies the phone mask and the establishment id. The raw phone is passed on
         * as sent, and a masked copy is built from it with convertToPhoneNumberWithReplace only
         * when the phone is present.
         */
        fun map(user: UserDataObjectResponse, phoneMask: String, establishmentId: Int): UserUi {
            // Only the first entry whose establishmentId matches is used. If there is no list or
            // no match, city and wareHouses both come out null. For example, entries for
            // establishments 3 and 5 with establishmentId 4 give null for both.
            val novaPoshta = user.novaPoshta?.firstOrNull { it.establishmentId == establishmentId }
            return UserUi(
                name = user.name,
                lastName = user.surname,
                phone = user.phone,
                phoneWithMask = user.phone?.convertToPhoneNumberWithReplace(phoneMask),
                city = novaPoshta?.city,
                wareHouses = novaPoshta?.wareHouse
            )
        }
    }
}
