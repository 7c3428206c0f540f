/*
 * Filters SMS Retriever broadcasts down to a successful consent result and posts its consent
 * intent on the default EventBus as an SMSRetrieveEvent.
 */
package club.dalvevan.gorkiybar.view.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.IntentCompat
import club.dalvevan.gorkiybar.usecases.RxEvent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.greenrobot.eventbus.EventBus

/**
 * Receives the SMS User Consent broadcast and hands the consent intent to the login screen that
 * listens on EventBus; a timeout or any other status is ignored.
 */
class SMSReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Other actions delivered to this receiver are ignored.
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val status = IntentCompat.getParcelableExtra(intent, SmsRetriever.EXTRA_STATUS, Status::class.java)
        // A missing status counts as a failure too.
        if (status?.statusCode != CommonStatusCodes.SUCCESS) return
        val consentIntent = IntentCompat.getParcelableExtra(intent, SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java)
            ?: return
        EventBus.getDefault().post(RxEvent.SMSRetrieveEvent(consentIntent))
    }
}
