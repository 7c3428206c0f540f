package club.dalvevan.gorkiybar.usecases.library.repository.network

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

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
        throw e
    } catch (e: Throwable) {
        errorBlock(e)
    }
}
