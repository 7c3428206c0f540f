/*
 * Inflates the checkout fragment's view binding from a LayoutInflater with no parent view group,
 * so the root is left unattached.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout

import android.view.LayoutInflater

import club.dalvevan.gorkiybar.databinding.FragmentCheckoutBinding

internal class CheckoutFragmentInflater : (LayoutInflater) -> FragmentCheckoutBinding {
    override fun invoke(inflater: LayoutInflater): FragmentCheckoutBinding =
        FragmentCheckoutBinding.inflate(inflater)
}
