/*
 * Koin definitions for the app's shared objects: preferences, media picking, the two repositories
 * and the Retrofit service. Each single is built once, on first request, and then shared. get()
 * fills a constructor parameter from the definition of its type.
 */
package com.meldaro.rssvaluation.global.koin

import android.os.Handler
import android.os.Looper
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.meldaro.rssvaluation.global.common.MediaPickerUtils
import com.meldaro.rssvaluation.global.sharedpref.PreferenceMgr
import com.meldaro.rssvaluation.global.sharedpref.PreferenceUtils
import com.meldaro.rssvaluation.model.repository.HomeRepository
import com.meldaro.rssvaluation.model.repository.LoginRepository
import com.teltelin.shopathome.model.networkCall.ApiConstant
import com.teltelin.shopathome.model.networkCall.ApiServices
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The setting that points the app at another portal than ApiConstant.BASE_URL (local runs and
 * tests point it at the portal stand-in on this machine). The value must end with a slash.
 */
const val BASE_URL_SETTING = "rss.base_url"

val appModule = module {

    // androidContext() is the context given when Koin was started.
    single { PreferenceUtils(androidContext()) }

    single { PreferenceMgr(get()) }

    single { MediaPickerUtils() }

    single { LoginRepository(get()) }

    single { HomeRepository(get()) }

    single {
        // API_TIME_OUT counts minutes here, and the same value applies to connecting, reading and
        // writing.
        val client = OkHttpClient.Builder()
            .connectTimeout(ApiConstant.API_TIME_OUT, TimeUnit.MINUTES)
            .readTimeout(ApiConstant.API_TIME_OUT, TimeUnit.MINUTES)
            .writeTimeout(ApiConstant.API_TIME_OUT, TimeUnit.MINUTES)
            .build()
        // Callbacks of the Call methods touch views, so they are run on the main thread.
        val mainHandler = Handler(Looper.getMainLooper())
        // The base URL is read as a JVM system property when the service is first requested,
        // falling back to the built-in address when the property is unset; the coroutine adapter
        // lets service methods return Deferred results as well as plain Call.
        Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_SETTING) ?: ApiConstant.BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .callbackExecutor { mainHandler.post(it) }
            .build()
            .create(ApiServices::class.java)
    }
}
