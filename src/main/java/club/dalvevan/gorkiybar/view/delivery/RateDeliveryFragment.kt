/*
 * Reads the restaurant name, a text line and the order id from the arguments that getBundle
 * builds. It fills the labels and optional remote icons, and wires the controls to
 * RateDeliveryViewModel. isPositive drives the radio buttons and the send button, and reviewPosted
 * swaps the form for the thank-you layout. Skip, and a tap on the thank-you layout, both leave
 * with navigateUp.
 */
package club.dalvevan.gorkiybar.view.delivery

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController

import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import club.dalvevan.gorkiybar.databinding.FragmentRateDeliveryBinding
import club.dalvevan.gorkiybar.databinding.FragmentRatePostedBinding
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener

import coil.load

import javax.inject.Inject

/**
 * Rating of a delivered order, opened from the push about it: good or bad, a comment, then a
 * thank-you screen.
 */
class RateDeliveryFragment :
    BaseFragment<FragmentRateDeliveryBinding, RateDeliveryViewModel>(FragmentRateDeliveryBinding::inflate) {

    @Inject
    lateinit var generalConfig: GeneralConfig

    override fun getViewModel() = RateDeliveryViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // An absent id becomes an empty string, which keeps the send button disabled through the
        // isPositive observer.
        val orderId = arguments?.getString(ORDER_ID_KEY).orEmpty()

        binding.tvRateDeliveryHeader.text = getString(R.string.rate_delivery_header)
        binding.tvRateDeliveryEstablishmentTitle.text = arguments?.getString(NAME_KEY)
        binding.tvRateDeliveryEstablishmentTime.text = arguments?.getString(TEXT_KEY)
        binding.tvRateDeliveryDescription.text = getString(R.string.rate_delivery_description)
        binding.tvRateDeliveryReview.text = getString(R.string.rate_delivery_review)
        binding.btnRateDelivery.text = getString(R.string.rate_delivery_send)
        binding.btnRateDeliverySkip.text = getString(R.string.rate_delivery_skip)
        binding.successReviewBlockLayout.root.isVisible = false
        // Icons load only for non-blank URLs from the general config; otherwise the image views
        // keep what the layout gives them.
        generalConfig.icons?.let { icons ->
            icons.deliveryRatePositive?.takeIf { it.isNotBlank() }?.let { binding.ivRateDeliveryPositive.load(it) }
            icons.deliveryRateNegative?.takeIf { it.isNotBlank() }?.let { binding.ivRateDeliveryNegative.load(it) }
        }

        // The radio button and its image set the same value, so either one picks the answer; the
        // observer then checks the matching radio.
        binding.rbDeliveryRatePositive.setOnClickListener { viewModel.isPositive.value = true }
        binding.ivRateDeliveryPositive.setOnClickListener { viewModel.isPositive.value = true }
        binding.rbDeliveryRateNegative.setOnClickListener { viewModel.isPositive.value = false }
        binding.ivRateDeliveryNegative.setOnClickListener { viewModel.isPositive.value = false }
        binding.btnRateDelivery.setOnOneClickListener {
            // The comment is passed as typed; trimming happens in the view model.
            viewModel.onRateClicked(orderId, binding.etRateDeliveryReview.text?.toString().orEmpty())
        }
        binding.btnRateDeliverySkip.setOnClickListener { findNavController().navigateUp() }

        viewModel.isPositive.observe(viewLifecycleOwner) { positive ->
            binding.rbDeliveryRatePositive.isChecked = positive == true
            binding.rbDeliveryRateNegative.isChecked = positive == false
            binding.btnRateDelivery.isEnabled = positive != null && orderId.isNotEmpty()
        }
        // When loading ends, the button is enabled only if an answer is picked.
        viewModel.isLoading().observe(viewLifecycleOwner) { loading ->
            binding.btnRateDelivery.isEnabled = !loading && viewModel.isPositive.value != null
        }
        // The value itself is ignored; any emission shows the thank-you layout.
        viewModel.reviewPosted.observe(viewLifecycleOwner) { showPosted() }
        viewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { errorHandler.handleServerError(it, context = requireContext()) }
        }
    }

    /**
     * Hides the root's first child and appends the thank-you view to the same root, so the form is
     * expected to be child 0.
     */
    private fun showPosted() {
        val root = binding?.root ?: return
        root.getChildAt(0)?.isVisible = false
        val posted = FragmentRatePostedBinding.inflate(layoutInflater, root, false)
        generalConfig.icons?.deliveryGratefulIcon?.takeIf { it.isNotBlank() }?.let { posted.fragmentRatePostedIv.load(it) }
        posted.root.setOnClickListener { findNavController().navigateUp() }
        root.addView(posted.root)
    }

    companion object {
        private const val NAME_KEY = "restaurant_name"
        private const val TEXT_KEY = "text"
        private const val ORDER_ID_KEY = "rate_order_id"

        /**
         * Builds the only arguments this screen reads; the keys stay private to the companion.
         */
        fun getBundle(name: String, text: String, orderId: String) =
            bundleOf(NAME_KEY to name, TEXT_KEY to text, ORDER_ID_KEY to orderId)
    }
}
