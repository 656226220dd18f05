/*
 * A screen that shows a two-column grid of photo slots, one for each image type of a vehicle type,
 * and fills each slot with a camera or gallery photo stamped with the date and GPS coordinates.
 * When opened with a type, the grid appears at once. When opened with a history record, it fetches
 * the type list, finds the matching type, starts with empty slots and shows an upload button.
 * imgList is kept in step with CommonData.selectImgPath. isButtonClick is set before HomeActivity
 * is asked for a GPS fix, and it tells the shared fetchLocation observer whether to capture a
 * photo or upload. The upload sends every slot file as a multipart request, along with the
 * application number, the user id, the coordinates, a timestamp and the comma-joined type names.
 */
package com.meldaro.rssvaluation.view.home

import android.content.Context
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
import com.meldaro.rssvaluation.model.bean.vehicletype.VehicleTypeListRespoBean.VehicleTypeListBean
import com.meldaro.rssvaluation.view.adapter.VehicleImgAdapter
import com.meldaro.rssvaluation.view.base.BaseFragment
import com.meldaro.rssvaluation.view.login.FullScreenImgFrm
import com.meldaro.rssvaluation.viewmodel.HomeViewModel
import com.teltelin.shopathome.model.networkCall.ApiResponse
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VehicleImageFrm : BaseFragment() {

    private lateinit var mBinding: FrmVehicleImgBinding

    private var vehicleType: VehicleTypeListBean? = null
    /**
     * Starts as an empty bean. init replaces it only when the history key is present in the
     * arguments, and the upload reads application_number from it.
     */
    private var vehicleHistoryBean: VehicleHistoryRespoBean.VehicleListBean? =  VehicleHistoryRespoBean.VehicleListBean()

    private lateinit var vehicleImgAdapter: VehicleImgAdapter
    /**
     * Holds one file per slot, in the same order as vehicleType.vehicleTypeImage. A capture
     * replaces the entry at clickPos, and the upload sends the whole list in this order.
     */
    internal var imgList: ArrayList<File>? = ArrayList()
    /**
     * Set only by the fetchLocation observer just before an upload, then read for the latitude and
     * longitude form fields.
     */
    private var mLocation: Location? = null
    /**
     * The slot index chosen in imageViewClick. It is read later, when the captured photo comes
     * back in captureImg.
     */
    internal var clickPos = 0
    /**
     * 0 means idle, 1 means an upload is waiting for a location, and 2 means a capture is waiting
     * for a location. The observer resets it to 0 before acting, so one location update triggers
     * at most one action.
     */
    private var isButtonClick = 0
    // Inject ViewModel using Koin
    private val mViewModel: HomeViewModel by lazy { getViewModel<HomeViewModel>() }

    companion object {
        val TAG = "VehicleImageFrm"
        val VEHICLE_TYPE = "vehicle_type"
        val VEHICLE_HISTORY_BEAN = "vehicle_history_bean"
        /**
         * The argument key chosen here decides the mode. A vehicle type builds the grid directly,
         * and a history bean fetches the types and allows re-upload.
         */
        fun getInstance(vehicleType: VehicleTypeListBean): VehicleImageFrm {
            val frm = VehicleImageFrm()
            val bundle = Bundle()
            bundle.putSerializable(VEHICLE_TYPE, vehicleType)
            frm.arguments = bundle
            return frm
        }
        fun getInstance(vehicleListBean: VehicleHistoryRespoBean.VehicleListBean?): VehicleImageFrm {
            val frm = VehicleImageFrm()
            val bundle = Bundle()
            bundle.putSerializable(VEHICLE_HISTORY_BEAN, vehicleListBean)
            frm.arguments = bundle
            return frm
        }
    }

    override fun getLayout() = R.layout.frm_vehicle_img

    override fun onViewsInitialized(binding: ViewDataBinding?, view: View) {
        // The binding must be assigned before init, because init reads mBinding for the button and
        // the grid.
        mBinding = binding as FrmVehicleImgBinding
        init()
        clickListener()
    }

    private fun init() {
        arguments?.let {
            if (it.containsKey(VEHICLE_TYPE)) {
                vehicleType = it.getSerializable(VEHICLE_TYPE) as VehicleTypeListBean
            }
        }
        // In history mode, the grid is built only after callVehicleTypeApi returns a matching
        // type.
        if (arguments?.containsKey(VEHICLE_HISTORY_BEAN) == true) {
            vehicleHistoryBean = arguments?.getSerializable(VEHICLE_HISTORY_BEAN) as VehicleHistoryRespoBean.VehicleListBean
            // call vehicle type list api
            callVehicleTypeApi()
            // visible button
            mBinding.btnUpload.visible()
        }else {
            mBinding.btnUpload.gone()
        }

        // get file list
        imgList = CommonData.selectImgPath.value
        CommonData.selectImgPath.observe(this) {
            if (it != null && it.size > 0) {
                imgList = it
            }
        }

        // Opening with a vehicle type shows the grid at once and keeps the upload button hidden.
        if (vehicleType != null) {
            // hide button
            mBinding.btnUpload.gone()
            // visible adapter
            setAdapter()
        }


        // Both flows share this observer. An upload goes ahead only when latitude and longitude
        // are both above 0.0 and the network is available. For example, a fix with longitude -0.1
        // clears the flag and does nothing, so the user has to tap upload again.
        CommonData.fetchLocation.observe(this) {
            if (isButtonClick == 1) {
                isButtonClick = 0
                if (it != null && it.latitude > 0.0 && it.longitude > 0.0) {
                    if (activity?.isNetworkAvailable()!!) {
                        mLocation= it
                        // call api
                        callUploadImageApi(imgList)
                    }
                }
            }else if (isButtonClick == 2) {
                // A pending capture passes the location straight to captureImg, without the
                // coordinate check.
                isButtonClick = 0
                captureImg(it)
            }
        }

    }
    private fun clickListener() {
        mBinding.includeBack.linearBack.setOnClickListener(this)
        mBinding.btnUpload.setOnClickListener(this)
    }

    internal fun setAdapter() {
        // A new adapter is built from the current imgList and vehicleType on every call. It runs
        // after type resolution and after each capture, so the grid always shows the latest list.
        vehicleImgAdapter = VehicleImgAdapter(
            this, imgList, vehicleType
        )
        mBinding.rvVehicleImg.layoutManager = GridLayoutManager(activity, 2)
        mBinding.rvVehicleImg.adapter = vehicleImgAdapter
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.include_back -> {
                activity?.onBackPressed()
            }
            R.id.btn_upload -> {
                try {
                    // The placeholder File("") entries never exist, so every slot must hold a
                    // captured photo. For example, with four image types and three captured
                    // photos, the toast appears and no location is requested.
                    if (imgList?.size!! == 0 || !imgList!!.all { it.exists() }) {
                        activity?.showToast(getString(R.string.please_select_all_image))
                        return
                    }

                    // call location
                    isButtonClick = 1
                    (activity as HomeActivity).getGpsLocation()
                }catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    private fun navigateScreen(tag: String) {

    }

    private fun callUploadImageApi(imageFile: ArrayList<File>?) {

        showApiLoader()
        // Nothing is sent when the list is empty.
        if (imageFile?.size!! > 0) {

            // Each file becomes an "image[]" part under its own file name, in slot order, so the
            // parts line up with the joined type names.
            val parts: Array<MultipartBody.Part?> = arrayOfNulls(imageFile.size)
            imageFile.forEachIndexed { index, slotFile ->
                val file = File(slotFile.path)
                val requestBody: RequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
                parts[index] = MultipartBody.Part.createFormData("image[]", file.name, requestBody)
            }

            val appNo: RequestBody = vehicleHistoryBean?.application_number!!.toRequestBody("text/plain".toMediaTypeOrNull())
            val userId: RequestBody = preferenceMgr.userInfo.user_id.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val latitude: RequestBody = mLocation?.latitude.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val longitude: RequestBody = mLocation?.longitude.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            // The timestamp text comes from GlobalUtility.getTimemilisCreate().
            val timeStamp: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), GlobalUtility.getTimemilisCreate())

            // The type names are joined in list order with commas and no spaces. For example,
            // types Front, Rear and Left give "Front,Rear,Left".
            var imageType =  ""
            for (i in 0 until vehicleType?.vehicleTypeImage?.size!!) {
                val typeName = vehicleType?.vehicleTypeImage?.get(i)?.image_type_name!!
                imageType = if (imageType.isNotEmpty()) {
                    "$imageType,$typeName"
                } else {
                    typeName
                }
            }
            val imgType: RequestBody = imageType.toRequestBody("text/plain".toMediaTypeOrNull())
            // Retrofit on Android delivers these callbacks on the main thread, so hiding the
            // loader and showing toasts here runs on the UI thread.
            mViewModel.getApiService().reuploadVehicleImgsApi(userId, appNo, imgType, latitude, longitude, timeStamp, parts).enqueue(object :
                Callback<InserVehicleRespoBean> {
                override fun onResponse(
                    call: Call<InserVehicleRespoBean>,
                    response: Response<InserVehicleRespoBean>
                ) {
                    hideApiLoader()
                    // A status_code of "1" counts as success. Any other value, or a missing body,
                    // shows the error toast, with the app's context: the screen may be gone by now.
                    if (response.body()?.status_code == "1") {
                        Log.d("TAH ok", "ok")
                        GlobalUtility.showToast(response.body()?.message!!)
                        // On success, the screen leaves through HomeActivity.newClearLogin with
                        // the current activity.
                        HomeActivity.newClearLogin(activity)
                    } else {
                        GlobalUtility.showToast(response.message() + "\n" + get<Context>().getString(R.string.something_went_wrong))
                    }
                }
                override fun onFailure(call: Call<InserVehicleRespoBean>, t: Throwable) {
                    Log.d("TAH ok", "ok" + t.message + "\n")
                    hideApiLoader()
                    GlobalUtility.showToast(get<Context>().getString(R.string.something_went_wrong))
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Each time the screen resumes, the view is scrolled to bottomSpace.
        scrollAppView(mBinding.bottomSpace)
    }

    /**
     * Records which slot was tapped and marks a capture as pending. The picker opens only after
     * the GPS result reaches the fetchLocation observer.
     */
    fun imageViewClick(position: Int) {
        clickPos = position
        isButtonClick = 2
        (activity as HomeActivity).getGpsLocation()
    }

    fun captureImg(location: Location) {
        // Only the first returned file is used. It is decoded, stamped with the current date and a
        // "latitude,longitude" line, and saved again into the app's subfolder. The saved copy
        // replaces the slot.
        val subFolderPath = FileUtils.subFolder(mActivity)
        mediaPicker.selectMediaOption(mActivity, 500, subFolderPath, object : MediaPickerUtils.ImagePickerListener {
            override fun imagePath(filePath: List<File>) {
                Log.d("TAG", "error : object : MediaPickerUtils.ImagePickerListener")
                // set text on preview
                var bitmap = BitmapFactory.decodeFile(filePath.get(0).path)
                val curDate = Calendar.getInstance().time.toString()
                bitmap = GlobalUtility.writeTextOnDrawable(bitmap, curDate, location.latitude.toString()+","+location.longitude.toString())

                // write file to folder
                val path = FileUtils.saveImage(bitmap, FileUtils.subFolder(mActivity))
                // The original pick is removed after the stamped copy is saved. If it still
                // exists, deleteFile is tried by name, and that only reaches the app's private
                // files directory.
                filePath.get(0).delete()
                if (filePath.get(0).exists()) {
                    activity?.deleteFile(filePath.get(0).name)
                }
                imgList?.set(clickPos, path)
                // Publishing the updated list to CommonData keeps other observers of selectImgPath
                // in step before the grid is rebuilt.
                CommonData.selectImgPath.value = imgList
                Log.d("TAG", "error : override fun imagePath")
                setAdapter()
            }
        })
    }

    fun longClickPos(position: Int, path: String?, pathName: String?) {
        // Only a slot with a non-empty path opens the full-screen view, pushed into
        // R.id.container.
        if (path?.isNotEmpty()!!) {
            navigateAddFragment(R.id.container, FullScreenImgFrm.getInstance(position, path, pathName), true)
        }
    }

    private fun callVehicleTypeApi() {
        // The observer is registered before the request, so the response is caught when it
        // arrives.
        mViewModel.vehicleTypeRespo.observe(this, vehicleTypeObserver)
        mViewModel.callVehicleTypeApi(preferenceMgr.userInfo.user_id)
    }
    // Observer for the vehicle type response
    private val vehicleTypeObserver: Observer<ApiResponse<VehicleTypeListRespoBean>> by lazy {
        Observer { response ->
            // Handle the response status
            handleVehicleTypeListResponse(response)
        }
    }
    private fun handleVehicleTypeListResponse(response: ApiResponse<VehicleTypeListRespoBean>) {
        // apiResponseHandler runs for every status, but the loader is hidden here only on SUCCESS.
        apiResponseHandler(mBinding.parent, response)
        when (response.status) {
            ApiResponse.Status.SUCCESS -> {
                hideApiLoader()
                if (response.data?.status_code == "1") {
                    for (i in response.data?.vehicleTypeList!!.indices) {
                        // The type id is converted with toInt(), so a non-numeric id throws here.
                        // Every matching entry sets vehicleType and rebuilds the adapter.
                        if (vehicleHistoryBean?.vehicle_type_id == response.data?.vehicleTypeList?.get(i)?.id!!.toInt()) {
                            // Assign the selected type and handle adapter logic
                            vehicleType = response.data?.vehicleTypeList?.get(i)
                            // the case's slots start empty, whatever another screen left in CommonData
                            imgList = ArrayList()
                            // one empty placeholder file per image type
                            for (j in vehicleType?.vehicleTypeImage?.indices!!) {
                                imgList?.add(File(""))
                            }
                            // visible adapter
                            setAdapter()
                        }
                    }
                } else {
                    // A status_code other than "1" shows the server's message, or the generic
                    // error text when the message is null, and no grid is built.
                    activity?.showToast(response.data?.message ?: getString(R.string.something_went_wrong))
                    return
                }
            }
            else -> {}
        }
    }

}
