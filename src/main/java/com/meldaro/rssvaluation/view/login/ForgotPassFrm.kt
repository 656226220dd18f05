/*
 * Collects an email address, checks it is not blank, sends it through LoginViewModel's
 * forgot-password call and, when the server answers with status code "1", opens OtpFrm. The
 * binding is cast in onViewsInitialized before any listener is attached, so every later method can
 * use mBinding. A tap on the next button runs validate, and the request goes out only if
 * validation passes. The reply comes back through an observer on the view model's LiveData.
 * handleForgotPassResponse then stores the reply in result, which navigateScreen reads to pass the
 * OTP, email and user id on.
 */
package com.meldaro.rssvaluation.view.login

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.meldaro.rssvaluation.R
import com.meldaro.rssvaluation.databinding.FrmForgotPassBinding
import com.meldaro.rssvaluation.global.common.ValidationHelper
import com.meldaro.rssvaluation.global.common.showToast
import com.meldaro.rssvaluation.model.bean.login.ForgotPassReq
import com.meldaro.rssvaluation.model.bean.login.ForgotPassRespo
import com.meldaro.rssvaluation.view.base.BaseFragment
import com.meldaro.rssvaluation.viewmodel.LoginViewModel
import com.teltelin.shopathome.model.networkCall.ApiResponse

import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPassFrm : BaseFragment() {

    private lateinit var mBinding: FrmForgotPassBinding
    private val mViewModel: LoginViewModel by viewModel()
    /**
     * Set only on a successful reply, and read by navigateScreen to supply userOTP and user_id, so
     * it must be assigned before navigating.
     */
    private var result:ForgotPassRespo? = null

    override fun onViewsInitialized(binding: ViewDataBinding?, view: View) {
        mBinding = binding as FrmForgotPassBinding
        init()
        clickListener()
    }

    private fun clickListener() {
        mBinding.includeBack.linearBack.setOnClickListener(this@ForgotPassFrm)
        mBinding.btnNext.setOnClickListener(this@ForgotPassFrm)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.include_back ->
                activity?.onBackPressed()

            R.id.btn_next -> {
                validate()
            }
        }
    }

    private fun validate() {
        if (!ValidationHelper.validateIsBlank(
                mBinding.edtEmail,
                mBinding.wrapperEmail,
                getString(R.string.user_id_can_not_blank)
            )
        )
            return
        callForgotPassApi()
    }

    private fun callForgotPassApi() {
        val forgotPassReq = ForgotPassReq()
        forgotPassReq.email = mBinding.edtEmail.text.toString()
        // The observer is attached before the request starts so the reply reaches this fragment;
        // if forgotPassRespo is null, no observer is attached.
        mViewModel.forgotPassRespo?.observe(this@ForgotPassFrm, forgotPassObserver)
        mViewModel.forgotPassApi(forgotPassReq)
    }

    private val forgotPassObserver: Observer<ApiResponse<ForgotPassRespo>> by lazy {
        Observer<ApiResponse<ForgotPassRespo>> { response ->
            handleForgotPassResponse(response)
        }
    }

    private fun handleForgotPassResponse(it: ApiResponse<ForgotPassRespo>) {
        // The shared base handler runs for every status, before the success-only branch below.
        apiResponseHandler(mBinding.parent, it)
        when (it.status) {
            ApiResponse.Status.SUCCESS -> {
                hideApiLoader()
                // Only status_code "1" counts as success. Any other code, or null data, shows the
                // server message or the fallback text and stays on this screen.
                if(it.data?.status_code == "1"){
                    result = it.data

                    activity?.let { context -> showToast(context, it.data?.message!!) }
                    navigateScreen(OtpFrm.TAG)
                }else{
                    activity?.let { context -> showToast(context, it.data?.message ?: getString(R.string.something_went_wrong)) }
                }
            }
            else -> {}
        }
    }


    override fun onResume() {
        super.onResume()
        scrollAppView(mBinding.bottomSpace)
    }

    private fun init() {

    }


    override fun getLayout(): Int {
        return R.layout.frm_forgot_pass
    }

    private fun navigateScreen(tag: String) {
        val fragment = when (tag) {
            OtpFrm.TAG -> {
                // Kotlin's nullable toString yields the text "null" when result is null, so OtpFrm
                // always receives a string user id.
                OtpFrm.getInstance(result?.userOTP, mBinding.edtEmail.text.toString(),result?.user_id.toString()
                , TAG)
            }
            else -> null
        }
        // An unrecognised tag yields null, and then no fragment is added.
        fragment?.let {
            navigateAddFragment(R.id.container, it, true)
        }
    }

    companion object {
        val TAG = "ForgotPassFrm"
        /**
         * Uses the given bundle as the fragment's arguments without reading any of its values.
         */
        fun getInstance(bundle: Bundle): ForgotPassFrm {
            val fragment = ForgotPassFrm()
            fragment.arguments = bundle
            return fragment
        }
    }
}
