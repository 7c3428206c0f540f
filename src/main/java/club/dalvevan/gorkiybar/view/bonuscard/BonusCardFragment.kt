/*
 * Shows the guest bonus card as a Compose screen built from shared user data, a saved card number
 * and loyalty information, and keeps the screen at full brightness while the view exists. onCreate
 * binds the activity-scoped SharedViewModel that the Compose content reads. onViewCreated saves
 * the current brightness and raises it. onResume reloads user info, which feeds new userData into
 * the composition. onDestroyView restores the saved brightness unless the nav host still shows a
 * BonusCardFragment, then clears FLAG_SECURE.
 */
package club.dalvevan.gorkiybar.view.bonuscard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.NavTabsType
import club.dalvevan.gorkiybar.config.Utils
import club.dalvevan.gorkiybar.config.navigation.getTitleByNavItemType
import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import club.dalvevan.gorkiybar.ui.screens.BonusCardScreen
import club.dalvevan.gorkiybar.ui.theme.GeneralTheme
import club.dalvevan.gorkiybar.usecases.library.base.util.safeNavigate
import club.dalvevan.gorkiybar.utils.QrUtils
import club.dalvevan.gorkiybar.utils.loyalty.LoyaltyHelper
import club.dalvevan.gorkiybar.view.activity.MainActivity
import club.dalvevan.gorkiybar.viewmodel.SharedViewModel
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory
import club.dalvevan.gorkiybar.viewmodel.bonus_card.BonusCardViewModel

import dagger.android.support.DaggerFragment

import javax.inject.Inject

class BonusCardFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var generalConfig: GeneralConfig

    @Inject
    lateinit var loyaltyHelper: LoyaltyHelper

    /**
     * Created lazily through viewModelFactory, so the factory must already be injected when this
     * is first read in onCreate.
     */
    private val bonusCardViewModel: BonusCardViewModel by viewModels { viewModelFactory }
    private lateinit var sharedViewModel: SharedViewModel

    /**
     * Holds the brightness read in onViewCreated and stays -1f until then.
     */
    private var previousScreenBrightness: Float = -1f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so user data is shared with other screens. It must be set here
        // because the Compose content and onResume read this lateinit field.
        sharedViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[SharedViewModel::class.java]
        bonusCardViewModel.onCreate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            isTransitionGroup = true

            setContent {
                GeneralTheme {
                    val  navItem = generalConfig.pages.findTab(NavTabsType.GUEST_CARD)

                    val title = requireContext().getTitleByNavItemType(navItem)

                    val userData = sharedViewModel.userData.observeAsState()

                    // Called on every recomposition in which userData is non-null.
                    if(userData.value != null) {
                        bonusCardViewModel.showInAppReview(requireActivity())
                    }

                    // When information is missing, asks the host activity's view model to load it.
                    // The cast requires the host to be MainActivity.
                    if (bonusCardViewModel.information == null) {
                        (activity as MainActivity).mainActivityViewModel.loadInformation()
                    }

                    context?.apply {
                        val savedCardNumber = bonusCardViewModel.sharedPreferencesHelper.getString("cardNumber")
                        // A non-empty stored "cardNumber" wins. Otherwise it falls back to the
                        // user's safeCardNumber, then to Constants.CARD_NUMBER_EMPTY when there is
                        // no user data.
                        val cardNumber = savedCardNumber.ifEmpty {  userData.value?.safeCardNumber ?: Constants.CARD_NUMBER_EMPTY }

                        // The balance comes from the helper set up with the user data, or from the
                        // helper as is, and keeps only the text before the first comma: "1250,50"
                        // becomes "1250".
                        BonusCardScreen(
                            spent = userData.value?.spent ?: 0.0,
                            cardNumber = cardNumber,
                            balance = (userData.value?.let(loyaltyHelper::setup) ?: loyaltyHelper).value.getLoyaltyString().substringBefore(","),
                            information = bonusCardViewModel.information,
                            cardBackground = Utils.getDrawableRes(this, "bonus_card_bg"),
                            title = title,
                            loyaltySystemName = userData.value?.loyaltySystem,
                            level = userData.value?.level,
                            openInfo = ::openInfoLoyalty
                        )
                    }

                }
            }
        }
    }

    private fun openInfoLoyalty() {
        // The `?: return` leaves without navigating while information is null.
        findNavController().safeNavigate(
            BonusCardFragmentDirections.actionBonusCardFragmentToLoyaltyFragment(bonusCardViewModel.information ?: return)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        previousScreenBrightness = QrUtils.getBrightness(requireActivity())
        // Runs after the old value is read. Swapping the two lines would save 1.0f as the
        // brightness to restore.
        QrUtils.setBrightness(1.0f, requireActivity())
    }

    override fun onResume() {
        super.onResume()
        bonusCardViewModel.bonusCardShowed()
        // Reloading updates userData, which recomposes the screen with fresh values.
        sharedViewModel.reloadUserInfo(context = context)
    }

    override fun onDestroyView() {
        try {
            // Looks at the first fragment of the nav host's child manager. If that is still a
            // BonusCardFragment, brightness stays at full. get(0) throws on an empty list, which
            // the catch below handles.
            val weAreInBonusCardScreen =
                requireActivity().supportFragmentManager.findFragmentById(R.id.activity_main_ft_nav_host)?.childFragmentManager?.fragments?.get(
                    0
                ) is BonusCardFragment
            if (!weAreInBonusCardScreen) {
                QrUtils.setBrightness(previousScreenBrightness, requireActivity())
            }
        }catch (e: Exception) {
            // If the lookup fails for any reason, such as no host or no fragments, the saved
            // brightness is restored anyway.
            QrUtils.setBrightness(previousScreenBrightness, requireActivity())
        }

        // Skipped when the fragment is detached, because activity is then null.
        activity?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_SECURE
        )

        super.onDestroyView()
    }
}
