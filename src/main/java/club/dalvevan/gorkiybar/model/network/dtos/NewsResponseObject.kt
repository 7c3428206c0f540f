/*
 * Wraps one page of news: the payload list of entries and the meta pagination object, as parsed by
 * Gson.
 */
package club.dalvevan.gorkiybar.model.network.dtos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NewsResponseObject(
        @Expose
        @SerializedName("payload")
        val newsContentObject: ArrayList<NewsContentObject>,

        @Expose
        @SerializedName("meta")
        val pagination: Pagination
)
