/*
 * Contract for turning back-press handling on or off and reading its state.
 */
package club.dalvevan.gorkiybar.view.activity.interfaces

interface OnBackPressedSelector {
     fun setBackPressedEnabled( isEnabled: Boolean )
     fun isBackPressedEnabled(): Boolean
}
