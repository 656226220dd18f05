/*
 * Screen where the user sets a new password for the email address passed in when the screen was
 * created. Setup reads the email from the arguments and wires the back and submit clicks. Submit
 * runs field validation and then a change-password request through LoginViewModel. The response
 * arrives through a LiveData observer. On success the server message is shown and the app moves to
 * the login screen. The binding is assigned during view setup, and init, the click wiring and
 * onResume all depend on it.
 */
package com.meldaro.rssvaluation.view.login

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.meldaro.rssvaluation.R
import com.meldaro.rssvaluation.databinding.FrmChangePassBinding
import com.meldaro.rssvaluation.global.common.ValidationHelper
import com.meldaro.rssvaluation.global.common.showToast
import com.meldaro.rssvaluation.model.bean.login.ChangePassReq
import com.meldaro.rssvaluation.model.bean.login.ChangePassRespo
import com.meldaro.rssvaluation.view.base.BaseFragment
import com.meldaro.rssvaluation.viewmodel.LoginViewModel
import com.teltelin.shopathome.model.networkCall.ApiResponse
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePassFrm : BaseFragment() {

    private lateinit var mBinding: FrmChangePassBinding
    private var emailId: String? = ""

    private val mViewModel: LoginViewModel by viewModel()

    companion object {
        val TAG = "ChangePassFrm"
        val EMAIL_ID = "email_id"
        // The email is stored in the fragment's arguments Bundle rather than a field, so Android
        // restores it when it recreates the fragment.
        fun getInstance(emailId: String?): ChangePassFrm {
            val frm = ChangePassFrm()
            val bundle = Bundle()
            bundle.putString(EMAIL_ID, emailId)
            frm.arguments = bundle
            return frm
        }
    }

    override fun onViewsInitialized(binding: ViewDataBinding?, view: View) {
        // This assignment must come before init and clickListener, and before onResume runs,
        // because all of them read mBinding.
        mBinding = binding as FrmChangePassBinding

        init()
        clickListener()
    }

    private fun init() {
        emailId = arguments?.getString(EMAIL_ID)
    }

    override fun getLayout(): Int {
        return R.layout.frm_change_pass
    }

    private fun clickListener() {
        mBinding.includeBack.linearBack.setOnClickListener(this)
        mBinding.btnSubmit.setOnClickListener(this)

    }

    override fun onClick(v: View) {
        // The base class handles the click first, and then this method routes on the view id.
        super.onClick(v)
        when (v.id) {
            R.id.include_back -> activity?.onBackPressed()
            R.id.btn_submit -> {
                validate()
            }


        }
    }

    private fun validate() {

        // Both fields get the same password-rule check, and the API is called only when both pass
        // and the confirmation matches the new password.
        if (ValidationHelper.validatePwd(mBinding.edtPwd, mBinding.wrapperPwd)) {
            if (ValidationHelper.validatePwd(mBinding.edtConfirmPwd, mBinding.wrapperConfirmPwd)) {
                if (ValidationHelper.validateConfirmPwd(mBinding.edtPwd, mBinding.edtConfirmPwd)) {
                    callChangePassApi()
                }
            }
        }
    }

    private fun callChangePassApi() {
        val req = ChangePassReq()
        req.email = emailId.toString()
        req.user_password = mBinding.edtPwd.text.toString()
        // The observer is registered before the request is fired so the result is not missed.
        // Because changeObserver is a single lazy instance, LiveData ignores re-registering it for
        // the same owner, so repeated submits do not stack handlers.
        mViewModel.changePassRespo.observe(this, changeObserver)
        mViewModel.changePassApi(req)
    }

    private val changeObserver: Observer<ApiResponse<ChangePassRespo>> by lazy {
        Observer {
            handleChangePassResponse(it)
        }
    }

    private fun handleChangePassResponse(response: ApiResponse<ChangePassRespo>) {
        // The shared handler sees every status, while this method acts only on SUCCESS.
        apiResponseHandler(mBinding.parent, response)
        when (response?.status) {
            ApiResponse.Status.SUCCESS -> {

                hideApiLoader()
                // A status_code of "1" marks success. A null status_code or data makes the
                // nullable equals return false, which falls through to the error toast.
                if (response.data?.status_code.equals("1")) {
                    activity?.let {
                        showToast(
                            it,
                            response.data?.message!!
                        )
                    }
                    navigateScreen(LoginActivity.TAG)

                } else {
                    activity?.let {
                        showToast(
                            it,
                            response.data?.message ?: getString(R.string.something_went_wrong)
                        )
                    }
                }
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        scrollAppView(mBinding.bottomSpace)
    }

    //    screen Handler
    private fun navigateScreen(tag: String?) {
        // Only LoginActivity.TAG is handled, and any other tag does nothing.
        when (tag) {
            LoginActivity.TAG -> {
                LoginActivity.newClearLogin(activity)
            }


        }
    }

}
