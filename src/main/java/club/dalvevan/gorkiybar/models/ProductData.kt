package club.dalvevan.gorkiybar.models

import android.os.Parcelable

import club.dalvevan.gorkiybar.delivery.model.AvailableInEstablishments
import club.dalvevan.gorkiybar.model.network.dtos.Description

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
data class ProductData(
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
    val recommendedProductsIds: List<Int>? = null
) : Parcelable {

    /**
     * Falls back to a new empty list when the server omits category_modifications, so callers
     * never handle null. The list is rebuilt on each read, so adding to it is lost when the field
     * is null.
     */
    val modifications: ArrayList<ModificationCategory>
        get() = modificationsServer ?: arrayListOf()
}
