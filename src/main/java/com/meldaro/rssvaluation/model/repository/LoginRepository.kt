/*
 * Wraps each login, registration, password, news-channel and vehicle endpoint of ApiServices in a
 * one-shot request whose outcome goes to a MutableLiveData the caller supplies. Every public
 * method takes the same path: it builds an anonymous DataFetchCall bound to that LiveData,
 * overrides createCallAsync to pick the endpoint with the captured arguments, answers false to
 * shouldFetchFromDB, and calls execute() at once. The methods return Unit and keep no state
 * between calls, so callers read results only by observing the LiveData they passed. The
 * constructor's ApiServices is the only shared dependency.
 */
package com.meldaro.rssvaluation.model.repository

import androidx.lifecycle.MutableLiveData

import com.meldaro.rssvaluation.model.bean.history.VehicleHistoryReqBean
import com.meldaro.rssvaluation.model.bean.history.VehicleHistoryRespoBean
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
import com.meldaro.rssvaluation.model.bean.newsChannel.NewsChanelRespo
import com.meldaro.rssvaluation.model.bean.regvehicle.CompanyListRespoBean
import com.meldaro.rssvaluation.model.bean.regvehicle.InserVehicleReqBean
import com.meldaro.rssvaluation.model.bean.regvehicle.InserVehicleRespoBean
import com.meldaro.rssvaluation.model.bean.vehicletype.VehicleTypeListRespoBean
import com.teltelin.shopathome.model.networkCall.ApiResponse
import com.teltelin.shopathome.model.networkCall.ApiServices
import com.teltelin.shopathome.model.networkCall.DataFetchCall

import kotlinx.coroutines.Deferred

import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.koin.core.KoinComponent

import retrofit2.Response

/**
 * Holds no mutable fields; apiServices is fixed at construction, so concurrent calls on one
 * instance share only that service object.
 */
class LoginRepository constructor(private val apiServices: ApiServices) : KoinComponent {


    /**
     * strUrl is forwarded unchanged to getChannelListName, so any building or checking of the URL
     * must happen before this call.
     */
    fun getNewsChannel(strUrl: String, newsChannelRespo: MutableLiveData<ApiResponse<NewsChanelRespo>>) {
        // The anonymous DataFetchCall is bound to newsChannelRespo, and execute() is called at once.
        // Each call of this method starts a separate request.
        object : DataFetchCall<NewsChanelRespo>(newsChannelRespo) {
            /**
             * Supplies the Deferred that DataFetchCall works with; the endpoint is chosen here and
             * nowhere else in this object.
             */
            override fun createCallAsync(): Deferred<Response<NewsChanelRespo>> {
                return apiServices.getChannelListName(strUrl)
            }

            /**
             * Every method in this class answers false here, so none of them asks DataFetchCall
             * for a database read.
             */
            override fun shouldFetchFromDB(): Boolean {
                return false
            }
        }.execute()
    }

    /**
     * Sends loginReq as given; the outcome reaches the caller only through loginResponse.
     */
    fun callLoginApi(loginReq: LoginReq, loginResponse: MutableLiveData<ApiResponse<LoginRespo>>) {
        object : DataFetchCall<LoginRespo>(loginResponse) {
            override fun createCallAsync(): Deferred<Response<LoginRespo>> {
                return apiServices.getLoginRespo(loginReq)
            }

            override fun shouldFetchFromDB(): Boolean {
                return false
            }
        }.execute()
    }

    /**
     * Uses the same shape as callLoginApi, differing only in the endpoint and the request and
     * response types.
     */
    fun callForgotPassApi(forgotPassReq: ForgotPassReq, forgotPassRespo: MutableLiveData<ApiResponse<ForgotPassRespo>>) {
        object : DataFetchCall<ForgotPassRespo>(forgotPassRespo) {
            override fun createCallAsync(): Deferred<Response<ForgotPassRespo>> {
                return apiServices.callForgotPassApi(forgotPassReq)
            }

            override fun shouldFetchFromDB(): Boolean {
                return false
            }
        }.execute()
    }

    /**
     * Reusing one verifyRespo across calls lets a later request's result follow an earlier one on
     * the same observer.
     */
    fun callVerifyApi(verifyReq: VerifyReq, verifyRespo: MutableLiveData<ApiResponse<VerifyRespo>>) {
        object : DataFetchCall<VerifyRespo>(verifyRespo) {
            override fun createCallAsync(): Deferred<Response<VerifyRespo>> {
                return apiServices.callVerifyApi(verifyReq)
            }

            override fun shouldFetchFromDB(): Boolean {
                return false
            }
        }.execute()
    }

    /**
     * Each call builds a new DataFetchCall, so two quick taps send two registration requests.
     */
    fun callRegisterApi(registerReq: RegisterReq, registerRespo: MutableLiveData<ApiResponse<RegisterRespo>>) {
        object : DataFetchCall<RegisterRespo>(registerRespo) {
            override fun createCallAsync(): Deferred<Response<RegisterRespo>> {
                return apiServices.callRegisterApi(registerReq)
            }
            override fun shouldFetchFromDB(): Boolean {
                return false
            }
        }.execute()
    }

    /**
     * changePassReq is passed through unchanged; nothing in this method compares or checks the
     * passwords.
     */
    fun callChangePassApi(changePassReq: ChangePassReq, changePassRespo: MutableLiveData<ApiResponse<ChangePassRespo>>) {
        object : DataFetchCall<ChangePassRespo>(changePassRespo) {
            override fun createCallAsync(): Deferred<Response<ChangePassRespo>> {
                return apiServices.callChangePassApi(changePassReq)
            }
            override fun shouldFetchFromDB(): Boolean {
                return false
            }
        }.execute()
    }

    /**
     * Both this method and callInsertVehicleImgApi report InserVehicleRespoBean, but each writes
     * to the LiveData its own caller passes.
     */
    fun callInsertVehicleApi(
        inserVehicleReqBean: InserVehicleReqBean,
        insertVehicleRespo: MutableLiveData<ApiResponse<InserVehicleRespoBean>>
    ) {
        object : DataFetchCall<InserVehicleRespoBean>(insertVehicleRespo) {
            override fun createCallAsync(): Deferred<Response<InserVehicleRespoBean>> {
                return apiServices.callInsertVehicleApi(inserVehicleReqBean)
            }
            override fun shouldFetchFromDB(): Boolean {
                return false
            }
        }.execute()
    }

    /**
     * historyReq is captured by the anonymous object and read when createCallAsync runs.
     */
    fun callVehicleHistoryApi(
        historyReq: VehicleHistoryReqBean,
        vehicleHistoryRespo: MutableLiveData<ApiResponse<VehicleHistoryRespoBean>>
    ) {
        object : DataFetchCall<VehicleHistoryRespoBean>(vehicleHistoryRespo) {
            override fun createCallAsync(): Deferred<Response<VehicleHistoryRespoBean>> {
                return apiServices.callVehicleHistoryApi(historyReq)
            }
            override fun shouldFetchFromDB(): Boolean {
                return false
            }
        }.execute()
    }

    /**
     * All six parts are nullable and are forwarded as they are, with no null check in this method.
     */
    fun callInsertVehicleImgApi(
        userId: RequestBody?,
        fileToUpload: MultipartBody.Part?,
        chasisImgfileUpload: MultipartBody.Part?,
        appNo: RequestBody?,
        lat: RequestBody?,
        longi: RequestBody?,
        insertVehicleImgRespo: MutableLiveData<ApiResponse<InserVehicleRespoBean>>
    ) {
        object : DataFetchCall<InserVehicleRespoBean>(insertVehicleImgRespo) {
            override fun createCallAsync(): Deferred<Response<InserVehicleRespoBean>> {
                // The arguments go by position, so their order has to match the parameter order of
                // callInsertVehicleImgApi on ApiServices, or the user id, the two images, appNo
                // and the coordinates would reach the wrong parts.
                return apiServices.callInsertVehicleImgApi(
                    userId,
                    fileToUpload,
                    chasisImgfileUpload,
                    appNo,
                    lat,
                    longi
                )
            }
            override fun shouldFetchFromDB(): Boolean {
                return false
            }
        }.execute()
    }

    /**
     * userId is a plain Int passed straight to callCompanyListApi, with no range or sign check
     * here.
     */
    fun callCompanyListApi(userId: Int, vehicleCompanyListRespo: MutableLiveData<ApiResponse<CompanyListRespoBean>>) {
        object : DataFetchCall<CompanyListRespoBean>(vehicleCompanyListRespo) {
            override fun createCallAsync(): Deferred<Response<CompanyListRespoBean>> {
                return apiServices.callCompanyListApi(userId)
            }
            override fun shouldFetchFromDB(): Boolean {
                return false
            }
        }.execute()
    }

    /**
     * Mirrors callCompanyListApi: same Int userId, separate endpoint, its own LiveData for the
     * type list.
     */
    fun callVehicleTypelistApi(userId: Int, vehicleTypeListRespo: MutableLiveData<ApiResponse<VehicleTypeListRespoBean>>) {
        object : DataFetchCall<VehicleTypeListRespoBean>(vehicleTypeListRespo) {
            override fun createCallAsync(): Deferred<Response<VehicleTypeListRespoBean>> {
                return apiServices.callVehicleTypeListApi(userId)
            }
            override fun shouldFetchFromDB(): Boolean {
                return false
            }
        }.execute()
    }

}
