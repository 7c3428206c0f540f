/*
 * Retrofit endpoints for the event feed: a paged list and a single event by id. page and pageSize
 * go out as query parameters in decimal form, and the token is sent unchanged as the Authorization
 * header value.
 */
package club.dalvevan.gorkiybar.model.network.services

import club.dalvevan.gorkiybar.model.network.dtos.NewsContentObject
import club.dalvevan.gorkiybar.model.network.dtos.NewsResponseObject

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface APIMainService {

    @GET("api/v1/events/feed")
    suspend fun loadNews(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Header("Authorization") token: String
    ): Response<NewsResponseObject>

    @GET("api/v1/events/{id}")
    suspend fun loadNewsById(
        @Path("id") id: Int, @Header("Authorization") token: String
    ): Response<NewsContentObject>

}
