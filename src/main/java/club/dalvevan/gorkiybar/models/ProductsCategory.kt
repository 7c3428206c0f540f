/*
 * Describes a product category parsed by Gson from JSON, and is Parcelable so it can be passed
 * between Android components.
 */
package club.dalvevan.gorkiybar.models

import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse
import android.os.Parcelable

import club.dalvevan.gorkiybar.model.network.dtos.Description

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

import java.util.ArrayList

@Parcelize
data class ProductsCategory(
    @Expose
    @SerializedName("id")
    val id: Int,

    @Expose
    @SerializedName("description")
    val description: Description,

    @Expose
    @SerializedName("icon")
    val icon: String,

    @Expose
    @SerializedName("products")
    var products: ArrayList<ProductResponse>
) : Parcelable
