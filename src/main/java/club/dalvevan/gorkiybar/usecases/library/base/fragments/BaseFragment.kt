/*
 * Gives screens a view binding and a view model, both typed by generics. bindingInflater creates
 * the binding in onCreateView, and onDestroyView clears it, so binding is null outside that span.
 * viewModel is made lazily on first read, from the class getViewModel returns, through the
 * injected ViewModelFactory. It must not be read before injection fills the lateinit fields, or
 * reading them throws.
 */
package club.dalvevan.gorkiybar.usecases.library.base.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import club.dalvevan.gorkiybar.usecases.ErrorHandler
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.view.TemplateBeautyDialogHelper
import club.dalvevan.gorkiybar.view.fragments.BaseNavigableFragment
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory
import javax.inject.Inject

/**
 * Base of the screens: inflates the view binding (null outside the view's lifetime) and creates
 * the screen's view model, named by getViewModel(), through the injected factory.
 */
abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel?>(
    private val bindingInflater: (LayoutInflater) -> VB
) : BaseNavigableFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var templateBeautyDialogHelper: TemplateBeautyDialogHelper

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * Only this class sets it, so subclasses can read the binding but not replace it.
     */
    var binding: VB? = null
        private set

    /**
     * The JvmName keeps the property getter from clashing on the JVM with the abstract
     * getViewModel() method.
     */
    @Suppress("UNCHECKED_CAST")
    @get:JvmName("getViewModelInstance")
    val viewModel: VM by lazy {
        // The class is cast because VM's bound alone does not fit the provider's type. The
        // fragment's ViewModelStore then returns the same instance for that class across
        // configuration changes.
        ViewModelProvider(this, viewModelFactory)[getViewModel() as Class<ViewModel>] as VM
    }

    abstract fun getViewModel(): Class<VM>

    /**
     * Asks for a permission; onGranted runs once the user grants it. Call it while the fragment
     * is created (a property initializer), as the activity result API requires.
     */
    fun initRequestPermissionLauncher(onGranted: () -> Unit): ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) onGranted()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Rebuilt on each onCreateView, so a view recreated after onDestroyView gets a fresh
        // binding.
        binding = bindingInflater(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so no views are held once the view is destroyed.
        binding = null
    }
}
