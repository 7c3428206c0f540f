/*
 * Offline screen that shows one of two layouts, depending on whether the bottom navigation
 * includes the bonus card destination and whether the user is a guest. In QR mode it draws the
 * card number as a Compose QR and as text, and keeps that text updated from the activity-scoped
 * SharedViewModel. It also raises screen brightness to full and blocks back presses. When the view
 * is torn down, it restores the status bar colour and, in QR mode, the saved brightness.
 */
package club.dalvevan.gorkiybar.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.Utils
import club.dalvevan.gorkiybar.databinding.FragmentNointernetBinding
import club.dalvevan.gorkiybar.databinding.FragmentNointernetWithQrBinding
import club.dalvevan.gorkiybar.ui.screens.QueryCodeView
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment
import club.dalvevan.gorkiybar.utils.QrUtils
import club.dalvevan.gorkiybar.utils.loyalty.LoyaltyHelper
import club.dalvevan.gorkiybar.view.activity.MainActivity
import club.dalvevan.gorkiybar.view.bonuscard.BonusCardFragment
import club.dalvevan.gorkiybar.viewmodel.NoInternetViewModel
import club.dalvevan.gorkiybar.viewmodel.SharedViewModel
import javax.inject.Inject

/**
 * Если интернета нет показывается этот экран
 */
class NoInternetFragment : BaseFragment<FragmentNointernetWithQrBinding, NoInternetViewModel>(
    FragmentNointernetWithQrBinding::inflate
) {
    /**
     * Set once in onCreateView; onViewCreated and onDestroyView read it to skip the QR steps.
     */
    private var hasQrCore: Boolean = false

    @Inject
    lateinit var loyaltyHelper: LoyaltyHelper

    /**
     * Scoped to the activity, so it shares the same user data as the other screens.
     */
    private var sharedViewModel: SharedViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[SharedViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // A null bottom-nav list gives null, and null == true is false, so QR mode starts off.
        hasQrCore = MainActivity.bottomNavItemList?.any { it.menuNavFragmentId == R.id.bonusCardFragment } == true

        if (viewModel.isGuest)  {
            hasQrCore = false
        }

        context?.let { context ->
            if (!hasQrCore) {
                // Returns a separate plain layout, so the QR binding is never shown and no
                // back-press callback is registered.
                return FragmentNointernetBinding.inflate(inflater).root
            }

            binding?.apply {

                Utils.getDrawable(context, "bonus_card_bg")?.let {
                    ivBackground.setImageDrawable(it)
                }

                cvQrcode.setContent {
                    QueryCodeView(
                        viewModel.extractCardNumber(sharedViewModel?.userData?.value?.safeCardNumber ?: Constants.CARD_NUMBER_EMPTY)
                    )
                }
            }
            // Tied to viewLifecycleOwner, so the callback is removed together with this view.
            setBackPressedListener()
        } ?: return null

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reset to colorPrimaryDark in onDestroyView.
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorAccent)

        if (!hasQrCore) return

        binding?.apply {
            // Fills the number from the current value before the observer first fires.
            fragmentNointernetQrNumber.text =
                QrUtils.formatCardNumber(
                    viewModel.extractCardNumber(sharedViewModel?.userData?.value?.safeCardNumber ?: Constants.CARD_NUMBER_EMPTY)
                )
            sharedViewModel?.userData?.observe(viewLifecycleOwner) { userData ->
                fragmentNointernetPointsTv.text = loyaltyHelper.value.getLoyaltyTypeText()
                fragmentNointernetDiscount.text =
                    loyaltyHelper.value.getLoyaltyString().substringBefore(",")
                fragmentNointernetQrNumber.text =
                    QrUtils.formatCardNumber(
                        viewModel.extractCardNumber(userData?.safeCardNumber ?: Constants.CARD_NUMBER_EMPTY)
                    )
                // Saves the current brightness so onDestroyView can restore it, then forces full
                // brightness.
                previousScreenBrightness = QrUtils.getBrightness(requireActivity())
                QrUtils.setBrightness(1f, requireActivity())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.bonusCardShowed()
    }

    /**
     * Stays -1f until the observer captures a real brightness value.
     */
    private var previousScreenBrightness: Float = -1f

    override fun onDestroyView() {
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)
        if (hasQrCore) {
            revertScreenBrightness()
        }
        super.onDestroyView()
    }

    private fun revertScreenBrightness() {
        try {
            // Only the first child of the nav host is checked; if it is BonusCardFragment,
            // brightness is left unchanged.
            val hostFragment = requireActivity().supportFragmentManager.findFragmentById(R.id.activity_main_ft_nav_host)
            val currentFragment = hostFragment?.childFragmentManager?.fragments?.get(0)
            if (currentFragment !is BonusCardFragment) {
                QrUtils.setBrightness(previousScreenBrightness, requireActivity())
            }
        } catch (ex: Exception) {
            QrUtils.setBrightness(previousScreenBrightness, requireActivity())
        }
        // Runs in both branches, so FLAG_SECURE is cleared whenever QR mode ends.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    private fun setBackPressedListener() {
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The empty body consumes the back press, so the user cannot leave this screen
                // with back.
                override fun handleOnBackPressed() { }
            }
        )
    }

    override fun getViewModel() = NoInternetViewModel::class.java
}
