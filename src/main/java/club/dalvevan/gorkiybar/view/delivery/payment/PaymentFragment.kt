/*
 * Reads the order from the "order" argument and loads its payment link in a WebView with
 * JavaScript and DOM storage enabled. Every navigation passes through isRedirect. The first URL
 * that starts with the redirect link marks the payment as finished. The activity-wide
 * DeliveryViewModel then completes the order and a confirmation dialog is shown. A progress bar is
 * visible while pages other than the redirect are loading.
 */
package club.dalvevan.gorkiybar.view.delivery.payment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.FragmentPaymentBinding
import club.dalvevan.gorkiybar.models.OrderResponseObject
import club.dalvevan.gorkiybar.view.TemplateBeautyDialogHelper
import club.dalvevan.gorkiybar.view.delivery.navigateTo
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Web payment of a new order: opens the order's payment page (payment.paymentRef) and ends when
 * the page goes to Constants.PAYMENT_REDIRECT_LINK; the checkout data is then cleared and the
 * order confirmation leads to the orders.
 */
class PaymentFragment : DaggerFragment() {

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var templateBeautyDialogHelper: TemplateBeautyDialogHelper

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var deliveryViewModel: DeliveryViewModel

    private var binding: FragmentPaymentBinding? = null

    /**
     * Guards onPaymentFinished. The redirect can be seen both in shouldOverrideUrlLoading and in
     * onPageStarted, and the order must be completed only once.
     */
    private var isFinished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deliveryViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[DeliveryViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPaymentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val order = BundleCompat.getParcelable(requireArguments(), "order", OrderResponseObject::class.java)
        val paymentRef = order?.payment?.paymentRef
        // Without a payment link there is nothing to pay, so the screen is left at once.
        if (paymentRef.isNullOrEmpty()) {
            findNavController().popBackStack()
            return
        }
        binding?.paymentWebView?.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                    isRedirect(request.url.toString())

                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    // The redirect test runs here as well, because a navigation that never passes
                    // through shouldOverrideUrlLoading still reaches onPageStarted.
                    if (!isRedirect(url)) binding?.paymentProgress?.isVisible = true
                }

                override fun onPageFinished(view: WebView, url: String) {
                    binding?.paymentProgress?.isVisible = false
                }
            }
            loadUrl(paymentRef)
        }
    }

    /**
     * The payment page sends the client to the redirect link once the payment is over.
     */
    private fun isRedirect(url: String): Boolean {
        // This is a prefix match, so the redirect link counts with or without a query string after
        // it.
        if (!url.startsWith(Constants.PAYMENT_REDIRECT_LINK)) return false
        if (!isFinished) {
            isFinished = true
            onPaymentFinished()
        }
        return true
    }

    private fun onPaymentFinished() {
        // The order is completed in the view model before the dialog appears. The orders screen
        // opens only from the dialog's callback.
        deliveryViewModel.createOrderComplete()
        templateBeautyDialogHelper.getOrderConfirmDialog(activity) {
            findNavController().navigateTo(R.id.to_ordersFragment)
        }.show(childFragmentManager, "PaymentSuccessDialog")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is destroyed together with the view, so its page stops running.
        binding?.paymentWebView?.destroy()
        binding = null
    }
}
