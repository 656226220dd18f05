/*
 * Declares callbacks for the confirm and cancel buttons of an alert dialog.
 */
package com.meldaro.rssvaluation.view.interfaces

interface AlertDialogListener {
    fun okClick()
    fun cancelClick()
}
