/*
 * Wraps one Retrofit response. convertToDataSource fills either result or error and returns the
 * same instance, and callers then read it through isSuccessful or getResultSafe. The error carries
 * the HTTP code, a session flag and a message read from the JSON error body.
 */
package club.dalvevan.gorkiybar.usecases.library.repository.repository

import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.usecases.library.base.usecases.Event
import com.google.gson.JsonParser
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * The result of one request: the body on success, or the error the server answered with.
 */
class DataSourceResponse<T> {

    var result: T? = null
        private set

    var error: DataSourceError? = null
        private set

    /**
     * Also true for a fresh instance that convertToDataSource has not filled yet.
     */
    val isSuccessful: Boolean
        get() = error == null

    fun convertToDataSource(response: Response<T>): DataSourceResponse<T> {
        if (response.isSuccessful) {
            result = response.body()
        } else {
            error = DataSourceError(
                errorCode = response.code(),
                isSessionError = response.code() == HttpURLConnection.HTTP_UNAUTHORIZED,
                errorMessage = readErrorMessage(response)
            )
        }
        return this
    }

    /**
     * Calls onSuccess with the body, or onError with the error wrapped for a single consumer. A
     * successful response without a body is handed on as Unit-less success only when T allows it.
     */
    @Suppress("UNCHECKED_CAST")
    fun getResultSafe(
        onSuccess: (T) -> Unit,
        onError: (Event<DataSourceError>) -> Unit = {}
    ) {
        val error = error
        if (error != null) onError(Event(error)) else onSuccess(result as T)
    }

    private fun readErrorMessage(response: Response<T>): String? = try {
        val body = response.errorBody()?.string().orEmpty()
        val errors = JsonParser.parseString(body).asJsonObject.get(Constants.ERRORS_MESSAGE)
        // The value under that key may be a string, a string array, or an object of strings or
        // arrays; all are joined by line breaks, e.g. ["a","b"] gives "a\nb".
        when {
            errors == null -> null
            errors.isJsonPrimitive -> errors.asString
            errors.isJsonArray -> errors.asJsonArray.joinToString("\n") { it.asString }
            else -> errors.asJsonObject.entrySet().joinToString("\n") { (_, value) ->
                if (value.isJsonArray) value.asJsonArray.joinToString("\n") { it.asString } else value.asString
            }
        }
    } catch (e: Exception) {
        // An empty, non-JSON or non-object body yields no message.
        null
    }
}
