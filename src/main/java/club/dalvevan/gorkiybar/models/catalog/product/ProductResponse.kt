/*
 * Describes a menu product as the server sends it, passed between screens as a Parcel. Computed
 * properties give the title from the description, the image URL, whether to show the image (true
 * by default) and a modifications list that is never null. isActualProductWorkTime checks a
 * product's sale hours against the server time through isActualTime.
 */
package club.dalvevan.gorkiybar.models.catalog.product

import android.os.Parcelable

import club.dalvevan.gorkiybar.delivery.model.AvailableInEstablishments
import club.dalvevan.gorkiybar.model.network.dtos.Description
import club.dalvevan.gorkiybar.models.ModificationCategory
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.isActualTime

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

import java.util.ArrayList

/**
 * Field names come from the SerializedName values and only Expose-marked fields take part when
 * Gson is set to require Expose. recommendedProductsIds defaults to null when the constructor is
 * called without it.
 */
@Parcelize
data class ProductResponse(
    @Expose
    @SerializedName("id")
    val id: Int,

    @Expose
    @SerializedName("description")
    val description: Description,

    @Expose
    @SerializedName("image")
    val image: String?,

    @Expose
    @SerializedName("netto")
    val netto: Int,

    @Expose
    @SerializedName("price")
    val price: Double,

    @Expose
    @SerializedName("unit")
    val unit: String?,

    @Expose
    @SerializedName("category_modifications")
    val modificationsServer: ArrayList<ModificationCategory>?,

    @Expose
    @SerializedName("available_in_restaurants")
    val availableEstablishments: List<AvailableInEstablishments>?,

    @Expose
    @SerializedName("recommended_products_ids")
    val recommendedProductsIds: List<Int>? = null,

    @Expose
    @SerializedName("old_price")
    val oldPrice: Double? = null,

    @Expose
    @SerializedName("labels_ids")
    val labelsIds: List<Int>? = null,

    @Expose
    @SerializedName("is_show_image")
    val isShowImageServer: Boolean? = null,

    @Expose
    @SerializedName("work_time")
    val workTime: ProductWorkTime? = null
) : Parcelable {

    /**
     * This is a body property, so Parcelize does not write it. It is read from description on
     * every access.
     */
    val title: String
        get() = description.title

    val imageUrl: String?
        get() = image

    /** The image, or its placeholder, is shown unless the server turns it off. */
    val isShowImage: Boolean
        get() = isShowImageServer ?: true

    /**
     * Whether [product] can be ordered at [serverTime] ("yyyy-MM-dd HH:mm:ss"); a product without
     * work time can always be ordered.
     */
    fun isActualProductWorkTime(product: ProductResponse, serverTime: String?): Boolean {
        // Checks the product passed in, not this instance. A missing workTime or a missing start
        // returns true before any time is compared.
        val start = product.workTime?.start ?: return true
        // product.workTime can be used without a null check here because the line above has
        // already returned when it was null. A missing end also counts as orderable.
        val end = product.workTime.end ?: return true
        // With no server time the product counts as orderable. Otherwise the result is whatever
        // isActualTime gives for the start, end and serverTime strings.
        return serverTime == null || isActualTime(start, end, serverTime)
    }

    /** The hours, "HH:mm", in which a product is sold. */
    @Parcelize
    data class ProductWorkTime(
        @Expose @SerializedName("start") val start: String?,
        @Expose @SerializedName("end") val end: String?
    ) : Parcelable

    /**
     * Falls back to a new empty list when the server omits category_modifications, so callers
     * never handle null. The list is rebuilt on each read, so adding to it is lost when the field
     * is null.
     */
    val modifications: ArrayList<ModificationCategory>
        get() = modificationsServer ?: arrayListOf()
}
