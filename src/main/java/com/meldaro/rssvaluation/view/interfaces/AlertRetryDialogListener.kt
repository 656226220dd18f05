/*
 * Declares alert dialog callbacks that add a retry action to confirm and cancel.
 */
package com.meldaro.rssvaluation.view.interfaces

interface AlertRetryDialogListener {
    fun okClick()
    fun cancelClick()
    fun okRetry()
}
