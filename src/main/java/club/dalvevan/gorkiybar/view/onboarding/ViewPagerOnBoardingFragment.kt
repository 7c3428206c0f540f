/*
 * The onboarding pages arrive as a serialized list in the fragment arguments and feed a
 * FragmentStateAdapter, with one tab per page. The next button goes through onNextClicked, which
 * either launches the single permission request or calls showNextPage directly. The permission
 * result callback also ends in showNextPage, so both paths move the pager the same way.
 * showNextPage moves one page on or, from the last page, calls finishOnboarding. The skip button
 * and an empty page list reach finishOnboarding as well. finishOnboarding writes the shown flag,
 * then picks the auth graph or the bottom navigation from the saved token.
 */
package club.dalvevan.gorkiybar.view.onboarding

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.FragmentViewPagerOnBoardingBinding
import club.dalvevan.gorkiybar.model.network.dtos.OnboardingResponse
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper
import club.dalvevan.gorkiybar.view.activity.MainActivity
import com.google.android.material.tabs.TabLayoutMediator
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * The onboarding pages SplashFragment passes in. The geolocation and notification pages ask for
 * their permission when the user goes on from them; skipping or finishing the last page marks the
 * onboarding as shown and continues as the splash screen would.
 */
class ViewPagerOnBoardingFragment : DaggerFragment() {

    /**
     * Filled by dagger-android injection when the fragment attaches, before any lifecycle method
     * here reads it; only finishOnboarding uses it.
     */
    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    /**
     * Binds lazily to the view inflated in onCreateView, so it is usable only while that view
     * exists.
     */
    private val binding by viewBinding(FragmentViewPagerOnBoardingBinding::bind)

    /**
     * Stays empty until onViewCreated fills it; the adapter, the page callback and onNextClicked
     * all index it by pager position, 0 to lastIndex.
     */
    private var pages: List<OnboardingResponse> = emptyList()

    // Whatever the answer, the user goes on to the next page.
    private val permissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { showNextPage() }

    /**
     * Only inflates the layout; the binding delegate attaches to this view on first use.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_view_pager_on_boarding, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bundle returns an ArrayList whose element type is cast here. Missing arguments or a
        // missing key give null, which orEmpty turns into an empty list.
        @Suppress("UNCHECKED_CAST")
        val list = arguments?.let {
            BundleCompat.getSerializable(it, Constants.ONBOARDING_LIST_RESPONSE_KEY, ArrayList::class.java)
        } as List<OnboardingResponse>?
        pages = list.orEmpty()
        // With no pages there is nothing to show, so onboarding ends at once; the return keeps the
        // adapter and listeners from being set up.
        if (pages.isEmpty()) {
            finishOnboarding()
            return
        }

        binding.onBoardingViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            // Each position gets its own ViewPagerContentFragment built from that page's entry.
            override fun createFragment(position: Int): Fragment = ViewPagerContentFragment.newInstance(pages[position])
        }
        // The empty configure lambda leaves the tabs without text, so they act only as position
        // dots that follow the pager.
        TabLayoutMediator(binding.tabLayout, binding.onBoardingViewPager) { _, _ -> }.attach()

        binding.tvSkip.setText(R.string.onboarding_skip)
        binding.tvSkip.setOnClickListener { finishOnboarding() }
        binding.tvNextClick.setOnClickListener { onNextClicked() }
        // For 3 pages lastIndex is 2, so positions 0 and 1 show the next label and position 2
        // shows the start label.
        binding.onBoardingViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.tvNextClick.setText(
                    if (position == pages.lastIndex) R.string.onboarding_start else R.string.onboarding_next
                )
            }
        })
    }

    private fun onNextClicked() {
        // For example, a notification page on API 32 gets null, because POST_NOTIFICATIONS is a
        // runtime permission only from API 33 (TIRAMISU). It then goes straight to showNextPage.
        val permission = when (pages[binding.onBoardingViewPager.currentItem].type) {
            Constants.GEOLOCATION_ONBOARDING -> Manifest.permission.ACCESS_FINE_LOCATION
            Constants.NOTIFICATION_ONBOARDING ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.POST_NOTIFICATIONS else null
            else -> null
        }
        // Either branch ends in exactly one showNextPage call, the first at once and the second
        // from the launcher's result callback.
        if (permission != null) permissionRequest.launch(permission) else showNextPage()
    }

    private fun showNextPage() {
        val current = binding.onBoardingViewPager.currentItem
        // With 3 pages, current 1 moves to 2, while current 2 is the last page and finishes
        // onboarding.
        if (current < pages.lastIndex) binding.onBoardingViewPager.currentItem = current + 1
        else finishOnboarding()
    }

    private fun finishOnboarding() {
        // Saved before navigating, so the flag is written whichever branch follows. The host
        // activity must be a MainActivity, or the cast below throws.
        sharedPreferencesHelper.save("onboardingShow", true)
        // As in SplashFragment.startNavigation: without a token the login comes next.
        if (sharedPreferencesHelper.loginPrefs.token.isEmpty()) {
            // setGraph replaces the whole navigation graph, so this fragment does not stay on a
            // back stack beneath the login.
            findNavController().setGraph(R.navigation.auth_navigation)
        } else {
            (requireActivity() as MainActivity).initBottomNav()
        }
    }
}
