/*
 * Gives every view model a PreferenceMgr from Koin, resolved lazily on first access.
 */
package com.meldaro.rssvaluation.viewmodel

import androidx.lifecycle.ViewModel
import com.meldaro.rssvaluation.global.sharedpref.PreferenceMgr
import org.koin.core.KoinComponent
import org.koin.core.inject

open class BaseViewModel : ViewModel(),KoinComponent {
    protected val preferenceMgr: PreferenceMgr by inject()
}
