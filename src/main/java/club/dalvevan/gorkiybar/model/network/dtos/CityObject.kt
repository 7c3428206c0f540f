package club.dalvevan.gorkiybar.model.network.dtos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A city of the profile city list; the id is the value stored in the user's city_id.
 */
data class CityObject(
    @SerializedName("id")
    @Expose
    val id: String,

    @SerializedName("name")
    @Expose
    val name: String
)
