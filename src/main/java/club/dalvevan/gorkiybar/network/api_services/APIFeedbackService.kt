/*
 * Retrofit endpoints for app feedback: fetching the review questions and posting a review. Each
 * call sends the raw token as the Authorization header.
 */
package club.dalvevan.gorkiybar.network.api_services

import club.dalvevan.gorkiybar.models.FeedbackObjectPost
import club.dalvevan.gorkiybar.models.FeedbackObjectResponse

import java.util.ArrayList

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface APIFeedbackService {

    /**
     * The leading slash resolves against the base URL's host root, unlike the relative
     * getReviewQuestions path. Unit discards the reply body.
     */
    @POST("/api/v1/app/review")
    suspend fun postFeedBack(
        @Header("Authorization") token: String,
        @Body feedback: FeedbackObjectPost
    ): Response<Unit>

    @GET("api/v1/review/questions")
    suspend fun getReviewQuestions(
        @Header("Authorization") token: String
    ): Response<ArrayList<FeedbackObjectResponse>>

}
