/*
 * Builds an AlertDialog around a single padded EditText prefilled with the given address. Only
 * input that matches the platform's e-mail pattern dismisses the dialog and reaches onDownload;
 * Cancel just closes it.
 */
package club.dalvevan.gorkiybar.view.profile

import android.util.Patterns
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import club.dalvevan.gorkiybar.R

/**
 * Asks where to e-mail the user's personal data, starting from the profile's e-mail, and hands a
 * valid address to onDownload.
 */
class DownloadPrivacyPolicyDialog(
    private val fragment: Fragment,
    private val onDownload: (email: String) -> Unit
) {

    fun open(email: String?) {
        // A fragment that is not attached has no context, and then no dialog opens.
        val context = fragment.context ?: return
        // The side padding is three small paddings; for example, an 8 px dimension gives 24 px on
        // the left and right.
        val padding = context.resources.getDimensionPixelSize(R.dimen.default_small_padding) * 3
        val input = AppCompatEditText(context).apply {
            // A null e-mail starts the field empty, so the hint shows.
            setText(email.orEmpty())
            setHint(R.string.personal_data_email_hint)
        }
        val dialog = AlertDialog.Builder(context)
            .setTitle(R.string.personal_data_title)
            .setMessage(R.string.personal_data_message)
            .setView(FrameLayout(context).apply {
                setPadding(padding, 0, padding, 0)
                addView(input)
            })
            .setPositiveButton(R.string.personal_data_send, null)
            .setNegativeButton(R.string.cancel, null)
            .show()
        // Set here rather than in the builder, so a wrong address keeps the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            // Trimming lets stray spaces around a valid address pass. Null text becomes empty, and
            // an empty string never matches the pattern.
            val address = input.text?.toString()?.trim().orEmpty()
            if (Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
                dialog.dismiss()
                onDownload(address)
            } else {
                // The field shows the error and the dialog stays open for another try.
                input.error = context.getString(R.string.personal_data_email_invalid)
            }
        }
    }
}
