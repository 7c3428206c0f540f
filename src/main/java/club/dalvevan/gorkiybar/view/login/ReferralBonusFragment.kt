/*
 * Fills the post-registration referral screen. The title uses the code passed in the
 * "referralCode" argument, and three fixed steps are inflated into llReferralSteps, one of them
 * showing the client bonus from the general configuration. The proceed button leaves the sign-in
 * flow through openMainScreen.
 */
package club.dalvevan.gorkiybar.view.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import club.dalvevan.gorkiybar.databinding.FragmentReferralBonusBinding
import club.dalvevan.gorkiybar.databinding.ItemHowReferralWorksBinding
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Shown after registration with an accepted referral code: the bonus it brought and how the
 * referral program goes on.
 */
class ReferralBonusFragment : DaggerFragment() {

    @Inject
    lateinit var generalConfig: GeneralConfig

    private val binding by viewBinding(FragmentReferralBonusBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_referral_bonus, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives an empty code in the title.
        val referralCode = arguments?.getString("referralCode").orEmpty()
        // Falls back to 0 when the configuration has no referral program or no client bonus.
        val bonus = generalConfig.pages.viewsConfig.generalReferralProgramResponse?.clientBonus?.toInt() ?: 0

        binding.tvReferralBonusTitle.text = getString(R.string.referral_bonus_title, referralCode)
        listOf(
            getString(R.string.referral_bonus_step_accepted),
            getString(R.string.referral_bonus_step_bonus, bonus),
            getString(R.string.referral_bonus_step_invite)
        ).forEach { step ->
            ItemHowReferralWorksBinding.inflate(layoutInflater, binding.llReferralSteps, true).apply {
                ivDescriptionCheck.setImageResource(R.drawable.ic_checkmark)
                tvDescription.text = step
            }
        }
        binding.btnReferralBonusProceed.setOnClickListener { openMainScreen() }
    }
}
