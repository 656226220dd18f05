package com.teltelin.shopathome.model.networkCall

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Runs one request and reports its states to liveData: LOADING at once (execute is called on the
 * main thread), then the result, posted from the request's thread.
 */
abstract class DataFetchCall<T>(private val liveData: MutableLiveData<ApiResponse<T>>) {

    abstract fun createCallAsync(): Deferred<Response<T>>

    /**
     * True when the data is served from local storage, in which case no request is made.
     */
    abstract fun shouldFetchFromDB(): Boolean

    fun execute() {
        liveData.value = ApiResponse.loading()
        if (shouldFetchFromDB()) return
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = createCallAsync().await()
                if (response.isSuccessful) {
                    liveData.postValue(ApiResponse.success(response.body()))
                } else {
                    liveData.postValue(ApiResponse.error("HTTP ${response.code()} ${response.message()}".trim()))
                }
            } catch (e: Exception) {
                // A null message falls back to the screens' generic error.
                liveData.postValue(ApiResponse.error(e.message))
            }
        }
    }
}
