/*
 * Holds three point amounts read from JSON. Each is nullable, so a missing or null key leaves the
 * field null rather than zero.
 */
package club.dalvevan.gorkiybar.model.network.dtos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Points(
    @SerializedName("accrual")
    @Expose
    val accrual: Double?,

    @SerializedName("spent")
    @Expose
    val spent: Double?,

    @SerializedName("discount")
    @Expose
    val discount: Double?
)
