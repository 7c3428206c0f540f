/*
 * Wraps a function as a LiveData Observer that passes each changed value to it. Equality and hash
 * code follow the wrapped function, so two wrappers of the same function count as one observer.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class CheckoutObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Matches any Observer that is also a FunctionAdapter with an equal delegate, not only this
     * class.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
