/*
 * Runs a signup screen. Once the views exist, it starts an asynchronous Firebase Cloud Messaging
 * token request and wires the click handlers. Tapping signup runs a chain of field checks and, if
 * all pass, calls checkPhonePermission; the base class's onPermissionGranted callback then builds
 * a RegisterReq from the fields and sends it through LoginViewModel, whose LiveData feeds
 * handleRegisterResponse. A success with status_code "1" stores the response and adds OtpFrm with
 * the OTP, email and user id. The token field is shared by the Firebase callback and the request
 * builder, so a request built before that callback completes carries the empty default.
 */
package com.meldaro.rssvaluation.view.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.meldaro.rssvaluation.R
import com.meldaro.rssvaluation.databinding.FrmSignupBinding
import com.meldaro.rssvaluation.global.common.GlobalUtility
import com.meldaro.rssvaluation.global.common.ValidationHelper
import com.meldaro.rssvaluation.global.common.showToast
import com.meldaro.rssvaluation.model.bean.login.RegisterReq
import com.meldaro.rssvaluation.model.bean.login.RegisterRespo
import com.meldaro.rssvaluation.view.base.BaseFragment
import com.meldaro.rssvaluation.viewmodel.LoginViewModel
import com.teltelin.shopathome.model.networkCall.ApiResponse
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SignupFrm : BaseFragment() {
    private lateinit var mBinding: FrmSignupBinding
    /**
     * Assigned only on a status_code "1" success, just before navigateScreen reads the OTP and
     * user id from it.
     */
    private var result:RegisterRespo? = null

    private val mViewModel: LoginViewModel by lazy {
        getViewModel<LoginViewModel>()
    }

    /**
     * Stays empty unless the token task succeeds with a non-empty result.
     */
    private var token:String = ""

    companion object {
        /**
         * The bundle is passed straight through as the fragment's arguments.
         */
        fun getInstance(bundle: Bundle): SignupFrm {
            val fragment = SignupFrm()
            fragment.setArguments(bundle)
            return fragment
        }

        val TAG: String = SignupFrm::class.java.getSimpleName()

    }

    /**
     * Lazy, so every registration call observes with this one instance; LiveData ignores a repeat
     * observe of the same observer and owner, so responses are not handled twice.
     */
    private val registerObserver by lazy {
        Observer<ApiResponse<RegisterRespo>>  {
            handleRegisterResponse(it)
        }
    }

    override fun onViewsInitialized(binding: ViewDataBinding?, view: View) {
        // Must be assigned before init, clickListener or any other use of mBinding.
        mBinding = binding as FrmSignupBinding
        init()
        clickListener()

    }

    // Fetches the FCM token sent as registration_id on signup
    private fun init() {
        FirebaseMessaging
            .getInstance()
            .token
            .addOnCompleteListener { task: Task<String> ->
                if (task.isSuccessful && task.result != null
                    && !TextUtils.isEmpty(
                        task.result
                    )
                ) {
                    token = task.result!!
                }
            }

    }

    private fun clickListener() {
        mBinding.includeBack.linearBack.setOnClickListener(this)
        mBinding.btnSignup.setOnClickListener(this)
        mBinding.txtLogin.setOnClickListener(this)
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        super.onClick(v)
        // The back row and the login link both leave this screen through the activity's back
        // handling.
        when (v.id) {
            R.id.btn_signup->validate()
            R.id.include_back,R.id.txt_login -> activity?.onBackPressed()
        }
    }

    private fun validate() {

        // Each check runs only if the one before it passed, so only the first invalid field in the
        // order name, company, branch, mobile, email, password is flagged.
        if (ValidationHelper.validateName(mBinding.edtName,mBinding.wrapperName)){
            if (ValidationHelper.validateIsBlank(mBinding.edtCompaanyName,mBinding.wrapperCompanyName,getString(R.string.company_name_can_not_blank))){
                if (ValidationHelper.validateIsBlank(mBinding.edtBranch,mBinding.wrapperBranch,getString(R.string.branch_can_not_blank))){
                    if (ValidationHelper.validateMobileNo(mBinding.edtMobile,mBinding.wrapperMobile)) {
                        if (ValidationHelper.validateEmail(mBinding.edtEmail,mBinding.wrapperEmail)) {
                            if (ValidationHelper.validatePwd(mBinding.edtPwd,mBinding.wrapperPwd)) {
                                checkPhonePermission()
                            }
                        }
                    }
                }
            }


        }

    }

    override fun onPermissionGranted(mCustomPermission: List<String>) {
        super.onPermissionGranted(mCustomPermission)
        // This callback is the only place registration is started.
        callRegisterApi()
    }

    private fun callRegisterApi() {

        val req = RegisterReq()
        req.name = mBinding.edtName.text.toString()
        req.email = mBinding.edtEmail.text.toString()
        req.mobile = mBinding.edtMobile.text.toString()
        req.user_password = mBinding.edtPwd.text.toString()
        req.company_name = mBinding.edtCompaanyName.text.toString()
        req.branch_name = mBinding.edtBranch.text.toString()
        req.device_id = activity?.let { GlobalUtility.getDeviceIMEI(it) }!!
        req.device_type = "Android"
        req.registration_id = token
        // The observer is attached with this fragment as lifecycle owner before the request is
        // sent.
        mViewModel.registerRespo.observe(this, registerObserver)
        mViewModel.registerApi(req)

    }


    private fun handleRegisterResponse(it: ApiResponse<RegisterRespo>) {

        // Every status first goes through the shared apiResponseHandler; only SUCCESS gets extra
        // handling here.
        apiResponseHandler(mBinding.parent, it)
        when (it.status) {

            ApiResponse.Status.SUCCESS -> {
                hideApiLoader()
                // A null data or status_code makes this false. For example, status_code "0" with
                // message "exists" shows "exists", and a null message falls back to the generic
                // string.
                if (it.data?.status_code.equals("1")) {
                    activity?.let { context -> showToast(context, it.data?.message!!) }
                    result = it.data
                    navigateScreen(OtpFrm.TAG)
                } else {
                    activity?.let { context -> showToast(context, it.data?.message ?: getString(R.string.something_went_wrong)) }
                }
            }
            else -> {}
        }
    }

    override fun getLayout(): Int = R.layout.frm_signup

    override fun onResume() {
        super.onResume()
        // Runs on every resume, after mBinding is set.
        scrollAppView(mBinding.bottomSpace)
    }

    private fun navigateScreen(tag: String) {

        var fragment: Fragment? = null
        // Only the OtpFrm tag produces a fragment; any other tag leaves it null, so nothing is
        // added.
        if (tag == OtpFrm.TAG) {
            // SignupFrm.TAG is passed along with the OTP, the typed email and the user id.
            fragment = OtpFrm.getInstance(
                result?.getOtp(), mBinding.edtEmail.text.toString(),result?.user_id.toString(), SignupFrm.TAG
            )
        }
        if (fragment != null){
            navigateAddFragment(R.id.container, fragment, true)
        }


    }

}
