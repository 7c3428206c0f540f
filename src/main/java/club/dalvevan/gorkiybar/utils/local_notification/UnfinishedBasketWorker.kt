/*
 * Runs as a WorkManager job that posts one local notification. It checks the notification
 * permission on Android 13 and later and makes sure the channel exists on Android 8 and later. It
 * then builds a notification that opens the app's launch activity and posts it under a fixed ID,
 * so a repeat run replaces the notification instead of adding one.
 */
package club.dalvevan.gorkiybar.utils.local_notification

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import club.dalvevan.gorkiybar.R

/**
 * Reminds the user of the basket they left: a notification that opens the app. The activity
 * schedules it when the user leaves with items in the basket and cancels it on return.
 */
class UnfinishedBasketWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    override fun doWork(): Result {
        val context = applicationContext
        // Without the permission it ends as a success, so WorkManager does not retry it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) return Result.success()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists only updates its name, so this may run on
            // every call.
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.unfinished_basket_channel), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // With no launch intent the notification has no tap action.
        val contentIntent = launch?.let {
            // Android 12 and later require FLAG_IMMUTABLE or FLAG_MUTABLE to be given.
            PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_nav_delivery)
            .setContentTitle(context.getString(R.string.unfinished_basket_title))
            .setContentText(context.getString(R.string.unfinished_basket_text))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
        return Result.success()
    }

    private companion object {
        const val CHANNEL_ID = "unfinished_basket"

        /** The activity cancels this notification when the app is opened. */
        const val NOTIFICATION_ID = 101
    }
}
