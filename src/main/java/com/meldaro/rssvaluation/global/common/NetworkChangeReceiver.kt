/*
 * Reports network changes to a single listener stored in the companion object, so every receiver
 * instance reports to whichever listener was set last. isInternetAvailable sets or replaces that
 * listener, and passing null stops delivery. onReceive ignores the intent's contents and asks
 * isNetworkAvailable for the current state.
 */
package com.meldaro.rssvaluation.global.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Reports every connectivity broadcast it receives to the registered listener as connected or
 * not.
 */
class NetworkChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        listener?.onNetworkConnectionChanged(isNetworkAvailable(context))
    }

    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }

    companion object {
        /**
         * This listener is static, so it outlives any one receiver and holds whatever it
         * references until it is replaced.
         */
        var listener: ConnectivityReceiverListener? = null

        fun isInternetAvailable(listener: ConnectivityReceiverListener?) {
            this.listener = listener
        }
    }
}
