package com.meldaro.rssvaluation.view.home

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.meldaro.rssvaluation.R
import com.meldaro.rssvaluation.databinding.FrmRegisterCaseBinding
import com.meldaro.rssvaluation.global.common.CommonData
import com.meldaro.rssvaluation.global.common.GlobalUtility
import com.meldaro.rssvaluation.global.common.Lg
import com.meldaro.rssvaluation.global.common.ValidationHelper
import com.meldaro.rssvaluation.global.common.isNetworkAvailable
import com.meldaro.rssvaluation.global.common.showToast
import com.meldaro.rssvaluation.model.bean.history.VehicleHistoryRespoBean
import com.meldaro.rssvaluation.model.bean.regvehicle.CompanyListRespoBean
import com.meldaro.rssvaluation.model.bean.regvehicle.InserVehicleReqBean
import com.meldaro.rssvaluation.model.bean.regvehicle.InserVehicleRespoBean
import com.meldaro.rssvaluation.model.bean.regvehicle.UpdateVehicleReqBean
import com.meldaro.rssvaluation.model.bean.vehicletype.VehicleTypeListRespoBean
import com.meldaro.rssvaluation.view.base.BaseActivity
import com.meldaro.rssvaluation.view.base.BaseFragment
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
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The vehicle case form. Opened without a case it registers a new vehicle (online: photos, then the
 * case; offline: stored for HomeActivity.checkDb). Opened from DraftVehicleFrm with a case it fills
 * the form from that draft and sends the completed values as an update.
 */
class RegisterVehicleFrm : BaseFragment() {

    private lateinit var mBinding: FrmRegisterCaseBinding

    private val mViewModel: HomeViewModel by viewModel()

    private var draftBean: VehicleHistoryRespoBean.VehicleListBean? = null

    private var companyList: ArrayList<CompanyListRespoBean.VehicleListBean> = ArrayList()
    private var vehicleTypeList: ArrayList<VehicleTypeListRespoBean.VehicleTypeListBean> = ArrayList()
    private var selectedCompany: CompanyListRespoBean.VehicleListBean? = null
    private var selectedVehicleType: VehicleTypeListRespoBean.VehicleTypeListBean? = null

    companion object {
        val TAG: String = "RegisterVehicleFrm"
        val OPEN_FROM = "open_from"
        val VEHICLE_LIST_BEAN = "vehicle_list_bean"
        private const val DATE_FORMAT = "dd-MM-yyyy"

        fun getInstance(bundle: Bundle): RegisterVehicleFrm {
            return RegisterVehicleFrm().apply {
                arguments = bundle
            }
        }

        /**
         * Opens the form on an existing case; DraftVehicleFrm passes its own TAG and the draft.
         */
        fun getInstance(tag: String, vehicleListBean: VehicleHistoryRespoBean.VehicleListBean?): RegisterVehicleFrm {
            val frm = RegisterVehicleFrm()
            val bundle = Bundle()
            bundle.putString(OPEN_FROM, tag)
            bundle.putSerializable(VEHICLE_LIST_BEAN, vehicleListBean)
            frm.arguments = bundle
            return frm
        }
    }

    private val companyListObserver: Observer<ApiResponse<CompanyListRespoBean>> by lazy {
        Observer<ApiResponse<CompanyListRespoBean>> { response -> handleCompanyListResponse(response) }
    }

    private val vehicleTypeObserver: Observer<ApiResponse<VehicleTypeListRespoBean>> by lazy {
        Observer<ApiResponse<VehicleTypeListRespoBean>> { response -> handleVehicleTypeResponse(response) }
    }

    private val insertVehicleObserver: Observer<ApiResponse<InserVehicleRespoBean>> by lazy {
        Observer<ApiResponse<InserVehicleRespoBean>> { response -> handleInsertVehicleResponse(response) }
    }

    private val updateVehicleObserver: Observer<ApiResponse<VehicleHistoryRespoBean>> by lazy {
        Observer<ApiResponse<VehicleHistoryRespoBean>> { response -> handleUpdateVehicleResponse(response) }
    }

    override fun getLayout(): Int {
        return R.layout.frm_register_case
    }

    override fun onViewsInitialized(binding: ViewDataBinding?, view: View) {
        // The cast holds because getLayout inflates frm_register_case.
        mBinding = binding as FrmRegisterCaseBinding
        init()
        clickListener()
    }

    private fun init() {
        // Opened with a case (from DraftVehicleFrm) the form completes that draft.
        draftBean = arguments?.getSerializable(VEHICLE_LIST_BEAN) as VehicleHistoryRespoBean.VehicleListBean?

        // The pickers are text fields that only open a chooser: no keyboard, no cursor.
        setPickerField(mBinding.edtFinanceCompanyName)
        setPickerField(mBinding.edtVehicleType)
        setPickerField(mBinding.edtRegDate)
        setPickerField(mBinding.edtCaptureImg)

        draftBean?.let { fillDraft(it) }

        // The saved lists fill the pickers at once, so the form works with no network. A fresh
        // copy replaces them when the calls answer.
        loadSavedLists()
        if (mActivity.isNetworkAvailable()) {
            callCompanyListApi()
            callVehicleTypeApi()
        }
    }

    private fun clickListener() {
        mBinding.includeBack.linearBack.setOnClickListener(this)
        mBinding.edtFinanceCompanyName.setOnClickListener(this)
        mBinding.edtVehicleType.setOnClickListener(this)
        mBinding.edtRegDate.setOnClickListener(this)
        mBinding.edtCaptureImg.setOnClickListener(this)
        mBinding.btnSubmit.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.include_back -> {
                activity?.onBackPressed()
            }
            R.id.edt_finance_company_name -> {
                showCompanyChooser()
            }
            R.id.edt_vehicle_type -> {
                showVehicleTypeChooser()
            }
            R.id.edt_reg_date -> {
                showDatePicker()
            }
            R.id.edt_capture_img -> {
                navigateScreen(VehicleImageAct.TAG)
            }
            R.id.btn_submit -> {
                validate()
            }
        }
    }

    private fun setPickerField(editText: TextInputEditText) {
        // Not focusable, so the first tap is a click and opens the chooser.
        editText.isFocusable = false
        editText.isFocusableInTouchMode = false
        editText.isCursorVisible = false
        editText.isLongClickable = false
    }

    /**
     * Fills the form from the draft. The finance company and the vehicle type are matched against
     * the lists once those are loaded.
     */
    private fun fillDraft(draft: VehicleHistoryRespoBean.VehicleListBean) {
        mBinding.txtTitle.text = getString(R.string.complete_draft)
        mBinding.edtApplicationNo.setText(draft.application_number ?: "")
        mBinding.edtRegNo.setText(draft.registration_number ?: "")
        mBinding.edtRegDate.setText(draft.registration_date ?: "")
        mBinding.edtChassisNo.setText(draft.chasis_number ?: "")
        mBinding.edtEngineNo.setText(draft.engine_number ?: "")
        mBinding.edtYearOfMan.setText(draft.manufacturing_year ?: "")
        mBinding.edtRegisterOwner.setText(draft.registered_owner ?: "")
        mBinding.edtFinanceTakenBy.setText(draft.finance_taken_by ?: "")
        mBinding.edtFinanceCompanyName.setText(draft.finance_company_name ?: "")
        mBinding.edtMake.setText(draft.make ?: "")
        mBinding.edtModel.setText(draft.model ?: "")
    }

    private fun loadSavedLists() {
        val companyJson = preferenceMgr.getCompanyList()
        if (companyJson.isNotEmpty()) {
            try {
                setCompanyList(GlobalUtility.stringToJson(companyJson, CompanyListRespoBean::class.java))
            } catch (e: Exception) {
                Lg.d(TAG, "saved company list unreadable : $e")
            }
        }
        val vehicleTypeJson = preferenceMgr.getVehicleTypeList()
        if (vehicleTypeJson.isNotEmpty()) {
            try {
                setVehicleTypeList(GlobalUtility.stringToJson(vehicleTypeJson, VehicleTypeListRespoBean::class.java))
            } catch (e: Exception) {
                Lg.d(TAG, "saved vehicle type list unreadable : $e")
            }
        }
    }

    private fun setCompanyList(bean: CompanyListRespoBean?) {
        // vehicleList is lateinit: an answer without it reads as an empty list instead of throwing.
        val list = runCatching { bean?.vehicleList }.getOrNull()
        companyList = if (list != null) ArrayList(list) else ArrayList()
        val draftCompany = draftBean?.finance_company_name
        if (selectedCompany == null && !draftCompany.isNullOrEmpty()) {
            selectedCompany = companyList.firstOrNull { it.company_name.equals(draftCompany, true) }
        }
    }

    private fun setVehicleTypeList(bean: VehicleTypeListRespoBean?) {
        val list = bean?.vehicleTypeList
        vehicleTypeList = if (list != null) ArrayList(list) else ArrayList()
        val current = selectedVehicleType
        if (current != null) {
            // A fresh list replaces the picked type with its newer copy; the photos stay while the
            // image types stay the same.
            vehicleTypeList.firstOrNull { it.id == current.id }?.let { setVehicleType(it) }
        } else {
            val draftTypeId = draftBean?.vehicle_type_id?.toString()
            if (draftTypeId != null) {
                vehicleTypeList.firstOrNull { it.id == draftTypeId }?.let { setVehicleType(it) }
            }
        }
    }

    private fun showCompanyChooser() {
        if (companyList.isEmpty()) {
            mActivity.showToast(getString(R.string.no_company_list))
            return
        }
        val names = companyList.map { it.company_name ?: "" }.toTypedArray()
        AlertDialog.Builder(mActivity)
            .setTitle(getString(R.string.select_finance_company))
            .setItems(names) { dialog, which ->
                selectedCompany = companyList[which]
                mBinding.edtFinanceCompanyName.setText(names[which])
                mBinding.wrapperFinanceCompanyNam.error = null
                dialog.dismiss()
            }
            .show()
    }

    private fun showVehicleTypeChooser() {
        if (vehicleTypeList.isEmpty()) {
            mActivity.showToast(getString(R.string.no_vehicle_type_list))
            return
        }
        val names = vehicleTypeList.map { it.vehicle_type ?: "" }.toTypedArray()
        AlertDialog.Builder(mActivity)
            .setTitle(getString(R.string.select_vehicle_type))
            .setItems(names) { dialog, which ->
                setVehicleType(vehicleTypeList[which])
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Shows the type and prepares one photo slot per image type of it. Picking the same type again
     * keeps the photos already taken; another type starts with empty slots.
     */
    private fun setVehicleType(typeBean: VehicleTypeListRespoBean.VehicleTypeListBean) {
        val imageTypeCount = typeBean.vehicleTypeImage?.size ?: 0
        val keepSlots = selectedVehicleType?.id == typeBean.id &&
                CommonData.selectImgPath.value?.size == imageTypeCount
        selectedVehicleType = typeBean
        mBinding.edtVehicleType.setText(typeBean.vehicle_type ?: "")
        mBinding.wrapperVehicleType.error = null
        if (!keepSlots) {
            val slots = ArrayList<File>()
            // VehicleImageAct shows one grid cell per slot and replaces a slot when its photo is
            // taken; File("") never exists, so an untaken slot fails the photo check.
            repeat(imageTypeCount) {
                slots.add(File(""))
            }
            CommonData.selectImgPath.value = slots
        }
        showCapturedCount()
    }

    private fun showCapturedCount() {
        val typeBean = selectedVehicleType
        if (typeBean == null) {
            mBinding.edtCaptureImg.setText("")
            return
        }
        val total = typeBean.vehicleTypeImage?.size ?: 0
        val taken = CommonData.selectImgPath.value?.count { it.exists() } ?: 0
        mBinding.edtCaptureImg.setText(getString(R.string.photos_taken_count, taken, total))
    }

    private fun showDatePicker() {
        val dateFormat = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
        dateFormat.isLenient = false
        val calendar = Calendar.getInstance()
        val current = mBinding.edtRegDate.text.toString().trim()
        if (current.isNotEmpty()) {
            // The picker opens on the date already chosen; text in another format opens on today.
            try {
                dateFormat.parse(current)?.let { calendar.time = it }
            } catch (e: ParseException) {
                Lg.d(TAG, "registration date not in $DATE_FORMAT : $current")
            }
        }
        val datePickerDialog = DatePickerDialog(
            mActivity,
            { _, year, month, dayOfMonth ->
                val picked = Calendar.getInstance()
                picked.set(year, month, dayOfMonth)
                mBinding.edtRegDate.setText(dateFormat.format(picked.time))
                mBinding.wrapperRegDate.error = null
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // A vehicle cannot be registered in the future.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }

    /**
     * Checks the text fields in form order; the first blank one shows its message on its wrapper
     * and stops the check.
     */
    private fun isFormValid(): Boolean {
        return when {
            !ValidationHelper.validateIsBlank(mBinding.edtApplicationNo, mBinding.wrapperApplicationNo, getString(R.string.enter_application_no)) -> false
            !ValidationHelper.validateIsBlank(mBinding.edtRegNo, mBinding.wrapperRegNo, getString(R.string.enter_registration_no)) -> false
            !ValidationHelper.validateIsBlank(mBinding.edtRegDate, mBinding.wrapperRegDate, getString(R.string.select_registration_date)) -> false
            !ValidationHelper.validateIsBlank(mBinding.edtChassisNo, mBinding.wrapperChassisNo, getString(R.string.enter_chassis_no)) -> false
            !ValidationHelper.validateIsBlank(mBinding.edtEngineNo, mBinding.wrapperEngineNo, getString(R.string.enter_engine_no)) -> false
            !ValidationHelper.validateIsBlank(mBinding.edtYearOfMan, mBinding.wrapperYearOfMan, getString(R.string.enter_year_of_manufacture)) -> false
            !ValidationHelper.validateIsBlank(mBinding.edtRegisterOwner, mBinding.wrapperRegisterOwner, getString(R.string.enter_registered_owner)) -> false
            !ValidationHelper.validateIsBlank(mBinding.edtFinanceTakenBy, mBinding.wrapperFinanceTakenBy, getString(R.string.enter_finance_taken_by)) -> false
            !ValidationHelper.validateIsBlank(mBinding.edtFinanceCompanyName, mBinding.wrapperFinanceCompanyNam, getString(R.string.select_finance_company)) -> false
            !ValidationHelper.validateIsBlank(mBinding.edtMake, mBinding.wrapperMake, getString(R.string.enter_make)) -> false
            !ValidationHelper.validateIsBlank(mBinding.edtModel, mBinding.wrapperModel, getString(R.string.enter_model)) -> false
            !ValidationHelper.validateIsBlank(mBinding.edtVehicleType, mBinding.wrapperVehicleType, getString(R.string.select_vehicle_type)) -> false
            else -> true
        }
    }

    private fun validate() {
        if (!isFormValid()) {
            return
        }
        val draft = draftBean
        if (draft != null) {
            // The draft's photos are already on the server, so only the text fields are required.
            callUpdateVehicleApi(draft)
            return
        }
        val typeBean = selectedVehicleType
        if (typeBean == null) {
            ValidationHelper.showSnackBar(mBinding.wrapperVehicleType, getString(R.string.select_vehicle_type))
            return
        }
        val imgList = CommonData.selectImgPath.value ?: ArrayList()
        val imageTypeCount = typeBean.vehicleTypeImage?.size ?: 0
        val takenCount = imgList.count { it.exists() }
        // Every image type needs its photo: a removed slot or an untaken one blocks the case.
        if (imgList.isEmpty() || imgList.size != imageTypeCount || takenCount != imgList.size) {
            mActivity.showToast(getString(R.string.please_select_all_image))
            return
        }
        val reqBean = getInsertVehicleReq(typeBean, imgList)
        if (mActivity.isNetworkAvailable()) {
            callUploadImageApi(reqBean, imgList)
        } else {
            saveOffline(reqBean)
        }
    }

    private fun getInsertVehicleReq(
        typeBean: VehicleTypeListRespoBean.VehicleTypeListBean,
        imgList: ArrayList<File>
    ): InserVehicleReqBean {
        val reqBean = InserVehicleReqBean()
        reqBean.user_id = preferenceMgr.userInfo.user_id.toString()
        reqBean.application_number = mBinding.edtApplicationNo.value()
        reqBean.registration_number = mBinding.edtRegNo.value()
        reqBean.registration_date = mBinding.edtRegDate.value()
        reqBean.chasis_number = mBinding.edtChassisNo.value()
        reqBean.engine_number = mBinding.edtEngineNo.value()
        reqBean.manufacturing_year = mBinding.edtYearOfMan.value()
        reqBean.registered_owner = mBinding.edtRegisterOwner.value()
        reqBean.finance_taken_by = mBinding.edtFinanceTakenBy.value()
        reqBean.finance_company_name = selectedCompany?.company_name ?: mBinding.edtFinanceCompanyName.value()
        reqBean.make = mBinding.edtMake.value()
        reqBean.model = mBinding.edtModel.value()
        reqBean.vehicle_type_id = typeBean.id ?: ""
        // The last fix, posted while the photos were being taken.
        val location = CommonData.fetchLocation.value
        reqBean.lati = location?.latitude?.toString()
        reqBean.longi = location?.longitude?.toString()
        // Paths and image-type names are joined in slot order, so the n-th name labels the n-th
        // photo, for example "Front,Rear".
        reqBean.vehicleImgList = imgList.joinToString(",") { it.absolutePath }
        reqBean.vehicleTypeArray = typeBean.vehicleTypeImage?.joinToString(",") { it.image_type_name ?: "" } ?: ""
        return reqBean
    }

    private fun TextInputEditText.value(): String {
        return text.toString().trim()
    }

    private fun callCompanyListApi() {
        mViewModel.companyListRespo.observe(this, companyListObserver)
        mViewModel.callCompanyListApi(preferenceMgr.userInfo.user_id)
    }

    private fun callVehicleTypeApi() {
        mViewModel.vehicleTypeRespo.observe(this, vehicleTypeObserver)
        mViewModel.callVehicleTypeApi(preferenceMgr.userInfo.user_id)
    }

    /**
     * Sends the photos first, one "image[]" part each in slot order; the case itself is inserted
     * only once the photos are accepted.
     */
    private fun callUploadImageApi(reqBean: InserVehicleReqBean, imgList: ArrayList<File>) {
        showApiLoader()
        val fileToUpload: Array<MultipartBody.Part> =
            Array(imgList.size) {
                val file = File(imgList[it].path)
                val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
                MultipartBody.Part.createFormData("image[]", file.name, requestFile)
            }
        val userId: RequestBody = reqBean.user_id.toRequestBody("text/plain".toMediaTypeOrNull())
        val appNo: RequestBody = reqBean.application_number.toRequestBody("text/plain".toMediaTypeOrNull())
        val imageType: RequestBody = (reqBean.vehicleTypeArray ?: "").toRequestBody("text/plain".toMediaTypeOrNull())
        val latitude: RequestBody = (reqBean.lati ?: "").toRequestBody("text/plain".toMediaTypeOrNull())
        val longitude: RequestBody = (reqBean.longi ?: "").toRequestBody("text/plain".toMediaTypeOrNull())
        val timeStamp: RequestBody = GlobalUtility.getTimemilisCreate().toRequestBody("text/plain".toMediaTypeOrNull())

        mViewModel.getApiService().uploadVehicleImgsApi(
            userId, appNo, imageType, latitude, longitude, timeStamp, fileToUpload
        ).enqueue(object : Callback<InserVehicleRespoBean> {
            override fun onResponse(
                call: Call<InserVehicleRespoBean>,
                response: Response<InserVehicleRespoBean>
            ) {
                hideApiLoader()
                val uploadImgBean = response.body()
                if (uploadImgBean?.status_code == "1") {
                    callInsertVehicleApi(reqBean)
                } else if (uploadImgBean?.user_status == "0") {
                    GlobalUtility.logout(activity, preferenceMgr)
                } else {
                    GlobalUtility.showToast(
                        if (uploadImgBean != null && uploadImgBean.message.isNotEmpty()) uploadImgBean.message
                        else mActivity.getString(R.string.something_went_wrong)
                    )
                }
            }

            override fun onFailure(call: Call<InserVehicleRespoBean>, t: Throwable) {
                Lg.d(TAG, "upload vehicle images failed : ${t.message}")
                hideApiLoader()
                GlobalUtility.showToast(mActivity.getString(R.string.something_went_wrong))
            }
        })
    }

    private fun callInsertVehicleApi(reqBean: InserVehicleReqBean) {
        mViewModel.insertVehicleRespo.observe(this, insertVehicleObserver)
        mViewModel.callInsertVehicleApi(reqBean)
    }

    /**
     * No network: the case is kept on the phone with its photo paths, and HomeActivity.checkDb
     * uploads it when the network is back.
     */
    private fun saveOffline(reqBean: InserVehicleReqBean) {
        (mActivity as BaseActivity).getDbInstance().userInfoDao().insertVehicleInfo(reqBean)
        mActivity.showToast(getString(R.string.case_saved_offline))
        navigateScreen(HomeActivity.TAG)
    }

    private fun callUpdateVehicleApi(draft: VehicleHistoryRespoBean.VehicleListBean) {
        if (!mActivity.isNetworkAvailable()) {
            mActivity.showToast(getString(R.string.no_internet_connection))
            return
        }
        val req = UpdateVehicleReqBean()
        req.user_id = preferenceMgr.userInfo.user_id.toString()
        // The draft's original number identifies the case; the form's number is its new value.
        req.application_number = draft.application_number ?: ""
        req.new_application_number = mBinding.edtApplicationNo.value()
        req.new_registration_number = mBinding.edtRegNo.value()
        req.new_registration_date = mBinding.edtRegDate.value()
        req.new_chasis_number = mBinding.edtChassisNo.value()
        req.new_engine_number = mBinding.edtEngineNo.value()
        req.new_manufacturing_year = mBinding.edtYearOfMan.value()
        req.new_registered_owner = mBinding.edtRegisterOwner.value()
        req.new_finance_taken_by = mBinding.edtFinanceTakenBy.value()
        req.new_finance_company_name = selectedCompany?.company_name ?: mBinding.edtFinanceCompanyName.value()
        req.new_make = mBinding.edtMake.value()
        req.new_model = mBinding.edtModel.value()
        req.new_vehicle_type_id = selectedVehicleType?.id ?: draft.vehicle_type_id?.toString() ?: ""
        CommonData.fetchLocation.value?.let {
            req.new_lati = it.latitude.toString()
            req.new_longi = it.longitude.toString()
        }
        // Photos are optional here; the ones taken for the picked type are sent by path.
        if (selectedVehicleType != null) {
            val takenPhotos = CommonData.selectImgPath.value?.filter { it.exists() } ?: emptyList()
            if (takenPhotos.isNotEmpty()) {
                req.new_vehicleImgList = takenPhotos.joinToString(",") { it.absolutePath }
            }
        }
        mViewModel.updateHistoryRespo.observe(this, updateVehicleObserver)
        mViewModel.callUpdateVehicleApi(req)
    }

    private fun handleCompanyListResponse(response: ApiResponse<CompanyListRespoBean>) {
        apiResponseHandler(mBinding.parent, response)
        when (response.status) {
            ApiResponse.Status.SUCCESS -> {
                hideApiLoader()
                val data = response.data
                // The bean's fields are lateinit, so each is read only when the answer carries it.
                if (data != null && runCatching { data.status_code }.getOrNull() == "1") {
                    // Kept for the next time the form opens without a network.
                    preferenceMgr.setCompanyList(Gson().toJson(data))
                    setCompanyList(data)
                } else if (data != null && runCatching { data.user_status }.getOrNull() == "0") {
                    GlobalUtility.logout(activity, preferenceMgr)
                } else {
                    val message = if (data != null) runCatching { data.message }.getOrNull() else null
                    mActivity.showToast(message ?: getString(R.string.something_went_wrong))
                }
            }
            else -> Lg.d(TAG, "company list : ${response.status}")
        }
    }

    private fun handleVehicleTypeResponse(response: ApiResponse<VehicleTypeListRespoBean>) {
        apiResponseHandler(mBinding.parent, response)
        when (response.status) {
            ApiResponse.Status.SUCCESS -> {
                hideApiLoader()
                val data = response.data
                if (data?.status_code == "1") {
                    preferenceMgr.setVehicleTypeList(Gson().toJson(data))
                    setVehicleTypeList(data)
                } else if (data?.user_status == "0") {
                    GlobalUtility.logout(activity, preferenceMgr)
                } else {
                    mActivity.showToast(data?.message ?: getString(R.string.something_went_wrong))
                }
            }
            else -> Lg.d(TAG, "vehicle type list : ${response.status}")
        }
    }

    private fun handleInsertVehicleResponse(response: ApiResponse<InserVehicleRespoBean>) {
        apiResponseHandler(mBinding.parent, response)
        when (response.status) {
            ApiResponse.Status.SUCCESS -> {
                hideApiLoader()
                val data = response.data
                if (data?.status_code == "1") {
                    if (data.message.isNotEmpty()) {
                        mActivity.showToast(data.message)
                    }
                    navigateScreen(HomeActivity.TAG)
                } else if (data?.user_status == "0") {
                    GlobalUtility.logout(activity, preferenceMgr)
                } else {
                    val message = data?.message
                    mActivity.showToast(if (message.isNullOrEmpty()) getString(R.string.something_went_wrong) else message)
                }
            }
            else -> Lg.d(TAG, "insert vehicle : ${response.status}")
        }
    }

    private fun handleUpdateVehicleResponse(response: ApiResponse<VehicleHistoryRespoBean>) {
        apiResponseHandler(mBinding.parent, response)
        when (response.status) {
            ApiResponse.Status.SUCCESS -> {
                hideApiLoader()
                val data = response.data
                if (data?.status_code == "1") {
                    data.message?.let { mActivity.showToast(it) }
                    navigateScreen(HomeActivity.TAG)
                } else if (data?.user_status == "0") {
                    GlobalUtility.logout(activity, preferenceMgr)
                } else {
                    mActivity.showToast(data?.message ?: getString(R.string.something_went_wrong))
                }
            }
            else -> Lg.d(TAG, "update vehicle : ${response.status}")
        }
    }

    override fun onResume() {
        super.onResume()
        scrollAppView(mBinding.bottomSpace)
        // Back from VehicleImageAct: show how many of the type's photos are taken.
        showCapturedCount()
    }

    private fun navigateScreen(tag: String) {
        when (tag) {
            VehicleImageAct.TAG -> {
                val typeBean = selectedVehicleType
                if (typeBean == null) {
                    mBinding.wrapperVehicleType.error = getString(R.string.select_vehicle_type_first)
                } else {
                    VehicleImageAct.getInstance(mActivity, typeBean)
                }
            }
            HomeActivity.TAG -> {
                // The case is done: its photo slots are cleared before going home.
                CommonData.selectImgPath.value = ArrayList()
                HomeActivity.newClearLogin(activity)
            }
        }
    }
}
