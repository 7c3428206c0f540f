/*
 * Opens the dialer for one number, or first a dialog listing several, where a pick dials that
 * number.
 */
package club.dalvevan.gorkiybar.usecases

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import club.dalvevan.gorkiybar.R
import javax.inject.Inject

/**
 * Starts phone calls: the dialer with a number, or a choice when there are several.
 */
class PhoneManager @Inject constructor() {

    fun showCallActivity(context: Context, phone: String) {
        // Only digits and '+' are kept, e.g. "+38 (050) 123" becomes "+38050123". ACTION_DIAL
        // fills in the dialer without calling.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone.filter { it.isDigit() || it == '+' }}"))
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun showPhonesToCall(activity: Activity?, phones: Array<out CharSequence>) {
        activity ?: return
        // With no numbers there is nothing to choose, so no dialog opens.
        if (phones.isEmpty()) return
        AlertDialog.Builder(activity)
            .setTitle(R.string.news_call)
            .setItems(phones) { _, which -> showCallActivity(activity, phones[which].toString()) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
