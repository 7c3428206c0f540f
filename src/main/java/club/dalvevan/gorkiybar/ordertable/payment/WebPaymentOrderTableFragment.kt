/*
 * Runs a payment page inside a web view and turns the end of the payment into a single outcome.
 * Subclasses supply the link, the optional step and what follows a paid result. The web view
 * client checks every navigation for the redirect link, reads its status and calls finish, which
 * lets only the first result through. schemeStepText builds the step label that the tips screen
 * shares.
 */
package club.dalvevan.gorkiybar.ordertable.payment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.FragmentPaymentOrderTableBinding
import club.dalvevan.gorkiybar.models.ordertable.payment.PaymentUi

/**
 * A payment page of a table order, opened in a web view. The page sends the client to the
 * redirect link of the checkout (OrderTableCheckoutRequest.paymentRedirectLink) once the payment
 * is over: paid (status=1), [onPaymentFinished] goes on; else the client goes back with the error
 * message. Without a page there is nothing to pay and it goes on at once. [step] is where the
 * page stands in the scheme of paying the order, then the tips.
 */
abstract class WebPaymentOrderTableFragment : Fragment() {

    private var binding: FragmentPaymentOrderTableBinding? = null

    /**
     * Set by the first finish call, so later redirects and the deferred finish are ignored.
     */
    private var isFinished = false

    /**
     * Read from the arguments on each access; a missing order throws.
     */
    protected val order: PaymentUi
        get() = requireNotNull(BundleCompat.getParcelable(requireArguments(), ORDER, PaymentUi::class.java))

    protected abstract val paymentLink: String?

    protected open val step: Int? = null

    protected abstract fun onPaymentFinished()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPaymentOrderTableBinding.inflate(inflater, container, false)
        return binding?.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.paymentOrderTableStep?.apply {
            isVisible = step != null
            step?.let { text = schemeStepText(it) }
        }
        val link = paymentLink
        if (link.isNullOrEmpty()) {
            // Posted to the view's message queue, so finish runs after onViewCreated returns.
            view.post { finish() }
            return
        }
        binding?.paymentOrderTableWebView?.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                    isRedirect(request.url.toString())

                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    // No progress is shown for the redirect, since the screen is leaving.
                    if (!isRedirect(url)) binding?.paymentOrderTableProgress?.isVisible = true
                }

                override fun onPageFinished(view: WebView, url: String) {
                    binding?.paymentOrderTableProgress?.isVisible = false
                }
            }
            loadUrl(link)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The web view is destroyed together with the view, before the binding is dropped.
        binding?.paymentOrderTableWebView?.destroy()
        binding = null
    }

    private fun isRedirect(url: String): Boolean {
        if (!url.startsWith(PAYMENT_REDIRECT_LINK)) return false
        // Only status=1 counts as paid; a missing or different status pops back with an error
        // toast.
        finish(Uri.parse(url).getQueryParameter(STATUS) == STATUS_PAID)
        return true
    }

    private fun finish(isPaid: Boolean = true) {
        // With no view the screen has already gone, so a late redirect does nothing.
        if (isFinished || view == null) return
        isFinished = true
        if (isPaid) {
            onPaymentFinished()
        } else {
            Toast.makeText(requireContext(), R.string.error_default, Toast.LENGTH_SHORT).show()
            findNavController().popBackStack()
        }
    }

    companion object {
        /**
         * The key under which every payment screen here reads its PaymentUi argument.
         */
        const val ORDER = "order"

        /** The redirect link sent with a table order's checkout. */
        const val PAYMENT_REDIRECT_LINK = "https://payments.shop.example"

        private const val STATUS = "status"
        private const val STATUS_PAID = "1"
    }
}

/** "Step 1 of 2", the order, or "Step 2 of 2", the tips. */
fun Fragment.schemeStepText(step: Int): String = getString(
    if (step == Constants.PAYMENT_TIPS_ORDER_TABLE) R.string.scheme_step_tips else R.string.scheme_step_order,
    step,
    Constants.PAYMENT_TIPS_ORDER_TABLE
)
