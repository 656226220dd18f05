/*
 * Holds the splash screen for three seconds and then routes the user by stored role. initUI
 * receives the binding, stores it and starts a delayed task on splashHandler. The task checks
 * preferenceMgr.userInfo.role_id: a positive value goes to the home screen, and anything else
 * opens login and finishes this activity. onDestroy clears the handler, and network callbacks
 * write into the same binding.
 */
package com.meldaro.rssvaluation.view.splash

import android.os.Handler
import androidx.databinding.ViewDataBinding
import com.meldaro.rssvaluation.R
import com.meldaro.rssvaluation.databinding.ActivitySplashBinding
import com.meldaro.rssvaluation.global.common.GlobalUtility
import com.meldaro.rssvaluation.global.common.Lg
import com.meldaro.rssvaluation.view.base.BaseActivity
import com.meldaro.rssvaluation.view.home.HomeActivity
import com.meldaro.rssvaluation.view.login.LoginActivity
import com.meldaro.rssvaluation.view.login.LoginFrm

class SplashActivity : BaseActivity() {
    val TAG = "SplashActivity"
    private lateinit var mBinding: ActivitySplashBinding
    private val splashHandler = Handler()

    /**
     * Uses mBinding, so it depends on initUI having run first; an earlier call would throw because
     * the lateinit field is still unset.
     */
    override fun isNetworkConnected(isConnected: Boolean) {
        this.showInternetSnackbar(isConnected, mBinding.txtNoInternet)
    }

    override fun initUI(binding: ViewDataBinding) {
        // The cast holds only while getLayout returns R.layout.activity_splash, which generates
        // ActivitySplashBinding.
        mBinding = binding as ActivitySplashBinding
        init()
        Lg.d(LoginFrm.TAG,"ok SplashActivity  tokeen - "+GlobalUtility.getDeviceIMEI(this))
    }

    private fun init() {
        navigateToNext()
    }

    private fun navigateToNext(){
        splashHandler.postDelayed({
            // For example, role_id 0 or -1 goes to login.
            if (preferenceMgr.userInfo.role_id > 0){
                HomeActivity.newClearLogin(this)
            }else{
                LoginActivity.newIntent(this)
                finish()
            }

        }, 3000)

    }


    // Leaving during the delay drops the pending routing, so a closed splash opens nothing.
    override fun onDestroy() {
        super.onDestroy()
        splashHandler.removeCallbacksAndMessages(null)
    }

    override fun getLayout() = R.layout.activity_splash
}
