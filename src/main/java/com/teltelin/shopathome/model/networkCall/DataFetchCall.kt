package com.teltelin.shopathome.model.networkCall

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Runs one request and reports its states to liveData. Values are posted, so the observers
 * receive them on the main thread; a LOADING that is followed at once by the result may be
 * replaced by it.
 */
abstract class DataFetchCall<T>(private val liveData: MutableLiveData<ApiResponse<T>>) {

    abstract fun createCallAsync(): Deferred<Response<T>>

    /**
     * True when the data is served from local storage, in which case no request is made.
     */
    abstract fun shouldFetchFromDB(): Boolean

    fun execute() {
        liveData.postValue(ApiResponse.loading())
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
