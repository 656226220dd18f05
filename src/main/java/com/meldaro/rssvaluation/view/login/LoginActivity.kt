/*
 * Runs the login flow inside one activity. initUI keeps the binding and places LoginFrm in the
 * container. The connectivity callback then uses that binding to show or hide the no-internet bar.
 * The companion's launchers either open the screen on top of the caller, or open it on a cleared
 * task and finish the caller.
 */
package com.meldaro.rssvaluation.view.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.meldaro.rssvaluation.R
import com.meldaro.rssvaluation.databinding.ActivityCommonBinding
import com.meldaro.rssvaluation.view.base.BaseActivity

/**
 * Hosts the login, sign-up, OTP and password screens in activity_common's container.
 */
class LoginActivity : BaseActivity() {
    private lateinit var mBinding: ActivityCommonBinding

    override fun getLayout(): Int = R.layout.activity_common

    override fun initUI(binding: ViewDataBinding) {
        // isNetworkConnected reads mBinding, so a connectivity callback that arrived before this
        // assignment would throw UninitializedPropertyAccessException.
        mBinding = binding as ActivityCommonBinding
        navigateFragment(R.id.container, LoginFrm.getInstance(Bundle()), false)
    }

    override fun isNetworkConnected(isConnected: Boolean) {
        showInternetSnackbar(isConnected, mBinding.txtNoInternet)
    }

    companion object {
        val TAG: String = LoginActivity::class.java.simpleName

        fun newIntent(activity: Activity?) {
            activity?.startActivity(Intent(activity, LoginActivity::class.java))
        }

        /**
         * Opens the login screen on a new task, so back doesn't return to the screens left.
         */
        fun newClearLogin(activity: Activity?) {
            val intent = Intent(activity, LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity?.startActivity(intent)
            activity?.finish()
        }
    }
}
