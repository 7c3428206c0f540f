/*
 * Wraps the remote user-data service calls for profile data, establishments, balance, notification
 * settings, profile image and account removal. Every call except postBonusCardShowed runs on
 * Dispatchers.IO and passes the service result through DataSourceResponse.convertToDataSource, so
 * callers get one wrapper type. Each token goes through tokenPattern before it reaches the
 * service. getOneAsync and getEstablishments read the token from LoginSharedPrefHelper, while the
 * other methods take it from the caller.
 */
package club.dalvevan.gorkiybar.model.repository

import club.dalvevan.gorkiybar.model.network.dtos.BalanceDataResponse
import club.dalvevan.gorkiybar.model.network.dtos.ChangePushNotication
import club.dalvevan.gorkiybar.model.network.dtos.UserDataObject
import club.dalvevan.gorkiybar.model.network.dtos.UserDataObjectResponse
import club.dalvevan.gorkiybar.model.network.services.APIUserDataService
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.usecases.library.base.util.tokenPattern
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceResponse
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import club.dalvevan.gorkiybar.models.profile.PersonalDataRequest

class UserDataRemoteInteractor @Inject constructor(
    var service: APIUserDataService,
    private val loginSharedPrefHelper: LoginSharedPrefHelper
) {

    /**
     * Loads the user with the saved token; the channel gives the one result.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getOneAsync(scope: CoroutineScope): ReceiveChannel<DataSourceResponse<UserDataObjectResponse>> =
        scope.produce(Dispatchers.IO) {
            // The producer sends a single element and then its block ends, which closes the
            // channel. A receiver therefore gets exactly one response, and the saved token is read
            // only when the coroutine actually runs in the given scope.
            send(
                DataSourceResponse<UserDataObjectResponse>()
                    .convertToDataSource(service.getUserData(loginSharedPrefHelper.token.tokenPattern()))
            )
        }

    /**
     * The establishments of the city, or all of them for a null city.
     */
    suspend fun getEstablishments(cityId: String?): DataSourceResponse<ArrayList<EstablishmentDeliveryObject>> =
        withContext(Dispatchers.IO) {
            // The token is read once and used for whichever of the two endpoints is chosen. A null
            // cityId selects the unfiltered endpoint, and any non-null id, even an empty one, goes
            // to the by-city call.
            val token = loginSharedPrefHelper.token.tokenPattern()
            DataSourceResponse<ArrayList<EstablishmentDeliveryObject>>().convertToDataSource(
                if (cityId == null) service.getEstablishments(token) else service.getEstablishmentsByCity(token, cityId)
            )
        }

    /**
     * The caller supplies the raw token and tokenPattern is applied here, the same way as in the
     * other token-taking methods.
     */
    suspend fun putUserData(
        userDataObject: UserDataObject,
        token: String
    ): DataSourceResponse<UserDataObjectResponse> = withContext(Dispatchers.IO) {
        val data = DataSourceResponse<UserDataObjectResponse>()
        data.convertToDataSource(service.putUserData(userDataObject, token.tokenPattern()))
    }

    /**
     * Sends the notification setting change and returns the updated user response in the common
     * wrapper.
     */
    suspend fun putSendNotificaitons(
        chagePushNotication: ChangePushNotication,
        token: String
    ): DataSourceResponse<UserDataObjectResponse> = withContext(Dispatchers.IO) {
        val data = DataSourceResponse<UserDataObjectResponse>()
        data.convertToDataSource(
            service.putSendNotifications(
                chagePushNotication,
                token.tokenPattern()
            )
        )
    }

    suspend fun getUserBalance(token: String): DataSourceResponse<List<BalanceDataResponse>> =
        withContext(Dispatchers.IO) {
            val data = DataSourceResponse<List<BalanceDataResponse>>()
            data.convertToDataSource(service.getUserBalance(token.tokenPattern()))
        }

    /**
     * Unlike its neighbours, this call stays on the caller's dispatcher and returns nothing. A
     * failure thrown by the service call reaches the caller directly instead of going through
     * DataSourceResponse.
     */
    suspend fun postBonusCardShowed(token: String) {
        service.bonusCardShowed(token.tokenPattern())
    }

    suspend fun postUserImage(
        image: File,
        token: String
    ): DataSourceResponse<UserDataObjectResponse> =
        withContext(Dispatchers.IO) {
            val data = DataSourceResponse<UserDataObjectResponse>()
            // The file is sent as the body with the multipart/form-data media type.
            val requestFile: RequestBody = image.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            // The form field is named "image" and keeps the file's own name, so a file avatar.jpg
            // is uploaded as filename avatar.jpg.
            val multipartBody = MultipartBody.Part.createFormData("image", image.name, requestFile)

            data.convertToDataSource(service.putUserImage(token.tokenPattern(),multipartBody))
        }

    suspend fun deleteUserImage(
        token: String
    ): DataSourceResponse<UserDataObjectResponse> =
        withContext(Dispatchers.IO){
            val data = DataSourceResponse<UserDataObjectResponse>()
            data.convertToDataSource(service.deleteUserImage(token.tokenPattern()))
        }

    /**
     * Unit is used as the type argument because only the wrapped success or failure is used, not a
     * response body.
     */
    suspend fun deleteAccount(token: String): DataSourceResponse<Unit> = withContext(Dispatchers.IO) {
        DataSourceResponse<Unit>().convertToDataSource(service.deleteAccount(token.tokenPattern()))
    }

    suspend fun sendPersonalData(token: String, email: String): DataSourceResponse<Unit> =
        withContext(Dispatchers.IO) {
            // The email is wrapped in a PersonalDataRequest body and sent together with the
            // formatted token.
            DataSourceResponse<Unit>().convertToDataSource(service.sendPersonalData(token.tokenPattern(), PersonalDataRequest(email)))
        }

}
