/*
 * Pairs a request status with its payload. Each factory fills only the field that matches its
 * status, so data is non-null only on SUCCESS and errorMessage only on ERROR, although either may
 * still be null there.
 */
package com.teltelin.shopathome.model.networkCall

/**
 * One state of a request: LOADING while it runs, then SUCCESS with the body or ERROR with a
 * message.
 */
class ApiResponse<T>(val status: Status, val data: T?, val errorMessage: String?) {

    enum class Status {
        LOADING,
        SUCCESS,
        ERROR
    }

    companion object {
        fun <T> loading(): ApiResponse<T> = ApiResponse(Status.LOADING, null, null)

        fun <T> success(data: T?): ApiResponse<T> = ApiResponse(Status.SUCCESS, data, null)

        fun <T> error(msg: String?): ApiResponse<T> = ApiResponse(Status.ERROR, null, msg)
    }
}
