package club.dalvevan.gorkiybar.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of a new delivery order. products are the ids of the basket items ordered; time is
 * "yyyy-MM-dd HH:mm:ss" for an order on time, null for as soon as possible.
 */
data class OrderObject(
    @SerializedName("establishment_id")
    @Expose
    val establishmentId: Int,

    @SerializedName("service_type")
    @Expose
    val serviceType: DeliveryType,

    @SerializedName("delivery_zone_id")
    @Expose
    val deliveryZoneId: Int?,

    @SerializedName("is_callback")
    @Expose
    val isCallback: Boolean,

    @SerializedName("payment_type_id")
    @Expose
    val paymentTypeId: Int,

    @SerializedName("comment")
    @Expose
    val comment: String,

    @SerializedName("change")
    @Expose
    val change: Int,

    @SerializedName("time")
    @Expose
    val time: String?,

    @SerializedName("products")
    @Expose
    val products: List<Int>,

    @SerializedName("street")
    @Expose
    val street: String?,

    @SerializedName("home")
    @Expose
    val home: String?,

    @SerializedName("entrance")
    @Expose
    val entrance: String,

    @SerializedName("floor")
    @Expose
    val floor: String,

    @SerializedName("apartment")
    @Expose
    val apartment: String,

    @SerializedName("ppl_amount")
    @Expose
    val pplAmount: Int,

    @SerializedName("coords")
    @Expose
    val coords: String,

    @SerializedName("sum_basket")
    @Expose
    val sumBasket: Double,

    @SerializedName("amount_bonus")
    @Expose
    val amountBonus: Double,

    @SerializedName("sum_delivery")
    @Expose
    val sumDelivery: Double,

    @SerializedName("cutlery")
    @Expose
    val cutlery: List<OrderCutlery>,

    @SerializedName("order_source")
    @Expose
    val orderSource: String,

    @SerializedName("base_url")
    @Expose
    val baseUrl: String,

    @SerializedName("postal_code")
    @Expose
    val postalCode: String,

    @SerializedName("promo_code_id")
    @Expose
    val promoCodeId: Long?,

    @SerializedName("service_type_info")
    @Expose
    val serviceTypeInfo: ServiceTypeInfo?,

    @SerializedName("delivery_zone_group_id")
    @Expose
    val deliveryZoneGroupId: Int?,

    @SerializedName("saved_card_id")
    @Expose
    val savedCardId: Long?
)
