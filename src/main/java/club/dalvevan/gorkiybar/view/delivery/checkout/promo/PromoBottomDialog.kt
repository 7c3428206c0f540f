/*
 * Loads an establishment's promo codes through a PromoViewModel owned by this sheet, lists the
 * usable ones as tappable entries, and returns the tapped code as a fragment result before
 * closing. Loading starts in onViewCreated, and results and errors arrive through LiveData tied to
 * the view's lifecycle.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.promo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.DialogPromoCodesBinding
import club.dalvevan.gorkiybar.databinding.ItemPromoCodeChoiceBinding
import club.dalvevan.gorkiybar.models.promocode.ShowPromoCodeResponse
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.getDateFromString
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import java.util.Date
import javax.inject.Inject

/**
 * Promo codes available at the establishment (argument establishmentId). The picked code goes back
 * to the checkout as the "request_promo_code_key" result.
 */
class PromoBottomDialog : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: PromoViewModel

    private var binding: DialogPromoCodesBinding? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        // Scoped to the sheet itself, so each new sheet gets its own PromoViewModel and shares
        // nothing with the checkout.
        viewModel = ViewModelProvider(this, viewModelFactory)[PromoViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogPromoCodesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.showPromoResult.observe(viewLifecycleOwner) { showPromoCodes(it) }
        // An error without a message falls back to the default error text, which is shown in the
        // empty-list view.
        viewModel.showPromoError.observe(viewLifecycleOwner) { error ->
            binding?.tvPromoCodesEmpty?.apply {
                text = error?.errorMessage ?: getString(R.string.error_default)
                isVisible = true
            }
        }
        // A missing establishmentId argument reads as 0, since Bundle.getInt defaults to 0.
        viewModel.showPromoCodes(requireArguments().getInt("establishmentId"))
    }

    private fun showPromoCodes(promoCodes: List<ShowPromoCodeResponse>) {
        val binding = binding ?: return
        // The container is cleared first so a second result does not add the entries twice.
        binding.promoCodesContainer.removeAllViews()
        // deleted_at is the code's end date, as PromoCodesResponse reads it
        val available = promoCodes.filter {
            // A code counts only if it is non-empty and has either no end date or one after now. A
            // date that fails to parse drops the code.
            !it.code.isNullOrEmpty() &&
                (it.deletedAt == null || "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'".getDateFromString(it.deletedAt)?.after(Date()) == true)
        }
        // The empty text shows when nothing is left, for example when every code has expired.
        binding.tvPromoCodesEmpty.isVisible = available.isEmpty()
        available.forEach { promoCode ->
            ItemPromoCodeChoiceBinding.inflate(layoutInflater, binding.promoCodesContainer, true).apply {
                // The title falls back to the code. The second line joins the non-null parts, so a
                // code with no subtitle shows just the code.
                tvPromoChoiceTitle.text = promoCode.description?.title ?: promoCode.code
                tvPromoChoiceDescription.text =
                    listOfNotNull(promoCode.code, promoCode.description?.subtitle).joinToString(" · ")
                root.setOnOneClickListener {
                    // The result goes under request_promo_code_key with the code stored in
                    // promo_code_key, and then the sheet closes.
                    setFragmentResult("request_promo_code_key", bundleOf("promo_code_key" to promoCode.code))
                    dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
