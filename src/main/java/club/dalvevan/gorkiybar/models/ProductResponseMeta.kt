/*
 * Holds one page of products parsed by Gson, pairing the product list with its pagination data.
 */
package club.dalvevan.gorkiybar.models

import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse
import club.dalvevan.gorkiybar.model.network.dtos.Pagination

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * The JSON keys "payload" and "meta" differ from the Kotlin property names.
 */
data class ProductResponseMeta(
    @Expose
    @SerializedName("payload")
    val products: ArrayList<ProductResponse>,

    @Expose
    @SerializedName("meta")
    val pagination: Pagination
)
