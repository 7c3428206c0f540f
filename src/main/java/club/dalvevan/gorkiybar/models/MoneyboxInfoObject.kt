package club.dalvevan.gorkiybar.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A paragraph of the money box explanation.
 */
data class MoneyboxInfoObject(
    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("description")
    @Expose
    val description: String?
)
