package club.dalvevan.gorkiybar.usecases.library.repository.repository

/**
 * A failed request: the HTTP status (-1 for an exception caught on the device), whether the
 * session (token) is no longer valid, and the server's message or the exception behind it.
 */
data class DataSourceError(
    val errorCode: Int,
    val isSessionError: Boolean,
    val errorLogicException: Throwable? = null,
    val errorMessage: String? = null
)
