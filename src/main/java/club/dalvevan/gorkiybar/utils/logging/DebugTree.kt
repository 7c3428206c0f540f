/*
 * Tags each Timber debug log with the calling line number and method name, followed by the default
 * class-based tag.
 */
package club.dalvevan.gorkiybar.utils.logging

import timber.log.Timber

class DebugTree : Timber.DebugTree() {

    override fun createStackElementTag(element: StackTraceElement): String =
        String.format(
            "TIMBERLOG [L:%s] [M:%s] [C:%s]",
            element.lineNumber,
            element.methodName,
            super.createStackElementTag(element)
        )
}
