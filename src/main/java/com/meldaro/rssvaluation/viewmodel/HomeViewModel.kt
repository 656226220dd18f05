/*
 * Exposes vehicle, history, company, type and notification requests to screens without returning
 * results directly. Each call method forwards its arguments to HomeRepository together with one of
 * the MutableLiveData holders below, so the repository can publish the ApiResponse there for
 * observers. Apart from the injected repository and these holders, the class keeps no state, and
 * each holder is reused across calls of its method.
 */
package com.meldaro.rssvaluation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.meldaro.rssvaluation.model.bean.history.NotificationRespoBean
import com.meldaro.rssvaluation.model.bean.history.VehicleHistoryReqBean
import com.meldaro.rssvaluation.model.bean.history.VehicleHistoryRespoBean
import com.meldaro.rssvaluation.model.bean.regvehicle.CompanyListRespoBean
import com.meldaro.rssvaluation.model.bean.regvehicle.InserVehicleReqBean
import com.meldaro.rssvaluation.model.bean.regvehicle.InserVehicleRespoBean
import com.meldaro.rssvaluation.model.bean.regvehicle.UpdateVehicleReqBean
import com.meldaro.rssvaluation.model.bean.vehicletype.VehicleTypeListRespoBean
import com.meldaro.rssvaluation.model.repository.HomeRepository
import com.teltelin.shopathome.model.networkCall.ApiResponse
import com.teltelin.shopathome.model.networkCall.ApiServices
import okhttp3.MultipartBody
import okhttp3.RequestBody

class HomeViewModel(private val repository: HomeRepository) : BaseViewModel() {

    /**
     * Only this class can replace this holder. Observers attach to one instance, so a later
     * replacement would not reach them.
     */
    var insertVehicleRespo = MutableLiveData<ApiResponse<InserVehicleRespoBean>>()
        private set
    val vehicleHistoryRespo = MutableLiveData<ApiResponse<VehicleHistoryRespoBean>>()
    val uploadVehicleImgRespo = MutableLiveData<ApiResponse<InserVehicleRespoBean>>()
    val companyListRespo = MutableLiveData<ApiResponse<CompanyListRespoBean>>()
    val vehicleTypeRespo = MutableLiveData<ApiResponse<VehicleTypeListRespoBean>>()
    val draftListHistoryRespo = MutableLiveData<ApiResponse<VehicleHistoryRespoBean>>()
    val updateHistoryRespo = MutableLiveData<ApiResponse<VehicleHistoryRespoBean>>()
    val notificationRespo = MutableLiveData<ApiResponse<NotificationRespoBean>>()


    /**
     * The second parameter lets a caller collect the insert result in its own holder. Without it,
     * the result goes to the shared insertVehicleRespo.
     */
    fun callInsertVehicleApi(
        inserVehicleReqBean: InserVehicleReqBean,
        insertVehicleRespo: MutableLiveData<ApiResponse<InserVehicleRespoBean>> = this.insertVehicleRespo
    ) {
        repository.callInsertVehicleApi(inserVehicleReqBean, insertVehicleRespo)
    }

    fun callVehicleHistoryApi(historyReq: VehicleHistoryReqBean) {
        repository.callVehicleHistoryApi(historyReq, vehicleHistoryRespo)
    }

    /**
     * All six parts are nullable and are passed through unchanged, in this order. The result goes
     * to uploadVehicleImgRespo, which uses the same bean type as an insert result.
     */
    fun callInsertVehicleImgApi(
        userId: RequestBody?,
        fileToUpload: MultipartBody.Part?,
        chasisImgFile: MultipartBody.Part?,
        appNo: RequestBody?,
        lat: RequestBody?,
        longi: RequestBody?,
    ) {
        repository.callInsertVehicleImgApi(
            userId, fileToUpload, chasisImgFile, appNo, lat, longi, uploadVehicleImgRespo
        )
    }

    /**
     * Hands out the repository's ApiServices, so callers can make requests that bypass these
     * LiveData holders.
     */
    fun getApiService(): ApiServices = this.repository.apiServices

    fun callCompanyListApi(userId: Int) {
        repository.callCompanyListApi(userId, companyListRespo)
    }

    fun callVehicleTypeApi(userId: Int) {
        repository.callVehicleTypelistApi(userId, vehicleTypeRespo)
    }

    /**
     * Reuses the history request bean and the history response type, but publishes into its own
     * holder, so draft results do not mix with vehicleHistoryRespo.
     */
    fun callDraftListHistoryApi(historyReq: VehicleHistoryReqBean) {
        repository.callVehicleDraftListApi(historyReq, draftListHistoryRespo)
    }

    fun callUpdateVehicleApi(updateVehicleReqBean: UpdateVehicleReqBean) {
        // An update publishes a VehicleHistoryRespoBean into updateHistoryRespo.
        repository.callUpdateVehicleApi(updateVehicleReqBean, updateHistoryRespo)
    }

    /**
     * Notifications are requested with the same VehicleHistoryReqBean as the history and draft
     * calls.
     */
    fun callNotificationApi(historyReq: VehicleHistoryReqBean) {
        repository.callNotificationApi(historyReq, notificationRespo)
    }

}
