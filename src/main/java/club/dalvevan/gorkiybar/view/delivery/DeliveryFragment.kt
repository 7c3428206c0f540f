/*
 * Shows nothing itself: each time it resumes, it forwards to the delivery map.
 */
package club.dalvevan.gorkiybar.view.delivery

import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions

import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.view.fragments.BaseNavigableFragment

/**
 * Entry of the delivery tab: ordering for delivery starts on the delivery map, which replaces
 * this screen in the back stack.
 */
class DeliveryFragment : BaseNavigableFragment() {

    override fun onResume() {
        super.onResume()
        // Inclusive popUpTo removes this fragment, so Back from the map never lands here again.
        findNavController().navigate(R.id.to_deliveryMapFragment, null, navOptions {
            popUpTo(R.id.deliveryFragment) { inclusive = true }
        })
    }

    override fun animateAsBottomNavChild() = true
}
