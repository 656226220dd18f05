/*
 * Gives subclasses a single entry point, execute. A subclass supplies the deferred Retrofit call
 * and the local-storage check, and execute consults them in that order. Every state goes through
 * the one liveData passed to the constructor, so observers see LOADING followed by at most one
 * SUCCESS or ERROR per run.
 */
package com.teltelin.shopathome.model.networkCall

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Runs one request and reports its states to liveData on the main thread, where execute is called:
 * LOADING at once, then the result once the request, run by OkHttp off the main thread, answers.
 * Each state is set, not posted, so answers that arrive together are all delivered.
 */
abstract class DataFetchCall<T>(private val liveData: MutableLiveData<ApiResponse<T>>) {

    abstract fun createCallAsync(): Deferred<Response<T>>

    /**
     * True when the data is served from local storage, in which case no request is made.
     */
    abstract fun shouldFetchFromDB(): Boolean

    fun execute() {
        liveData.value = ApiResponse.loading()
        // Returning here leaves LOADING as the last state this method sets; any later state has to
        // come from elsewhere.
        if (shouldFetchFromDB()) return
        // The scope is created for each call and kept nowhere, so nothing in this class cancels
        // the coroutine once it is launched.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = createCallAsync().await()
                if (response.isSuccessful) {
                    liveData.value = ApiResponse.success(response.body())
                } else {
                    // For code 404 with an empty message, "HTTP 404 " is trimmed to "HTTP 404".
                    liveData.value = ApiResponse.error("HTTP ${response.code()} ${response.message()}".trim())
                }
            } catch (e: Exception) {
                // A null message falls back to the screens' generic error.
                liveData.value = ApiResponse.error(e.message)
            }
        }
    }
}
