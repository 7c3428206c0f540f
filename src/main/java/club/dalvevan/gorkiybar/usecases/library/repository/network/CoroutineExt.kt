/*
 * Two coroutine helpers for network code: launchSafe starts work whose failures go to a callback,
 * and callOnIo runs a Retrofit call on the IO dispatcher and wraps its response.
 */
package club.dalvevan.gorkiybar.usecases.library.repository.network

import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Launches block and hands any exception it throws (cancellation aside) to errorBlock instead of
 * crashing the scope.
 */
fun CoroutineScope.launchSafe(
    errorBlock: (Throwable) -> Unit = {},
    block: suspend CoroutineScope.() -> Unit
): Job = launch {
    try {
        block()
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the scope still ends the coroutine instead of being reported
        // as a failure.
        throw e
    } catch (e: Throwable) {
        // errorBlock runs inside the launched coroutine.
        errorBlock(e)
    }
}

/**
 * Sends the request on Dispatchers.IO and converts its response into a DataSourceResponse.
 */
suspend fun <T> callOnIo(request: suspend () -> Response<T>): DataSourceResponse<T> =
    withContext(Dispatchers.IO) { DataSourceResponse<T>().convertToDataSource(request()) }
