/*
 * Contract of a quantity stepper: set its value and hear changes.
 */
package club.dalvevan.gorkiybar.usecases.library.customviews.incrdecrview

interface IIncrDecrView {
    fun setCurrentNumber(number: Int)
    fun setOnNumberChangedListener(listener: (Int) -> Unit)
}
