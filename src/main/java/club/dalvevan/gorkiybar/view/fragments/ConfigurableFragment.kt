/*
 * Base for screens that inflate through BaseFragment and then pass their finished root view to the
 * injected UIConfigHelper for configuration.
 */
package club.dalvevan.gorkiybar.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import club.dalvevan.gorkiybar.config.UIConfigHelper
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import javax.inject.Inject

abstract class ConfigurableFragment<VB : ViewBinding, VM : BaseViewModel>(
    bindingInflater: (LayoutInflater) -> VB
) : BaseFragment<VB, VM>(bindingInflater) {

    @Inject
    lateinit var uiConfigHelper: UIConfigHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so the helper sees the view only after BaseFragment has finished its
        // own setup.
        uiConfigHelper.setViewState(view)
    }
}
