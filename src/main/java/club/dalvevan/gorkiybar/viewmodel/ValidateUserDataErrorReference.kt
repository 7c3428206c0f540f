/*
 * A function reference bound to a DeliveryViewModel receiver that routes a validation Throwable to
 * its handleError; a receiver of another type fails the cast.
 */
package club.dalvevan.gorkiybar.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ValidateUserDataErrorReference(
    receiver: Any?,
) : FunctionReferenceImpl(
    1,
    receiver,
    DeliveryViewModel::class.java,
    "handleError",
    "handleError(Ljava/lang/Throwable;)V",
    0,
), Function1<Throwable, Any?> {
    override fun invoke(p1: Throwable) {
        (receiver as DeliveryViewModel).handleError(p1)
    }
}
