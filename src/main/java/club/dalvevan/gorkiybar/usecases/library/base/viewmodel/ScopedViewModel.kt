/*
 * Gives view models a coroutine scope that runs on the main dispatcher and lasts as long as the
 * view model.
 */
package club.dalvevan.gorkiybar.usecases.library.base.viewmodel

import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

open class ScopedViewModel: ViewModel(), CoroutineScope {
    /**
     * SupervisorJob keeps one failing child from cancelling its siblings or the scope.
     */
    private val job: CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCleared() {
        super.onCleared()
        // Cancels only the running children here; the job itself stays uncancelled.
        coroutineContext.cancelChildren()
    }
}
