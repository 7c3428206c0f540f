/*
 * Accepts a Unit result and discards it, with no effect.
 */
package club.dalvevan.gorkiybar.viewmodel

internal object OnUpdatedUnitCallback : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
    }
}
