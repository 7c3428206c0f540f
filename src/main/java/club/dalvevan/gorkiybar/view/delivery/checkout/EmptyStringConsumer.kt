/*
 * A no-op String callback that ignores whatever string it is given.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout

internal object EmptyStringConsumer : (String) -> Unit {
    override fun invoke(p1: String) { }
}
