package club.dalvevan.gorkiybar.di.modules

import dagger.Module

/**
 * ErrorHandler is built from its @Inject constructor with the application context; the module adds
 * no bindings of its own.
 */
@Module
class ErrorHandlerModule
