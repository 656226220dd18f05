package com.meldaro.rssvaluation.global.common

import android.util.Log

/**
 * Thin wrapper over android.util.Log so that debug output goes through one place.
 */
object Lg {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
