/*
 * Declares the HTTP endpoints as a Retrofit interface: each method maps one path from ApiConstant
 * to a request carrying a JSON body, form fields or multipart parts, and to a typed response bean.
 * Methods returning Deferred need a coroutine call adapter on the Retrofit instance, and awaiting
 * one yields a Response whose body is null on a non-2xx status. Methods returning Call are run by
 * the caller with execute or enqueue. Multipart methods write their parts in parameter order.
 */
package com.teltelin.shopathome.model.networkCall

import com.meldaro.rssvaluation.model.bean.history.NotificationRespoBean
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
import com.meldaro.rssvaluation.model.bean.regvehicle.UpdateVehicleReqBean
import com.meldaro.rssvaluation.model.bean.vehicletype.VehicleTypeListRespoBean

import kotlinx.coroutines.Deferred

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface ApiServices {
    @POST(ApiConstant.LOGIN)
    fun getLoginRespo(@Body loginReq: LoginReq): Deferred<Response<LoginRespo>>

    @GET
    fun getChannelListName(@Url strUrl: String): Deferred<Response<NewsChanelRespo>>
    @POST(ApiConstant.REGISTER)
    fun callRegisterApi(@Body registerReq: RegisterReq): Deferred<Response<RegisterRespo>>

    @POST(value = ApiConstant.VERIFY)
    fun callVerifyApi(@Body verifyReq: VerifyReq):Deferred<Response<VerifyRespo>>

    @POST(value = ApiConstant.FORGOT_PASSWORD)
    fun callForgotPassApi(@Body forgotPassReq:ForgotPassReq):Deferred<Response<ForgotPassRespo>>

    @POST(value = ApiConstant.CHANGE_PASSWORD)
    fun callChangePassApi(@Body changePassReq:ChangePassReq):Deferred<Response<ChangePassRespo>>

    @POST(value = ApiConstant.VEHICLE_LIST)
    fun callVehicleHistoryApi(@Body historyReq: VehicleHistoryReqBean):Deferred<Response<VehicleHistoryRespoBean>>

    @POST(value = ApiConstant.VEHICLE_INSERT)
    fun callInsertVehicleApi(@Body inserVehicleReqBean: InserVehicleReqBean):
            Deferred<Response<InserVehicleRespoBean>>

    /**
     * Takes the same request bean as the vehicle list call, with a different path and response
     * type.
     */
    @POST(value = ApiConstant.NOTIFICATION)
    fun callNotificationApi(@Body historyReq: VehicleHistoryReqBean): Deferred<Response<NotificationRespoBean>>


    /**
     * Named parts take a RequestBody and get that name in their Content-Disposition, while unnamed
     * parts must be a MultipartBody.Part built with its own name; any argument passed as null here
     * is left out of the body. The application number goes under an upper-case part name.
     */
    @Multipart
    @POST(value = ApiConstant.VEHICLE_IMG_UPLOAD)
    fun callInsertVehicleImgApi(
        @Part("user_id") userId: RequestBody?,
        @Part fileToUpload: MultipartBody.Part?,
        @Part chasisFileUpload: MultipartBody.Part?,
        @Part("APPLICATION_NUMBER") appNo: RequestBody?,
        @Part("vehicle_lat") lat: RequestBody?,
        @Part("vehicle_long") longi: RequestBody?
    ):
            Deferred<Response<InserVehicleRespoBean>>


    /**
     * Shares its path with both uploadVehicleImgsApi overloads but sends a different set of parts;
     * each element of the fileToUpload array becomes its own part.
     */
    @Multipart
    @POST(value = ApiConstant.MULTIPLE_VEHICLE_IMG_UPLOAD)
    fun callInsertVehicleImgsApi(
            @Part("user_id") userId: RequestBody,
            @Part fileToUpload:Array<MultipartBody.Part>,
            @Part chasisFileUpload: MultipartBody.Part,
            @Part("application_number") appNo: RequestBody,
            @Part("vehicle_lat") lat: RequestBody,
            @Part("vehicle_long") longi: RequestBody
    ):
            Call<InserVehicleRespoBean>

    /**
     * Null elements of the array are skipped, so callers can pass a fixed-size array with empty
     * slots and only the filled images are sent.
     */
    @Multipart
    @POST(value = ApiConstant.UPLOAD_EDIT_VEHICLE_IMAGE)
    fun reuploadVehicleImgsApi(
            @Part("user_id") userId: RequestBody,
            @Part("application_number") appNo: RequestBody,
            @Part("image_type") image_type: RequestBody,
            @Part("vehicle_lat") lat: RequestBody,
            @Part("vehicle_long") longi: RequestBody,
            @Part("created_at") createDate: RequestBody,
            @Part fileToUpload:Array<MultipartBody.Part?>
    ):
            Call<InserVehicleRespoBean>

    @Multipart
    @POST(value = ApiConstant.MULTIPLE_VEHICLE_IMG_UPLOAD)
    fun uploadVehicleImgsApi(
            @Part("user_id") userId: RequestBody,
            @Part("application_number") appNo: RequestBody,
            @Part("image_type") image_type: RequestBody,
            @Part("vehicle_lat") lat: RequestBody,
            @Part("vehicle_long") longi: RequestBody,
            @Part("created_at") createDate: RequestBody,
            @Part fileToUpload:Array<MultipartBody.Part>
    ):
            Call<InserVehicleRespoBean>

    /**
     * Overload of the call above, chosen by argument list: adds an audio part ahead of the images,
     * and lat and long may be null, in which case those parts are omitted.
     */
    @Multipart
    @POST(value = ApiConstant.MULTIPLE_VEHICLE_IMG_UPLOAD)
    fun uploadVehicleImgsApi(
            @Part("user_id") userId: RequestBody,
            @Part("application_number") appNo: RequestBody,
            @Part("image_type") image_type: RequestBody,
            @Part("vehicle_lat") lat: RequestBody?,
            @Part("vehicle_long") longi: RequestBody?,
            @Part("created_at") createDate: RequestBody,
            @Part audioFile:MultipartBody.Part,
            @Part fileToUpload:Array<MultipartBody.Part>
    ):
            Call<InserVehicleRespoBean>


    /**
     * Same request and response beans as callVehicleHistoryApi; only the path differs.
     */
    @POST(value = ApiConstant.VEHICLE_DRAFT_LIST)
    fun callVehicleDraftListApi(@Body historyReq: VehicleHistoryReqBean): Deferred<Response<VehicleHistoryRespoBean>>

    /**
     * Answers with the history response bean rather than a dedicated update response.
     */
    @POST(value = ApiConstant.VEHICLE_APPLICATION_UPDATE)
    fun callUpdateDraftApi(@Body updateVehicleReqBean: UpdateVehicleReqBean): Deferred<Response<VehicleHistoryRespoBean>>

    /**
     * Form-encoded, so the Int goes out as its decimal text, e.g. 42 becomes user_id=42 in the
     * body.
     */
    @FormUrlEncoded
    @POST(value = ApiConstant.VEHICLE_TYPE_LIST)
    fun callVehicleTypeListApi(@Field("user_id") userId:Int):Deferred<Response<VehicleTypeListRespoBean>>

    @FormUrlEncoded
    @POST(value = ApiConstant.COMPANY_LIST)
    fun callCompanyListApi(@Field("user_id") userId:Int):Deferred<Response<CompanyListRespoBean>>
}
