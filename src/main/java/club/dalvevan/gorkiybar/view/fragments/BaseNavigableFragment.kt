/*
 * Base fragment that sets fade-through enter and exit transitions only when a subclass opts in as
 * a bottom-navigation child. It also lets subclasses navigate by destination id through their
 * NavController.
 */
package club.dalvevan.gorkiybar.view.fragments

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import club.dalvevan.gorkiybar.delivery.view.navigateTo
import com.google.android.material.transition.MaterialFadeThrough
import dagger.android.support.DaggerFragment
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseNavigableFragment : DaggerFragment() {

    val isSomeTransitionInProcess = AtomicBoolean()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the default false, both transitions stay unset.
        if (!animateAsBottomNavChild()) return
        exitTransition = MaterialFadeThrough()
        enterTransition = MaterialFadeThrough()
    }

    protected open fun animateAsBottomNavChild() = false

    protected fun navigateTo(@IdRes id: Int, args: Bundle? = null, extras: FragmentNavigator.Extras? = null)
        = findNavController().navigateTo(id, args, extras)
}
