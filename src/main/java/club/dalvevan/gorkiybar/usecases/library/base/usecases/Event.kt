/*
 * Wraps a one-shot value so only the first getContentIfNotHandled call receives it, while
 * peekContent can always read it.
 */
package club.dalvevan.gorkiybar.usecases.library.base.usecases

/**
 * A value exposed through LiveData that should be acted on once (a dialog, a navigation).
 */
open class Event<out T>(private val content: T) {

    /**
     * Only getContentIfNotHandled sets this; others may read it.
     */
    var hasBeenHandled = false
        private set

    /**
     * Returns the content and marks it handled; null once it has been handled.
     */
    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    /**
     * Returns the content whether or not it has been handled.
     */
    fun peekContent(): T = content
}
