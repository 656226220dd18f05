/*
 * Runs process-wide setup once per app start, before any activity is created, in a fixed order:
 * Firebase first, then Koin, then the connectivity receiver.
 */
package com.meldaro.rssvaluation

import android.app.Application
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.google.firebase.FirebaseApp
import com.meldaro.rssvaluation.global.common.NetworkChangeReceiver
import com.meldaro.rssvaluation.global.koin.appModule
import com.meldaro.rssvaluation.global.koin.viewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The app's start: Firebase from the settings in the resources, Koin with every module that the
 * screens inject from, and the connectivity receiver behind the no-internet banner.
 */
class RssValuationApp : Application() {

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        // Koin may be started only once per process, and a second startKoin call fails.
        startKoin {
            androidContext(this@RssValuationApp)
            modules(listOf(appModule, viewModelModule))
        }
        // The receiver is registered on the application context, so it gets CONNECTIVITY_ACTION
        // broadcasts for as long as the process lives.
        registerReceiver(NetworkChangeReceiver(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }
}
