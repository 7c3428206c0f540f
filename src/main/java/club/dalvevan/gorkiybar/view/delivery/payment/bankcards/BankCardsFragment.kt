/*
 * Asks BankCardsViewModel for the cards when the view is created and rebuilds one row per card
 * each time the list is emitted. Server and internal errors go to the base fragment's
 * errorHandler. A tapped row returns a result only when the screen was opened with isFromCheckout
 * set to true.
 */
package club.dalvevan.gorkiybar.view.delivery.payment.bankcards

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.FragmentBankCardsBinding
import club.dalvevan.gorkiybar.databinding.ItemPaymentBankCardBinding
import club.dalvevan.gorkiybar.models.bankcards.BankCardsResponse
import club.dalvevan.gorkiybar.ui.screens.bankcards.getBankCardImage
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener

/**
 * The client's saved bank cards. Opened from the checkout (isFromCheckout), a picked card goes back
 * as the "chooseBankCard" result and the graph is left.
 */
class BankCardsFragment :
    BaseFragment<FragmentBankCardsBinding, BankCardsViewModel>(FragmentBankCardsBinding::inflate) {

    override fun getViewModel() = BankCardsViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.bankCards.observe(viewLifecycleOwner) { showBankCards(it) }
        // The first handler does nothing. The other two pass server errors and internal errors to
        // errorHandler.
        viewModel.errorEvent.observe(
            viewLifecycleOwner,
            { },
            { errorHandler.handleAllServerErrors(it, context) },
            { errorHandler.handleInternalError(it, context) }
        )
        viewModel.loadBankCards()
    }

    private fun showBankCards(bankCards: List<BankCardsResponse>) {
        val binding = binding ?: return
        // Rows are removed first, so a repeated emission replaces the list instead of adding to
        // it. An empty list shows only the empty label.
        binding.bankCardsContainer.removeAllViews()
        binding.tvBankCardsEmpty.isVisible = bankCards.isEmpty()
        bankCards.forEach { bankCard ->
            ItemPaymentBankCardBinding.inflate(layoutInflater, binding.bankCardsContainer, true).apply {
                // The add and clear parts of the shared card row are hidden, because here a row
                // only picks a card.
                addBankCardContainer.isVisible = false
                ivClearBankCard.isVisible = false
                tvBankCardNumber.text = String.format(
                    getString(R.string.bank_card),
                    getString(R.string.bank_card_four_dots),
                    bankCard.cardMask,
                )
                ivBankCardLogo.setImageDrawable(
                    ContextCompat.getDrawable(root.context, getBankCardImage(bankCard.cardType))
                )
                root.setOnOneClickListener { chooseBankCard(bankCard) }
            }
        }
    }

    private fun chooseBankCard(bankCard: BankCardsResponse) {
        // Missing arguments and a missing flag both make the tap do nothing.
        if (arguments?.getBoolean("isFromCheckout") != true) return
        setFragmentResult("chooseBankCard", bundleOf("chooseBankCard" to bankCard))
        // The whole bankCardsGraph is popped, itself included. The screen below the graph is shown
        // again and receives the chooseBankCard result.
        findNavController().popBackStack(R.id.bankCardsGraph, true)
    }
}
