/*
 * Registers Koin factories that build HomeViewModel and LoginViewModel, each from one dependency
 * the container resolves.
 */
package com.meldaro.rssvaluation.global.koin

import com.meldaro.rssvaluation.viewmodel.HomeViewModel
import com.meldaro.rssvaluation.viewmodel.LoginViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {

    viewModel{
        HomeViewModel(get())
    }

    viewModel {
        LoginViewModel(get())
    }
}
