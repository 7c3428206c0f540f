/*
 * Publishes the device's connection state on RxBusGlobal as an EventInternetConnection whenever
 * this receiver gets a broadcast.
 */
package club.dalvevan.gorkiybar.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import club.dalvevan.gorkiybar.usecases.RxEvent
import club.dalvevan.gorkiybar.usecases.library.base.usecases.RxBusGlobal

/**
 * Tells the app, over RxBusGlobal, whether it is online each time the connectivity changes.
 */
class InternetBroadcastReceiver : BroadcastReceiver() {

    /**
     * Ignores the intent's contents and reads the current state from ConnectivityManager instead.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // The device counts as online only when an active network exists and reports the internet
        // capability. With no active network the capabilities are null, so false is published.
        val isConnected = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        RxBusGlobal.publish(RxEvent.EventInternetConnection(isConnected))
    }
}
