/*
 * Sends eight vehicle-related requests through ApiServices and reports each outcome through a
 * MutableLiveData the caller supplies. Each method builds an anonymous DataFetchCall around that
 * LiveData and calls execute() straight away; its createCallAsync override returns the Deferred
 * Retrofit Response from the matching ApiServices call. Every override of shouldFetchFromDB
 * returns false. The methods return nothing, so the caller sees a result only through the LiveData
 * it passed in.
 */
package com.meldaro.rssvaluation.model.repository

import androidx.lifecycle.MutableLiveData
import com.meldaro.rssvaluation.model.bean.history.NotificationRespoBean
import com.meldaro.rssvaluation.model.bean.history.VehicleHistoryReqBean
import com.meldaro.rssvaluation.model.bean.history.VehicleHistoryRespoBean
import com.meldaro.rssvaluation.model.bean.regvehicle.CompanyListRespoBean
import com.meldaro.rssvaluation.model.bean.regvehicle.InserVehicleReqBean
import com.meldaro.rssvaluation.model.bean.regvehicle.InserVehicleRespoBean
import com.meldaro.rssvaluation.model.bean.regvehicle.UpdateVehicleReqBean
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
 * The repository keeps no state of its own besides apiServices, so one instance can serve any
 * number of calls; concurrent calls that share one LiveData all write to it.
 */
class HomeRepository(val apiServices: ApiServices) : KoinComponent {

    fun callInsertVehicleApi(
        inserVehicleReqBean: InserVehicleReqBean,
        insertVehicleRespo: MutableLiveData<ApiResponse<InserVehicleRespoBean>>
    ) {
        // The anonymous subclass is used once, and execute() runs as soon as it is built. Creating
        // the object without calling execute() would leave the LiveData untouched.
        object : DataFetchCall<InserVehicleRespoBean>(insertVehicleRespo) {
            /**
             * Returning false is the only thing that differs from a default here. It is the same
             * in all eight methods, so each one takes DataFetchCall's path that does not fetch
             * from the database.
             */
            override fun shouldFetchFromDB(): Boolean {
                return false
            }

            /**
             * The Deferred comes from the inserVehicleReqBean captured from the enclosing call.
             * Each execute therefore sends the bean as it is when createCallAsync is invoked.
             */
            override fun createCallAsync(): Deferred<Response<InserVehicleRespoBean>> {
                return apiServices.callInsertVehicleApi(inserVehicleReqBean)
            }
        }.execute()
    }

    /**
     * The history result goes into vehicleHistoryRespo. Both the history and draft-list calls take
     * a VehicleHistoryReqBean and return VehicleHistoryRespoBean, but they reach different
     * ApiServices methods.
     */
    fun callVehicleHistoryApi(
        historyReq: VehicleHistoryReqBean,
        vehicleHistoryRespo: MutableLiveData<ApiResponse<VehicleHistoryRespoBean>>
    ) {
        object : DataFetchCall<VehicleHistoryRespoBean>(vehicleHistoryRespo) {
            override fun shouldFetchFromDB(): Boolean {
                return false
            }

            override fun createCallAsync(): Deferred<Response<VehicleHistoryRespoBean>> {
                return apiServices.callVehicleHistoryApi(historyReq)
            }
        }.execute()
    }

    /**
     * Every upload part is nullable and is passed through unchanged to ApiServices. Both images
     * and the text fields reach the service in one call.
     */
    fun callInsertVehicleImgApi(userId: RequestBody?,
                                fileToUpload: MultipartBody.Part?,
                                chasisImgfileUpload: MultipartBody.Part?,
                                appNo: RequestBody?,
                                lat: RequestBody?,
                                longi: RequestBody?,
                                insertVehicleImgRespo: MutableLiveData<ApiResponse<InserVehicleRespoBean>>
    ) {
        // The upload shares InserVehicleRespoBean with callInsertVehicleApi. A caller that passes
        // the same LiveData to both cannot tell the two results apart.
        object : DataFetchCall<InserVehicleRespoBean>(insertVehicleImgRespo) {
            override fun shouldFetchFromDB(): Boolean {
                return false
            }

            override fun createCallAsync(): Deferred<Response<InserVehicleRespoBean>> {
                return apiServices.callInsertVehicleImgApi(userId, fileToUpload, chasisImgfileUpload, appNo, lat, longi)
            }
        }.execute()
    }

    /**
     * userId is a plain Int here, unlike the RequestBody form used for the image upload.
     */
    fun callCompanyListApi(userId: Int,
        vehicleCompanyListRespo: MutableLiveData<ApiResponse<CompanyListRespoBean>>
    ) {
        object : DataFetchCall<CompanyListRespoBean>(vehicleCompanyListRespo) {
            override fun shouldFetchFromDB(): Boolean {
                return false
            }

            override fun createCallAsync(): Deferred<Response<CompanyListRespoBean>> {
                return apiServices.callCompanyListApi(userId)
            }
        }.execute()
    }


    /**
     * The method name uses "Typelist", but the service method it calls is callVehicleTypeListApi.
     */
    fun callVehicleTypelistApi(userId: Int,
        vehicleTypeListRespo: MutableLiveData<ApiResponse<VehicleTypeListRespoBean>>
    ) {
        object : DataFetchCall<VehicleTypeListRespoBean>(vehicleTypeListRespo) {
            override fun shouldFetchFromDB(): Boolean {
                return false
            }

            override fun createCallAsync(): Deferred<Response<VehicleTypeListRespoBean>> {
                return apiServices.callVehicleTypeListApi(userId)
            }
        }.execute()
    }

    /**
     * Drafts are requested with the same request bean type as the history call, but through
     * callVehicleDraftListApi.
     */
    fun callVehicleDraftListApi(
        historyReq: VehicleHistoryReqBean,
        vehicleDraftListRespo: MutableLiveData<ApiResponse<VehicleHistoryRespoBean>>
    ) {
        object : DataFetchCall<VehicleHistoryRespoBean>(vehicleDraftListRespo) {
            override fun shouldFetchFromDB(): Boolean {
                return false
            }

            override fun createCallAsync(): Deferred<Response<VehicleHistoryRespoBean>> {
                return apiServices.callVehicleDraftListApi(historyReq)
            }
        }.execute()
    }

    /**
     * The update goes to callUpdateDraftApi, and its response is read as VehicleHistoryRespoBean
     * rather than InserVehicleRespoBean.
     */
    fun callUpdateVehicleApi(
        updateVehicleReqBean: UpdateVehicleReqBean,
        updateVehicleHistoryRespo: MutableLiveData<ApiResponse<VehicleHistoryRespoBean>>
    ) {
        object : DataFetchCall<VehicleHistoryRespoBean>(updateVehicleHistoryRespo) {
            override fun shouldFetchFromDB(): Boolean {
                return false
            }

            override fun createCallAsync(): Deferred<Response<VehicleHistoryRespoBean>> {
                return apiServices.callUpdateDraftApi(updateVehicleReqBean)
            }
        }.execute()
    }

    /**
     * The notification list is requested with a VehicleHistoryReqBean as well; only the response
     * type NotificationRespoBean differs.
     */
    fun callNotificationApi(
        historyReq: VehicleHistoryReqBean,
        notificationRespo: MutableLiveData<ApiResponse<NotificationRespoBean>>
    ) {

        object : DataFetchCall<NotificationRespoBean>(notificationRespo) {
            override fun shouldFetchFromDB(): Boolean {
                return false
            }

            override fun createCallAsync(): Deferred<Response<NotificationRespoBean>> {
                return apiServices.callNotificationApi(historyReq)
            }
        }.execute()
    }


}
