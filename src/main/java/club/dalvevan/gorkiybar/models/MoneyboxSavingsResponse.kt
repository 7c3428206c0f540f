package club.dalvevan.gorkiybar.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One saving put into the money box.
 */
data class MoneyboxSavingsResponse(
    @SerializedName("id")
    @Expose
    val id: Int,

    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("sum")
    @Expose
    val sum: Double,

    @SerializedName("created_at")
    @Expose
    val createdAt: Date?
)
