/*
 * Calls LoginRepository, HomeViewModel and LoginViewModel directly, with instances taken from
 * Koin, against the test portal, and reads the ApiResponse values each posts to its LiveData.
 * answer() subscribes, drops any value delivered on subscribing, runs the call, waits for SUCCESS
 * or ERROR and unsubscribes. Later calls in a test read effects of earlier ones, such as an upload
 * followed by a history query, or a login before and after OTP verification.
 */
package com.meldaro.rssvaluation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.meldaro.rssvaluation.model.bean.history.VehicleHistoryReqBean
import com.meldaro.rssvaluation.model.bean.login.LoginReq
import com.meldaro.rssvaluation.model.bean.login.RegisterReq
import com.meldaro.rssvaluation.model.bean.login.VerifyReq
import com.meldaro.rssvaluation.model.bean.newsChannel.NewsChanelRespo
import com.meldaro.rssvaluation.model.bean.regvehicle.InserVehicleReqBean
import com.meldaro.rssvaluation.model.repository.LoginRepository
import com.meldaro.rssvaluation.viewmodel.HomeViewModel
import com.meldaro.rssvaluation.viewmodel.LoginViewModel
import com.teltelin.shopathome.model.networkCall.ApiResponse
import com.teltelin.shopathome.model.networkCall.ApiResponse.Status.ERROR
import com.teltelin.shopathome.model.networkCall.ApiResponse.Status.LOADING
import com.teltelin.shopathome.model.networkCall.ApiResponse.Status.SUCCESS
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent

/** Calls that no screen makes, and effects of one request on a later answer, through the app's own repositories. */
class PortalCallsTest : AppTest() {

    /** Runs [call] and returns what [live] delivers after it (not its earlier value), up to the answer. */
    private fun <T> answer(live: MutableLiveData<ApiResponse<T>>, call: () -> Unit): List<ApiResponse<T>> {
        val seen = mutableListOf<ApiResponse<T>>()
        val observer = Observer<ApiResponse<T>> { seen.add(it) }
        live.observeForever(observer)
        // observeForever delivers the current value at once if one is set, so it is dropped before
        // the call runs.
        seen.clear()
        call()
        // Keeps waiting while the last status is LOADING or nothing has arrived yet; a null status
        // compares unequal to both.
        waitFor("answer") { seen.lastOrNull()?.status.let { it == SUCCESS || it == ERROR } }
        // Removed so later calls on the same LiveData do not add to this list.
        live.removeObserver(observer)
        return seen
    }

    @Test
    fun dataFetchCallReportsLoadingThenSuccessOrError() {
        val repository = KoinJavaComponent.get(LoginRepository::class.java)
        val news = MutableLiveData<ApiResponse<NewsChanelRespo>>()

        // The repository is given a full URL, so each case picks a path on the portal.
        val ok = answer(news) { repository.getNewsChannel(portal.baseUrl() + "news/sources", news) }
        assertEquals(listOf(LOADING, SUCCESS), ok.map { it.status })
        assertEquals(listOf("Motor Daily", "Lending Watch", "Road Tech", "Auto Samachar"),
            ok.last().data!!.sources.map { it.name })

        val notFound = answer(news) { repository.getNewsChannel(portal.baseUrl() + "news/none", news) }
        assertEquals(listOf(LOADING, ERROR), notFound.map { it.status })
        assertEquals("HTTP 404 Not Found", notFound.last().errorMessage?.trim())

        // This path climbs to a PDF file at the portal, so the answer is not JSON and only a
        // non-blank error is required.
        val notJson = answer(news) { repository.getNewsChannel(portal.baseUrl() + "../files/pdf/APP1003.pdf", news) }
        assertEquals(listOf(LOADING, ERROR), notJson.map { it.status })
        assertTrue(notJson.last().errorMessage!!.isNotBlank())
    }

    @Test
    fun uploadedImagesMakeTheInsertedCasePendingInHistory() {
        val viewModel = KoinJavaComponent.get(HomeViewModel::class.java)
        fun text(value: String) = value.toRequestBody("text/plain".toMediaTypeOrNull())
        fun image(part: String, file: String) = MultipartBody.Part.createFormData(
            part, file, byteArrayOf(-1, -40, -1, -39).toRequestBody("image/*".toMediaTypeOrNull()))

        // Images go first under application APP2001; the portal records each part name with its
        // file name.
        val upload = answer(viewModel.uploadVehicleImgRespo) {
            viewModel.callInsertVehicleImgApi(text("1"), image("Front", "front.jpg"),
                image("Chassis", "chassis.jpg"), text("APP2001"), text("12.97"), text("77.59"))
        }
        assertEquals("1", upload.last().data?.status_code)
        assertEquals(mapOf("Front" to "front.jpg", "Chassis" to "chassis.jpg"), portal.uploadedFiles("APP2001"))

        // The insert's own answer is not checked; history then shows its effect.
        answer(viewModel.insertVehicleRespo) {
            viewModel.callInsertVehicleApi(InserVehicleReqBean().apply {
                user_id = "1"; application_number = "APP2001"; vehicle_type_id = "1"; make = "Tata"
            })
        }
        val history = answer(viewModel.vehicleHistoryRespo) {
            // First page of up to five cases; the newest case is expected first, pending because
            // its images were uploaded.
            viewModel.callVehicleHistoryApi(VehicleHistoryReqBean().apply { user_id = "1"; page_start = "0"; page_limit = "5" })
        }
        val newest = history.last().data!!.vehicleList!!.first()
        assertEquals("APP2001", newest.application_number)
        assertEquals("PENDING", newest.vehicle_status)
    }

    @Test
    fun registeredUserLogsInActiveOnlyAfterVerifyingTheOtp() {
        val viewModel = KoinJavaComponent.get(LoginViewModel::class.java)
        // The same request is sent before and after verification, so only the account's state
        // differs between answers.
        val login = LoginReq().apply { email = "new@example.com"; password = "secret3"; device_id = "dev-3" }

        val registered = answer(viewModel.registerRespo) {
            viewModel.registerApi(RegisterReq().apply {
                name = "New Officer"; email = "new@example.com"; mobile = "9800000003"; user_password = "secret3"
                device_id = "dev-3"; device_type = "android"; company_name = "Northbridge"; branch_name = "West"
            })
        }.last().data!!
        // Before verification the portal returns status "0" for the account.
        assertEquals("0", answer(viewModel.loginRespo) { viewModel.loginApi(login) }.last().data?.userData?.user_status)

        val verified = answer(viewModel.verifyRespo) {
            // The id and OTP come from the register answer, the id converted from text to Long.
            viewModel.verifyApi(VerifyReq().apply { user_id = registered.user_id!!.toLong(); user_otp = registered.getOtp() })
        }
        assertEquals("1", verified.last().data?.status_code)
        val loggedIn = answer(viewModel.loginRespo) { viewModel.loginApi(login) }.last().data!!
        assertEquals("1", loggedIn.userData?.user_status)
        assertEquals("EMP003", loggedIn.employee_code)
    }
}
