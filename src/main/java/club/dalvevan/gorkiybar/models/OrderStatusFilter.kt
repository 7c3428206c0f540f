/*
 * Gives each filter both a Gson name and a query string. Both are the lower-cased constant name,
 * e.g. ARCHIVE gives "archive".
 */
package club.dalvevan.gorkiybar.models

import com.google.gson.annotations.SerializedName

/**
 * Which delivery orders a page holds: those still going on, those done, or all.
 */
enum class OrderStatusFilter {
    @SerializedName("active") ACTIVE,
    @SerializedName("archive") ARCHIVE,
    @SerializedName("all") ALL;

    /** The value of the `status` query parameter. */
    val query: String get() = name.lowercase()
}
