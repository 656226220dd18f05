/*
 * Runs the login screen: it fetches the Firebase messaging token at setup, checks the employee id
 * and password fields on button tap, asks for phone permission, then sends a login request through
 * the view model. The reply arrives through a lazily built observer. For an active user whose
 * returned device id matches this device, it stores the user info in preferences and opens the
 * home activity. The token is filled in asynchronously, so a login sent before that task completes
 * carries an empty registration id.
 */
package com.meldaro.rssvaluation.view.login

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.firebase.messaging.FirebaseMessaging
import com.meldaro.rssvaluation.R
import com.meldaro.rssvaluation.databinding.FrmLoginBinding
import com.meldaro.rssvaluation.global.common.GlobalUtility
import com.meldaro.rssvaluation.global.common.ValidationHelper
import com.meldaro.rssvaluation.global.common.showToast
import com.meldaro.rssvaluation.model.bean.login.LoginReq
import com.meldaro.rssvaluation.model.bean.login.LoginRespo
import com.meldaro.rssvaluation.model.bean.preference.UserInfoBean
import com.meldaro.rssvaluation.view.base.BaseFragment
import com.meldaro.rssvaluation.view.home.HomeActivity
import com.meldaro.rssvaluation.viewmodel.LoginViewModel
import com.teltelin.shopathome.model.networkCall.ApiResponse
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LoginFrm : BaseFragment() {

    private lateinit var mBinding: FrmLoginBinding

    private val mViewModel: LoginViewModel by lazy {
        getViewModel<LoginViewModel>()
    }

    private var token = ""

    companion object {
        val TAG = "LoginFrm"
        fun getInstance(bundle: Bundle): LoginFrm {
            return LoginFrm().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Because this is one lazily built instance, later observe calls from callLoginApi with the
     * same owner register nothing new, so each response is handled once.
     */
    private val loginObserver: Observer<ApiResponse<LoginRespo>> by lazy {
        Observer<ApiResponse<LoginRespo>> { response ->
            handleLoginResponse(response)
        }
    }

    override fun getLayout(): Int = R.layout.frm_login

    override fun onViewsInitialized(binding: ViewDataBinding?, view: View) {
        // The binding must be assigned before clickListener runs, because clickListener reads it.
        mBinding = binding as FrmLoginBinding

        init()
        clickListener()
    }

    private fun init() {
        // The token stays empty if the task fails or returns an empty result; only a non-empty
        // result replaces it.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful && task.result != null
                && !TextUtils.isEmpty(task.result)
            ) {
                token = task.result!!
            }
        }
    }

    private fun clickListener() {
        mBinding.btnLogin.setOnClickListener(this)
        mBinding.txtForgotPass.setOnClickListener(this)
        mBinding.txtSignup.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.btn_login -> {
                validate()
            }
            R.id.txt_forgot_pass -> {
                navigateScreen(ForgotPassFrm.TAG)
            }
            R.id.txt_signup -> {
                navigateScreen(SignupFrm.TAG)
            }
        }
    }

    /**
     * The password is checked only after the id field passes, and only both passing leads to the
     * permission request.
     */
    private fun validate() {
        if (ValidationHelper.validateIsBlank(
                mBinding.edtEmail, mBinding.wrapperEmail,
                "Enter employee id"
            )
        ) {
            if (ValidationHelper.validatePwd(
                    mBinding.edtPwd, mBinding.wrapperPwd
                )
            ) {
                // Login does not happen here; it continues in onPermissionGranted once the
                // permission is given.
                checkPhonePermission()
            }
        }
    }

    override fun onPermissionGranted(mCustomPermission: List<String>) {
        super.onPermissionGranted(mCustomPermission)
        callLoginApi()
    }

    private fun callLoginApi() {
        val req = LoginReq()
        req.email = mBinding.edtEmail.text.toString()
        req.password = mBinding.edtPwd.text.toString()
        req.device_id =
            activity?.let { GlobalUtility.getDeviceIMEI(it) }!!
        req.device_type = "Android"
        req.registration_id = token
        // Observing before loginApi is called ensures the response for this request is delivered
        // to handleLoginResponse.
        mViewModel.loginRespo.observe(this, loginObserver)
        mViewModel.loginApi(req)
    }

    private fun handleLoginResponse(response: ApiResponse<LoginRespo>) {
        // The shared handler sees every status first, but this method only acts on SUCCESS.
        apiResponseHandler(mBinding.parent, response)
        when (response.status) {
            ApiResponse.Status.SUCCESS -> {
                hideApiLoader()
                when {
                    // A status code of "1" means the server accepted the credentials; any other
                    // code shows the server message, or the generic string when the message is
                    // null.
                    response.data?.statusCode == "1" -> {
                        when {
                            response.data?.userData?.user_status == "1" -> {
                                activity?.let {
                                    showToast(it, response.data?.message!!)
                                }
                                // Reject the login when the account is bound to a different device
                                if (response.data?.userData?.device_id?.length!! > 0) {
                                    // For example, if the server returns device id "A" and this
                                    // device reports "B", the user gets a toast and the method
                                    // returns before preferences are written; an empty returned id
                                    // skips this check entirely.
                                    if (!response.data!!.userData?.device_id?.equals(activity?.let {
                                            GlobalUtility.getDeviceIMEI(it)
                                        }!!)!!) {
                                        activity?.let {
                                            showToast(it, "You can't login on another device.")
                                        }
                                        return
                                    }
                                }
                                // Id, name and role come from userData, while the employee code is
                                // read from the top level of the response; any null among them
                                // throws at the !!.
                                val bean = UserInfoBean()
                                bean.user_id = response.data!!.userData?.userId!!
                                bean.name = response.data!!.userData?.name!!
                                bean.role_id = response.data!!.userData?.roleId!!
                                bean.employeeCode = response.data!!.employee_code!!
                                preferenceMgr.setUserInfo(bean)
                                navigateScreen(HomeActivity.TAG)
                            }
                            else -> {
                                activity?.let {
                                    showToast(it, "User is not active.")
                                }
                            }
                        }
                    }
                    else -> {
                        activity?.let {
                            showToast(it, response.data?.message ?: getString(R.string.something_went_wrong))
                        }
                    }
                }
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // This is reapplied on every resume, not just on first display.
        scrollAppView(mBinding.bottomSpace)
    }

    private fun navigateScreen(tag: String) {
        // Home starts an activity and returns at once, while the other tags build a fragment added
        // to the container; an unknown tag leaves toGo null, so nothing happens.
        var toGo: Fragment? = null
        when {
            tag == HomeActivity.TAG -> {
                HomeActivity.newClearLogin(activity)
                return
            }
            tag == SignupFrm.TAG -> {
                toGo = SignupFrm.getInstance(Bundle())
            }
            tag == ForgotPassFrm.TAG -> {
                toGo = ForgotPassFrm.getInstance(Bundle())
            }
        }
        toGo?.let {
            navigateAddFragment(
                R.id.container,
                it, true
            )
        }
    }
}
