/*
 * Base fragment that is injected by Dagger on attach and serves as a main-thread coroutine scope
 * whose coroutines are cancelled in onDestroy. It can also show the auth dialog from its host
 * activity.
 */
package club.dalvevan.gorkiybar.view.fragments

import android.content.Context
import club.dalvevan.gorkiybar.view.TemplateBeautyDialogHelper
import club.dalvevan.gorkiybar.view.activity.MainActivity
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class ContextFragment : BaseNavigableFragment(), CoroutineScope {
    @Inject
    lateinit var appContext: Context

    /**
     * There is one job per instance, and once it is cancelled it stays cancelled.
     */
    protected val job: CompletableJob = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    fun showAuthDialog(templateBeautyDialogHelper: TemplateBeautyDialogHelper) {
        // The host must be MainActivity, or the cast throws.
        templateBeautyDialogHelper.getAuthDialog((context as MainActivity)).show((context as MainActivity).supportFragmentManager, "AuthDialog")
    }
}
