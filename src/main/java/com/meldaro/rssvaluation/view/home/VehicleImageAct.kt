/*
 * Shows a grid of photo slots for a vehicle, fills a slot with a picked image stamped with time
 * and coordinates, and uploads the full set again as one multipart request. When opened with a
 * vehicle type, it only shows the slots and hides the upload button. When opened with a history
 * record, it fetches the vehicle types, matches one to the record, builds empty slots and shows
 * the button. Capturing a photo and uploading both ask for a location first: isButtonClick records
 * which action is waiting, and the observer on CommonData.fetchLocation runs that action once a
 * fix is posted. The chosen files are shared through CommonData.selectImgPath.
 */
package com.meldaro.rssvaluation.view.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.meldaro.rssvaluation.R
import com.meldaro.rssvaluation.databinding.FrmVehicleImgBinding
import com.meldaro.rssvaluation.global.common.CommonData
import com.meldaro.rssvaluation.global.common.FileUtils
import com.meldaro.rssvaluation.global.common.GlobalUtility
import com.meldaro.rssvaluation.global.common.MediaPickerUtils
import com.meldaro.rssvaluation.global.common.gone
import com.meldaro.rssvaluation.global.common.isNetworkAvailable
import com.meldaro.rssvaluation.global.common.showToast
import com.meldaro.rssvaluation.global.common.visible
import com.meldaro.rssvaluation.model.bean.history.VehicleHistoryRespoBean
import com.meldaro.rssvaluation.model.bean.regvehicle.InserVehicleRespoBean
import com.meldaro.rssvaluation.model.bean.vehicletype.VehicleTypeListRespoBean
import com.meldaro.rssvaluation.view.adapter.VehicleImgActAdapter
import com.meldaro.rssvaluation.view.base.BaseLocation
import com.meldaro.rssvaluation.view.login.FullScreenImgFrm
import com.meldaro.rssvaluation.viewmodel.HomeViewModel
import com.teltelin.shopathome.model.networkCall.ApiResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.util.Calendar

class VehicleImageAct : BaseLocation() {
    private lateinit var vehicleImgAdapter: VehicleImgActAdapter
    /**
     * Slot index that the next captured image replaces; imageViewClick sets it before the location
     * request.
     */
    private var clickPos = 0
    /**
     * Pending action while a location is awaited: 0 none, 1 upload, 2 capture.
     */
    private var isButtonClick = 0
    private lateinit var mBinding:FrmVehicleImgBinding
    private var vehicleType : VehicleTypeListRespoBean.VehicleTypeListBean?=null
    private var vehicleHistoryBean : VehicleHistoryRespoBean.VehicleListBean = VehicleHistoryRespoBean.VehicleListBean()
    /**
     * One File per slot, in the same order as vehicleType.vehicleTypeImage, so a slot position
     * indexes straight into this list.
     */
    private var imgList: ArrayList<File>? = ArrayList()
    private var mLocation: Location? = null
    private val mViewModel: HomeViewModel by viewModel()
    override fun getLayout() = R.layout.frm_vehicle_img
    companion object {
        val TAG = "VehicleImageAct"
        val VEHICLE_TYPE = "vehicle_type"
        val VEHICLE_HISTORY_BEAN = "vehicle_history_bean"
        /**
         * View-only entry: only the type is passed, so init hides the upload button and no type
         * request is made.
         */
        fun getInstance(context: Activity, vehicleType: VehicleTypeListRespoBean.VehicleTypeListBean) {
            val intent = Intent(context, VehicleImageAct::class.java)
            val bundle = Bundle()
            bundle.putSerializable(VEHICLE_TYPE, vehicleType)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
        /**
         * Re-upload entry: the history record makes init fetch the vehicle types and show the
         * upload button.
         */
        fun getInstance(context: Context, vehicleListBean: VehicleHistoryRespoBean.VehicleListBean?) {
            val intent = Intent(context, VehicleImageAct::class.java)
            val bundle = Bundle()
            bundle.putSerializable(VEHICLE_HISTORY_BEAN, vehicleListBean)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun isNetworkConnected(isConnected: Boolean) {
        if (!isConnected) showToast(getString(R.string.no_internet_connection))
    }

    override fun getCurrentLocation(location: Location, address: String?) {
        // The fix is not acted on here; the fetchLocation observer in init decides, from
        // isButtonClick, whether it starts an upload or a capture.
        CommonData.fetchLocation.postValue(location)
    }

    override fun initUI(binding: ViewDataBinding) {
         mBinding = binding as FrmVehicleImgBinding
        init()
        clickListener()
    }

    private fun init() {
        val extras: Bundle? = intent.extras
        if (extras != null) {
            if (extras.containsKey(VEHICLE_TYPE)) {
            vehicleType = extras.getSerializable(VEHICLE_TYPE) as VehicleTypeListRespoBean.VehicleTypeListBean
            }
        }
        // A history record replaces the default empty bean; its vehicle_type_id later picks the
        // type, and its application_number goes into the upload.
        if(extras != null && extras.containsKey(VEHICLE_HISTORY_BEAN)){
            vehicleHistoryBean = extras.getSerializable(VEHICLE_HISTORY_BEAN) as VehicleHistoryRespoBean.VehicleListBean
            callVehicleTypeApi()
            mBinding.btnUpload.visible()
        }else{
            mBinding.btnUpload.gone()
        }

        // Starts from whatever the shared list holds; the observer below replaces it only with a
        // non-empty list, so a null or empty post keeps the current slots.
        imgList = CommonData.selectImgPath.value
        CommonData.selectImgPath.observe(this) {
            if (it != null && it.size > 0) {
                imgList = it
            }
        }
        // A type extra hides the button even when a history record was passed as well.
        if (vehicleType != null) {
            mBinding.btnUpload.gone()
            setAdapter()
        }
        CommonData.fetchLocation.observe(this) { it ->
            if (isButtonClick == 1) {
                // The flag is cleared before acting so a later location post does not run the same
                // action again.
                isButtonClick = 0
                // The upload starts only for a fix with both coordinates above zero and a live
                // network; otherwise nothing happens, and with the flag already cleared the user
                // must tap again.
                if (it != null && it.latitude > 0.0 && it.longitude > 0.0) {
                    if(this.isNetworkAvailable()){
                    mLocation = it
                callUploadImageApi(imgList)
                }}} else if (isButtonClick == 2) {
                isButtonClick=0
                // The fix is handed on so its coordinates can be written onto the photo.
                captureImg(it!!)
            }
        }
    }

    private fun clickListener() {
        mBinding.includeBack.linearBack.setOnClickListener(this)
        mBinding.btnUpload.setOnClickListener(this)
    }

    private fun setAdapter() {
        vehicleImgAdapter = VehicleImgActAdapter(this,imgList, vehicleType)
        // Two-column grid, one cell per slot.
        mBinding.rvVehicleImg.layoutManager = GridLayoutManager(this, 2)
        mBinding.rvVehicleImg.adapter = vehicleImgAdapter
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.btn_upload -> {
                try {//verifying imageFile
                    // Every slot must point at a file that exists on disk. Untaken slots hold
                    // placeholder files, so one missing photo blocks the upload, as do slots not
                    // made yet.
                    val validImageFileCount = imgList.orEmpty().filter { file -> file.exists() }.size
                    // For example, 4 slots with 3 files on disk gives 4 > 3, so the toast shows
                    // and no location is requested.
                    if (imgList.orEmpty().size == 0||imgList!!.size> validImageFileCount) {
                        showToast(getString(R.string.please_select_all_image))
                    } else {
                        // The upload itself waits for the location observer; this only marks it as
                        // pending.
                        isButtonClick = 1
                        getLocation()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.include_back -> onBackPressed()

        }
    }

    private fun callUploadImageApi(imageFile: ArrayList<File>?) {
        showApiLoader()
        if (imageFile!!.size > 0) {
            // One part per slot, all under the same "image[]" field, so the files reach the server
            // in slot order.
            val filesToUpload = arrayOfNulls<MultipartBody.Part>(imageFile.size)
            for (index in imageFile.indices) {
                val reqFile = File(imageFile[index].path)
                val requestFile: RequestBody =
                    RequestBody.create("image/*".toMediaTypeOrNull(), reqFile)
                filesToUpload[index] =
                    MultipartBody.Part.createFormData("image[]", reqFile.name, requestFile)
            }
            val appNo: RequestBody =
                vehicleHistoryBean.application_number!!.toRequestBody("text/plain".toMediaTypeOrNull())
            val userId: RequestBody =
                RequestBody.create("text/plain".toMediaTypeOrNull(), preferenceMgr.userInfo.user_id.toString())
            val latitude: RequestBody =
                mLocation?.latitude.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val longitude: RequestBody =
                mLocation?.longitude.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val requestDate: RequestBody =
                GlobalUtility.getTimemilisCreate().toRequestBody("text/plain".toMediaTypeOrNull())
            // Joins the slot type names with commas in slot order, e.g. "Front" and "Rear" give
            // "Front,Rear", so each name lines up by index with the image[] part at the same
            // position.
            var imgTypeName = ""
            for (i in vehicleType!!.vehicleTypeImage!!.indices) {
                imgTypeName = if (imgTypeName == "") {
                    vehicleType!!.vehicleTypeImage!![i].image_type_name!!
                } else {
                    imgTypeName + "," + vehicleType!!.vehicleTypeImage!![i].image_type_name!!
                }
            }
            val imgType: RequestBody = imgTypeName.toRequestBody("text/plain".toMediaTypeOrNull())

            mViewModel.getApiService().reuploadVehicleImgsApi(
                userId,
                appNo,
                imgType,
                latitude,
                longitude,
                requestDate,filesToUpload
            ).enqueue(object : Callback<InserVehicleRespoBean?> {
                override fun onResponse(
                    call: Call<InserVehicleRespoBean?>,
                    response: Response<InserVehicleRespoBean?>
                ) {
                    hideApiLoader()
                    // A status_code of "1" means success and moves on to HomeActivity; any other
                    // body, or a missing one, shows the HTTP message with a generic error.
                    if (response.body()?.status_code == "1") {
                        Log.d("TAH ok", "ok")
                        GlobalUtility.showToast(response.body()?.message!!)
                        HomeActivity.newClearLogin(this@VehicleImageAct)
                    } else {
                        GlobalUtility.showToast(response.message() + "\n" + getString(R.string.something_went_wrong))
                    }
                }

                // Reached on transport errors such as no connection, where no response body
                // exists.
                override fun onFailure(call: Call<InserVehicleRespoBean?>, t: Throwable) {
                    Log.d("TAH ok", "ok"+t.message+"\n")
                    hideApiLoader()
                    GlobalUtility.showToast(getString(R.string.something_went_wrong))
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Records the tapped slot, then asks for a location; captureImg runs from the observer once a
     * fix arrives.
     */
    fun imageViewClick(position: Int) {
        clickPos = position
        isButtonClick = 2
        getLocation()
    }

    fun captureImg(location: Location) {
        val path = FileUtils.subFolder(this)
        mediaPicker.selectMediaOption(this, 500,path,
            object : MediaPickerUtils.ImagePickerListener {
                override fun imagePath(filePath: List<File>) {
                    Log.d("TAG", "error : object : MediaPickerUtils.ImagePickerListener" )
                    // stamp the capture time and coordinates onto the picked image
                    val bitmap = BitmapFactory.decodeFile(filePath[0].path)
                    val curDate = Calendar.getInstance().time.toString()
                    val latLong = location.latitude.toString() + "," + location.longitude
                    // Writes the current date text and "lat,long" (e.g. "12.97,77.59") onto the
                    // bitmap, then saves it as a new file in the same subfolder.
                    val bitmapImage  = GlobalUtility.writeTextOnDrawable(bitmap!!, curDate,latLong)
                    val mediaFile = FileUtils.saveImage(
                        bitmapImage,
                        FileUtils.subFolder(this@VehicleImageAct)
                    )
                    // Only the stamped copy is kept; the picked original is removed.
                    filePath[0].delete()
                    // fall back to deleting it by name from app-private storage
                    if (filePath[0].exists()) {
                        deleteFile(filePath[0].name)
                    }
                    // Needs a list with at least clickPos + 1 entries, which the slot setup
                    // provides.
                    imgList?.set(clickPos, mediaFile)
                    // Publishing lets the init observer and other screens see the filled slot.
                    CommonData.selectImgPath.setValue(imgList)
                    Log.d("TAG", "error : override fun imagePath" )
                    vehicleImgAdapter.notifyAdapter(imgList)
                }
            })
    }


    /**
     * Opens the image full screen on the container; a placeholder File("") has an empty path, so
     * untaken slots do not open.
     */
    fun longClickPos(position: Int, path: String?,pathName:String?) {
        if (path!!.isNotEmpty()) {
            navigateAddFragment(R.id.container, FullScreenImgFrm.getInstance(position, path, fileType = pathName), true)
        }
    }

    private fun navigateScreen(tag: String) {

    }

    override fun onBackPressed() {
        super.onBackPressed()
        Log.d("TAG", "Vehick Act Back" )

    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("TAG", "Vehick Act destroy" )
    }

    /**
     * Handles the vehicle type list: on success it finds the type matching the history record and
     * rebuilds the slots for it.
     */
    private val vehicleTypeObserver =
        Observer<ApiResponse<VehicleTypeListRespoBean>> { response ->
            apiResponseHandler(mBinding.parent,response)
            when(response.status){
                ApiResponse.Status.SUCCESS-> {
                    hideApiLoader()
                    val data = response.data
                    if (data?.status_code == "1") {
                        data.vehicleTypeList!!.forEach {
                            // Type ids arrive as strings and are parsed to Int to compare with the
                            // record's id.
                            if (vehicleHistoryBean.vehicle_type_id == it.id!!.toInt()) {
                                vehicleType = it
                                // the case's slots start empty, whatever another screen left in
                                // CommonData
                                imgList = ArrayList()
                                val validImageFileCount =it.vehicleTypeImage!!.size
                                for (i in 0 until validImageFileCount) {
                                    // File("") placeholders fail exists(), so upload stays blocked
                                    // until each slot is replaced by a captured image.
                                    imgList?.add(File(""))
                                }
                                setAdapter()
                            }
                        }
                    }
                    else {
                        // Falls back to a generic message when the body has none.
                        this.showToast(data?.message ?: getString(R.string.something_went_wrong))
                    }
                }
                else->{}
            }
        }

    private fun callVehicleTypeApi() {
        // The observer is registered before the request, so its result reaches
        // vehicleTypeObserver.
        mViewModel.vehicleTypeRespo.observe(this, vehicleTypeObserver)
        mViewModel.callVehicleTypeApi(
            preferenceMgr.userInfo.user_id
        )
    }
}
