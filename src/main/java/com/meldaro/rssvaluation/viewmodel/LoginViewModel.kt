/*
 * Drives the login, password reset, verification, registration and password change flows. Each
 * method passes its request bean and the matching LiveData holder to LoginRepository, which can
 * then publish an ApiResponse for screens that observe that holder. No request is checked or
 * changed here. Each flow has its own holder, so observing one flow never delivers another flow's
 * result.
 */
package com.meldaro.rssvaluation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.meldaro.rssvaluation.model.bean.login.ChangePassReq
import com.meldaro.rssvaluation.model.bean.login.ChangePassRespo
import com.meldaro.rssvaluation.model.bean.login.ForgotPassReq
import com.meldaro.rssvaluation.model.bean.login.ForgotPassRespo
import com.meldaro.rssvaluation.model.bean.login.LoginReq
import com.meldaro.rssvaluation.model.bean.login.LoginRespo
import com.meldaro.rssvaluation.model.bean.login.RegisterReq
import com.meldaro.rssvaluation.model.bean.login.RegisterRespo
import com.meldaro.rssvaluation.model.bean.login.VerifyReq
import com.meldaro.rssvaluation.model.bean.login.VerifyRespo
import com.meldaro.rssvaluation.model.repository.LoginRepository
import com.teltelin.shopathome.model.networkCall.ApiResponse

class LoginViewModel(private val repository: LoginRepository) : BaseViewModel() {

    val loginRespo = MutableLiveData<ApiResponse<LoginRespo>>()
    val forgotPassRespo = MutableLiveData<ApiResponse<ForgotPassRespo>>()
    val verifyRespo = MutableLiveData<ApiResponse<VerifyRespo>>()
    val registerRespo = MutableLiveData<ApiResponse<RegisterRespo>>()
    val changePassRespo = MutableLiveData<ApiResponse<ChangePassRespo>>()

    /**
     * Every call targets the same loginRespo instance, so an observer that is already attached
     * sees each published result.
     */
    fun loginApi(loginReq: LoginReq) {
        repository.callLoginApi(loginReq, loginRespo)
    }

    fun forgotPassApi(forgotPassReq: ForgotPassReq) {
        repository.callForgotPassApi(forgotPassReq, forgotPassRespo)
    }

    fun verifyApi(verifyReq: VerifyReq) {
        repository.callVerifyApi(verifyReq, verifyRespo)
    }

    fun registerApi(registerReq: RegisterReq) {
        repository.callRegisterApi(registerReq, registerRespo)
    }

    /**
     * The change-password result goes to changePassRespo, separate from forgotPassRespo, even
     * though both flows deal with passwords.
     */
    fun changePassApi(changePassReq: ChangePassReq) {
        repository.callChangePassApi(changePassReq, changePassRespo)
    }
}
