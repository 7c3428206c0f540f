package club.dalvevan.gorkiybar.models.catalog.supercategory

import android.os.Parcelable
import club.dalvevan.gorkiybar.model.network.dtos.Description
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A group of menu categories ("Kitchen", "Bar") that the catalog opens with.
 */
@Parcelize
data class SuperCategory(
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("description") val description: Description,
    @Expose @SerializedName("categories_ids") val categoriesIds: List<Int>?
) : Parcelable
