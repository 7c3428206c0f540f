/*
 * Opens a dialog holding a WebView that loads the given address. The dialog has a single close
 * button.
 */
package club.dalvevan.gorkiybar.view.login

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import club.dalvevan.gorkiybar.R

/**
 * Shows the privacy policy page in a dialog over the login screen. Made with the fragment before
 * it is attached, so the context is taken only when the dialog opens.
 */
class PrivacyPolicyDialog(private val fragment: Fragment) {

    fun open(url: String) {
        // If the fragment is not attached, no dialog is shown.
        val context = fragment.context ?: return
        val webView = WebView(context).apply {
            // Links inside the policy open in the same view instead of leaving the app.
            webViewClient = WebViewClient()
            loadUrl(url)
        }
        AlertDialog.Builder(context)
            .setView(webView)
            .setPositiveButton(R.string.close) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
