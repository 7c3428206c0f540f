/*
 * Loads review questions and posts feedback through APIFeedbackService on the IO dispatcher,
 * wrapping each result in a DataSourceResponse. Unlike the interactors that read a saved token,
 * both methods take the token from the caller and format it with tokenPattern.
 */
package club.dalvevan.gorkiybar.network.interactors

import club.dalvevan.gorkiybar.models.FeedbackObjectPost
import club.dalvevan.gorkiybar.models.FeedbackObjectResponse
import club.dalvevan.gorkiybar.network.api_services.APIFeedbackService
import club.dalvevan.gorkiybar.usecases.library.base.util.tokenPattern
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The review questions and the answers to them; callers pass the bare token.
 */
class FeedbackRemoteInteractor @Inject constructor(private val service: APIFeedbackService) {

    suspend fun getReviewQuestions(token: String) = withContext(Dispatchers.IO) {
        DataSourceResponse<ArrayList<FeedbackObjectResponse>>()
            .convertToDataSource(service.getReviewQuestions(token.tokenPattern()))
    }

    /**
     * Returns a DataSourceResponse of Unit, so only success or failure reaches the caller.
     */
    suspend fun postFeedback(token: String, feedback: FeedbackObjectPost) = withContext(Dispatchers.IO) {
        DataSourceResponse<Unit>().convertToDataSource(service.postFeedBack(token.tokenPattern(), feedback))
    }
}
