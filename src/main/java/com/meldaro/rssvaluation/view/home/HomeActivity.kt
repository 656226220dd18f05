/*
 * Keeps the home screen running and uploads vehicle records that were saved offline. The first
 * screen is always the home fragment, and a notification extra can open the notification screen on
 * top of it. Each time the network is reported up, and once at startup, checkDb reads the offline
 * table and sends every record in two calls: a multipart image upload, then an insert through the
 * view model. The fields sizeOfOfflineData and countOfflineData are shared by all replies in a
 * batch, and they decide when the table is cleared. Location fixes are not kept in this class;
 * they are posted to the shared CommonData.fetchLocation.
 */
package com.meldaro.rssvaluation.view.home

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.meldaro.rssvaluation.R
import com.meldaro.rssvaluation.databinding.ActivityCommonBinding
import com.meldaro.rssvaluation.global.common.CommonData
import com.meldaro.rssvaluation.global.common.GlobalUtility
import com.meldaro.rssvaluation.global.common.Lg
import com.meldaro.rssvaluation.global.common.isNetworkAvailable
import com.meldaro.rssvaluation.global.common.showToast
import com.meldaro.rssvaluation.model.bean.regvehicle.InserVehicleReqBean
import com.meldaro.rssvaluation.model.bean.regvehicle.InserVehicleRespoBean
import com.meldaro.rssvaluation.view.base.BaseLocation
import com.meldaro.rssvaluation.view.dialog.LoaderDialog
import com.meldaro.rssvaluation.viewmodel.HomeViewModel
import com.teltelin.shopathome.model.networkCall.ApiResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

class HomeActivity : BaseLocation() {
    private lateinit var mBinding: ActivityCommonBinding
    /**
     * Read from the "notification_code" extra, with 0 when the extra is absent; only 10 changes
     * the screen.
     */
    private var mNotificationCode: Int = 0
    private var loaderDialog: LoaderDialog? = null
    /**
     * Number of records that the last checkDb read, which countOfflineData must reach before the
     * table is cleared.
     */
    private var sizeOfOfflineData: Int = 0
    /**
     * Starts at 1, not 0, and again at each sync, because each successful insert is compared before
     * the increment. With 3 records, replies one and two raise it to 2 and 3, and the third reply
     * meets 3 >= 3 and clears the table.
     */
    private var countOfflineData: Int = 1
    /**
     * Koin supplies this view model lazily; it provides both the API service and the insert call.
     */
    private val mViewModel : HomeViewModel by viewModel()

    override fun isNetworkConnected(isInternetConnected: Boolean) {
        showInternetSnackbar(isInternetConnected, mBinding.txtNoInternet)
        // Each report of a live connection re-reads the table, so records saved offline go out
        // once connectivity returns.
        if (isInternetConnected) checkDb()
    }

    override fun initUI(binding: ViewDataBinding) {
        // The cast holds because getLayout returns R.layout.activity_common.
        mBinding = binding as ActivityCommonBinding
        navigateScreen(HomeFrm.TAG)
        isFromNotification()
        // This runs at startup as well, not only on connectivity callbacks.
        checkDb()
        // Both Firebase calls only log; nothing here stores or sends the token.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful && task.result != null && !TextUtils.isEmpty(task.result)) {
                val token = task.result
                Lg.d(TAG, "ok token - $token")
            }
        }
        FirebaseInstallations.getInstance().id.run {
            Lg.d(TAG, "ok tokeen - $this")

        }
    }

    private fun isFromNotification() {
        if (intent != null && intent.hasExtra("notification_code")) {
            mNotificationCode = intent.getIntExtra("notification_code", 0)
            // Any other code leaves the home fragment showing.
            if (mNotificationCode == 10)
                navigateScreen(NotificationFrm.TAG)
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_common
    }

    override fun getCurrentLocation(location: Location, address: String?) {
        // postValue hands the fix to LiveData observers on the main thread; the address is
        // dropped.
        CommonData.fetchLocation.postValue(location)
    }

    fun getGpsLocation() {
        getLocation()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * HomeFrm uses navigateFragment and NotificationFrm uses navigateAddFragment, each with an
     * empty Bundle in R.id.container; any other tag does nothing.
     */
    private fun navigateScreen(fragTag: String) {
        if (fragTag.equals(HomeFrm.TAG)) {
            navigateFragment(R.id.container, HomeFrm.getInstance(Bundle()), false)
        } else if (fragTag == NotificationFrm.TAG) {
            navigateAddFragment(R.id.container, NotificationFrm.getInstance(Bundle()), false)
        }
    }

    // Uploads every vehicle record stored offline once the network is available
    fun checkDb(){
        val data = getDbInstance().userInfoDao().getVehicleInfo()
        if (isNetworkAvailable(this) && data!=null && data.size > 0 ){
            // One loader covers the whole batch.
            showApiLoader()
            sizeOfOfflineData = data.size
            // Reset before the loop, so replies from this batch count up from 1.
            countOfflineData = 1
            // Uploads start one after another without waiting, so replies can come back in any
            // order; the counter counts successes, not positions.
            for(i in 0 until data.size){
                uploadImageList(data[i])
            }
        }
    }

    private fun uploadImageList(vehicleListItem: InserVehicleReqBean?) {
        val fileList = mutableListOf<File>()
        // The paths are stored as one comma-separated string, so "a.jpg,b.jpg" gives two Files.
        // The !! throws when the record or its list is null.
        val vehicleImgList = vehicleListItem?.vehicleImgList?.split(",")!!
        for (i in vehicleImgList.indices) {
            fileList.add(File(vehicleImgList[i]))
        }
        callUploadImageApi(fileList,vehicleListItem)
    }

    private fun callUploadImageApi(fileList:MutableList<File>,vehicleListItem: InserVehicleReqBean?) {
        // From uploadImageList this always holds, because split returns at least one element even
        // for an empty string.
        if (fileList.size > 0) {
            val fileToUpload: Array<MultipartBody.Part> =
                Array(fileList.size) {
                    val file = File(
                        fileList[it].path
                    )
                    val requestFile =
                        file.asRequestBody("image/*".toMediaTypeOrNull())
                    MultipartBody.Part.createFormData("image[]", file.name, requestFile)
                }
            // The first file is sent twice: once alone as firstFileToUpload and again inside
            // fileToUpload. Both use the "image[]" part name.
            val firstFile = File(
                fileList[0].path
            )
            val requestFile =
                firstFile.asRequestBody("image/*".toMediaTypeOrNull())
            val firstFileToUpload =
                MultipartBody.Part.createFormData("image[]", firstFile.name, requestFile)
            // The !! throws when application_number is null; after it, vehicleListItem is
            // smart-cast to non-null for the lines below.
            val appNo: RequestBody =
                vehicleListItem?.application_number!!.toRequestBody(
                    "text/plain".toMediaTypeOrNull()
                )
            val userId: RequestBody =
                preferenceMgr.userInfo.user_id.toString().toRequestBody(
                    "text/plain".toMediaTypeOrNull()
                )
            // Missing coordinates are passed as null parts.
            val lati: RequestBody? =
                vehicleListItem.lati?.toRequestBody("text/plain".toMediaTypeOrNull())

            val longi: RequestBody? =
                vehicleListItem.longi?.toRequestBody("text/plain".toMediaTypeOrNull())

            // The timestamp is taken at upload time, not stored with the record.
            val timeStamp: RequestBody = GlobalUtility.getTimemilisCreate().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )

            val vehicleType: RequestBody =
                vehicleListItem.vehicleTypeArray!!.toRequestBody(
                    "text/plain".toMediaTypeOrNull()
                )
            // Images go first; the insert call starts only after the image upload reports
            // status_code "1".
            mViewModel.getApiService().uploadVehicleImgsApi(
                userId, appNo, vehicleType, lati, longi, timeStamp, firstFileToUpload, fileToUpload
            )
                .enqueue(object : Callback<InserVehicleRespoBean> {
                    override fun onFailure(call: Call<InserVehicleRespoBean>, t: Throwable) {
                        Log.d("TAH ok","ok"+t.message+"\n")
                        // On failure the record stays in the table and is tried again on the next
                        // checkDb.
                        hideApiLoader()
                        GlobalUtility.showToast(getString(R.string.something_went_wrong))
                    }

                    override fun onResponse(
                        call: Call<InserVehicleRespoBean>,
                        response: Response<InserVehicleRespoBean>
                    ) {
                        // The loader is hidden on every reply, including the first one of a batch.
                        hideApiLoader()
                        val uploadImgBean = response.body()
                        // A null body or any other status leaves the record in the table.
                        if (uploadImgBean?.status_code == "1") {
                            Log.d("TAH ok","ok")
                            callInsertVehicleApi(vehicleListItem)
                        } else {
                            GlobalUtility.showToast(
                                response.message() + "\n" +getString(R.string.something_went_wrong)
                            )
                        }

                    }

                })

        }
    }

    private fun callInsertVehicleApi(vehicleListItem: InserVehicleReqBean) {
        // Each record's reply comes to a holder of its own, so it is known which record it answers.
        val insertVehicleRespo = MutableLiveData<ApiResponse<InserVehicleRespoBean>>()
        // The observer is tied to this activity's lifecycle; it!! throws if the view model posts
        // null.
        insertVehicleRespo.observe(this, Observer { handleInsertVehicleResponse(it!!, vehicleListItem) })
        mViewModel.callInsertVehicleApi(vehicleListItem, insertVehicleRespo)
    }

    private fun handleInsertVehicleResponse(response: ApiResponse<InserVehicleRespoBean>, vehicleListItem: InserVehicleReqBean) {
        // Only SUCCESS is handled; other statuses change nothing.
        when (response.status) {
            ApiResponse.Status.SUCCESS -> {
                hideApiLoader()
                // A user_status of "0" logs the user out before status_code is looked at.
                if (response.data?.user_status == "0") {
                    GlobalUtility.logout(this,preferenceMgr)
                } else if (response.data?.status_code == "1") {
                    // An inserted record leaves the offline table at once, so it is not sent again
                    // when another record fails.
                    getDbInstance().userInfoDao().deleteVehicleInfo(vehicleListItem.application_number)
                    // The offline table is cleared once every queued record has been inserted
                    if(countOfflineData >= sizeOfOfflineData) {
                        hideApiLoader()
                        // This runs only after every record in the batch was inserted, so the
                        // whole table is emptied.
                        getDbInstance().userInfoDao().cleatTable()
                        showToast(this,"Offline data successfully sync")
                    }else{
                        countOfflineData++
                    }
                } else {
                    hideApiLoader()
                    // The server's message is shown when there is one, otherwise the generic
                    // error.
                    showToast(this, response.data?.message ?: getString(R.string.something_went_wrong))
                }
            }
            else -> {
            }
        }
    }

    companion object {

        val TAG: String = HomeActivity::class.java.simpleName
        fun newIntent(activity: Activity?) {
            // Nothing starts when activity is null.
            activity?.startActivity(Intent(activity, HomeActivity::class.java))
        }

        fun newClearLogin(context: Activity?) {
            Log.d("TAG", "Loggg Home Test ")
            val intent = Intent(context, HomeActivity::class.java)
            // CLEAR_TOP with NEW_TASK, then finishing the caller, keeps the calling screen from
            // being left under the home screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
            context?.finish()
        }
    }

}
