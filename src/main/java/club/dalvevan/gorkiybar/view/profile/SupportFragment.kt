/*
 * Shows SUPPORT_URL in a full-screen WebView with JavaScript enabled. A back callback tied to the
 * view lifecycle steps back through the WebView's history first. Once there is no history left, it
 * disables itself and dispatches back again so the usual navigation runs. The webView field links
 * the two and exists only between onCreateView and onDestroyView.
 */
package club.dalvevan.gorkiybar.view.profile

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import club.dalvevan.gorkiybar.Constants
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * The support questions page of the platform, opened inside the app.
 */
class SupportFragment : DaggerFragment() {

    @Inject
    lateinit var appContext: Context

    /**
     * Set in onCreateView and cleared in onDestroyView; the back callback checks it for null.
     */
    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            settings.javaScriptEnabled = true
            // Links open in this view rather than in a browser.
            webViewClient = WebViewClient()
            loadUrl(Constants.SUPPORT_URL)
            webView = this
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back goes through the pages opened here before it leaves the screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val page = webView
                if (page != null && page.canGoBack()) {
                    page.goBack()
                } else {
                    // Disabled first so the re-dispatched back event skips this callback and
                    // reaches the next handler, instead of calling it again in a loop.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed WebView is not kept by the fragment.
        webView = null
    }
}
