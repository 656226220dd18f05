/*
 * Verifies a one-time code the user types in. The caller's email, user id and origin come from the
 * arguments that getInstance sets. The next button validates the field, then sends a VerifyReq
 * through LoginViewModel and observes the result. A success whose status_code is "1" shows the
 * server message and either opens ChangePassFrm, when the origin is ForgotPassFrm, or hands off to
 * LoginActivity.newClearLogin. Any other success shows the server message or a fallback string.
 */
package com.meldaro.rssvaluation.view.login

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.meldaro.rssvaluation.R
import com.meldaro.rssvaluation.databinding.FrmOtpBinding
import com.meldaro.rssvaluation.global.common.ValidationHelper
import com.meldaro.rssvaluation.global.common.showToast
import com.meldaro.rssvaluation.model.bean.login.VerifyReq
import com.meldaro.rssvaluation.model.bean.login.VerifyRespo
import com.meldaro.rssvaluation.view.base.BaseFragment
import com.meldaro.rssvaluation.viewmodel.LoginViewModel
import com.teltelin.shopathome.model.networkCall.ApiResponse
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("PrivatePropertyName", "ConstantConditionIf")
class OtpFrm : BaseFragment() {

    private lateinit var mBinding: FrmOtpBinding

    private var otpCode: String? = null
    private var result: VerifyRespo? = null
    /**
     * Chooses where a verified code leads; compared against ForgotPassFrm.TAG in
     * handleVerifyResponse.
     */
    private var openFrom: String? = ""
    private var userId: String? = ""
    private var emailId: String? = ""

    companion object {

        val TAG = "OtpFrm"

        val OTP = "otp_code"
        val EMAIl_ID = "email_id"
        val USER_ID = "user_id"
        val OPEN_FROM = "open_from"


        /**
         * Values go into the arguments bundle under the companion keys so init can read them back.
         */
        fun getInstance(stringOtp: String?, emailId: String, user_id: String, openFrom: String): OtpFrm {
            val frm = OtpFrm()
            val bundle = Bundle()
            bundle.putString(OTP, stringOtp)
            bundle.putString(EMAIl_ID, emailId)
            bundle.putString(USER_ID, user_id)
            bundle.putString(OPEN_FROM, openFrom)
            frm.arguments = bundle
            return frm
        }

    }

    private val mViewModel: LoginViewModel by viewModel()

    override fun getLayout(): Int {
        return R.layout.frm_otp
    }

    override fun onViewsInitialized(binding: ViewDataBinding?, view: View) {
        // mBinding must be set here before init and clickListener, which both read it.
        mBinding = binding as FrmOtpBinding
        init()
        clickListener()
    }

    private fun init() {
        emailId = arguments?.getString(EMAIl_ID)
        userId = arguments?.getString(USER_ID)
        openFrom = arguments?.getString(OPEN_FROM)
    }

    private fun clickListener() {
        mBinding.includeBack.linearBack.setOnClickListener(this)
        mBinding.btnNext.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.include_back -> {
                activity?.onBackPressed()
            }
            R.id.btn_next -> {
                validate()
            }

        }
    }

    private fun validate() {
        when {
            // The request is sent only when ValidationHelper accepts the OTP field with its
            // wrapper.
            !ValidationHelper.validateOtp(mBinding.edtOtp, mBinding.wrapperOtp) -> return
            else -> callOtpApi()
        }
    }

    private fun callOtpApi() {
        val req = VerifyReq()
        // The user_id argument must be a numeric string; a null or non-numeric value throws here.
        req.user_id = userId!!.toLong()
        req.user_otp = mBinding.edtOtp.text.toString()
        // Observing before calling verifyApi ensures the reply reaches handleVerifyResponse; if
        // verifyRespo is null, nothing observes it.
        mViewModel.verifyRespo?.observe(this, verifyObserver)
        mViewModel.verifyApi(req)
    }

    /**
     * Lazy creation keeps one observer instance, so repeated taps re-register that same observer
     * with the same owner instead of adding a new one.
     */
    private val verifyObserver: Observer<ApiResponse<VerifyRespo>> by lazy {
        Observer<ApiResponse<VerifyRespo>> { response -> handleVerifyResponse(response) }
    }

    private fun handleVerifyResponse(response: ApiResponse<VerifyRespo>) {
        apiResponseHandler(mBinding.parent, response)
        // A null status throws; every status other than SUCCESS is left to apiResponseHandler.
        when (response.status!!) {
            ApiResponse.Status.SUCCESS -> {
                hideApiLoader()
                when {
                    // Kotlin's equals on a nullable String returns false for null, so a missing
                    // body or code falls to the else branch.
                    response.data?.status_code.equals("1") -> {
                        result = response.data
                        activity?.let { showToast(it, response.data?.message!!) }
                        if (openFrom.equals(ForgotPassFrm.TAG)) {
                            navigateScreen(ChangePassFrm.TAG)
                        } else {
                            navigateScreen(LoginActivity.TAG)
                        }
                    }
                    else -> activity?.let { showToast(it, response.data?.message ?: getString(R.string.something_went_wrong)) }
                }
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        scrollAppView(mBinding.bottomSpace)
    }

    private fun navigateScreen(frmNavigate: String) {
        // Only the ChangePassFrm case sets a fragment; the LoginActivity case leaves it null, so
        // nothing is added below.
        var fragment: Fragment? = null
        when (frmNavigate) {
            ChangePassFrm.TAG -> {
                fragment = ChangePassFrm.getInstance(emailId)
            }

            LoginActivity.TAG -> {
                LoginActivity.newClearLogin(activity)
            }
        }
        if (fragment != null)
            navigateAddFragment(R.id.container, fragment, true)
    }
}
