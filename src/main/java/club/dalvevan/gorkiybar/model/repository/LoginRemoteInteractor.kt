/*
 * Wraps the login API service for the pre-login, login, guest and logout calls. Every method runs
 * its service call on the IO dispatcher and wraps the result by calling convertToDataSource on a
 * fresh DataSourceResponse whose type parameter names the expected response. Only logout sends a
 * token; the other calls pass their request objects, which may be null, straight to the service.
 */
package club.dalvevan.gorkiybar.model.repository

import club.dalvevan.gorkiybar.model.network.dtos.GuestResponse
import club.dalvevan.gorkiybar.model.network.dtos.LoginObject
import club.dalvevan.gorkiybar.model.network.dtos.LoginResponse
import club.dalvevan.gorkiybar.model.network.dtos.LogoutResponse
import club.dalvevan.gorkiybar.model.network.dtos.PreLoginObject
import club.dalvevan.gorkiybar.model.network.dtos.PreLoginResponse
import club.dalvevan.gorkiybar.model.network.services.APILoginService
import club.dalvevan.gorkiybar.usecases.library.base.util.tokenPattern
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The service is a var, so it can be replaced after injection, and every call reads whichever
 * instance is current.
 */
class LoginRemoteInteractor @Inject constructor(var service: APILoginService) {
    suspend fun postPreLogin(preLoginObject: PreLoginObject?) = withContext(Dispatchers.IO) {
        val result = DataSourceResponse<PreLoginResponse>()
        return@withContext result.convertToDataSource(service.postPreLogin(preLoginObject))
    }

    suspend fun postLogin(loginObject: LoginObject?) = withContext(Dispatchers.IO) {
        val result = DataSourceResponse<LoginResponse>()
        return@withContext result.convertToDataSource(service.postLogin(loginObject))
    }

    suspend fun postGuest() = withContext(Dispatchers.IO) {
        val result = DataSourceResponse<GuestResponse>()
        return@withContext result.convertToDataSource(service.postGuest())
    }

    suspend fun logout(token: String?) = withContext(Dispatchers.IO) {
        val result = DataSourceResponse<LogoutResponse>()
        return@withContext result.convertToDataSource(service.logout(token.tokenPattern()))
    }
}
