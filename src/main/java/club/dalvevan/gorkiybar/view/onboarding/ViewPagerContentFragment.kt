/*
 * Shows one onboarding page from the OnboardingResponse that newInstance stores in the arguments.
 * The page's type picks a looping Lottie animation, and its title and description fill the two
 * texts.
 */
package club.dalvevan.gorkiybar.view.onboarding

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.FragmentViewPagerContentBinding
import club.dalvevan.gorkiybar.model.network.dtos.OnboardingResponse
import com.airbnb.lottie.LottieDrawable

/**
 * One onboarding page: the animation of its kind, the title and the description.
 */
class ViewPagerContentFragment : Fragment(R.layout.fragment_view_pager_content) {

    private val binding by viewBinding(FragmentViewPagerContentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // BundleCompat reads the serializable the same way on every API level. A missing page
        // leaves both texts empty and picks the default animation.
        val page = arguments?.let { BundleCompat.getSerializable(it, Constants.ONBOARDING_RESPONSE_KEY, OnboardingResponse::class.java) }
        binding.mainViewPagerContentTv.text = page?.title
        binding.descriptionViewPagerContentTv.text = page?.description
        binding.onboardingLottie.apply {
            setAnimation(animationOf(page?.type))
            // The animation loops for as long as the page is shown.
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
    }

    /**
     * A null or unknown type falls back to the delivery animation.
     */
    private fun animationOf(type: String?) = when (type) {
        Constants.GEOLOCATION_ONBOARDING -> R.raw.onboarding_geolocation
        Constants.NOTIFICATION_ONBOARDING -> R.raw.onboarding_notification
        Constants.LOYALTY_ONBOARDING -> R.raw.onboarding_loyalty
        else -> R.raw.onboarding_delivery
    }

    companion object {
        fun newInstance(page: OnboardingResponse) = ViewPagerContentFragment().apply {
            // Stored under the same key that onViewCreated reads back.
            arguments = bundleOf(Constants.ONBOARDING_RESPONSE_KEY to page)
        }
    }
}
