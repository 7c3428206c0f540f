/*
 * Binds to a fragment through attach and then shows a tutorial step.
 */
package club.dalvevan.gorkiybar.usecases.library.base.interfaces

import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment

interface ITutorialHelper {
    fun attach(fragment: BaseFragment)
    fun showStep()
}
