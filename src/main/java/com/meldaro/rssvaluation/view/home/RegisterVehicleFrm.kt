/*
 * Runs the vehicle case form from its arguments to the portal. init reads an optional draft, fills
 * the company and type pickers from the lists saved in preferences, subscribes to the view model's
 * answers and asks for fresh lists when online. Taps go through onClick to the pickers, the date
 * dialog, the photo screen or validate. validate checks the fields, then either sends a draft as
 * an update or, for a new case, requires every photo slot in CommonData.selectImgPath and either
 * uploads the photos before inserting the case or saves it locally when offline. Insert and update
 * answers both end in onAnswer.
 */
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
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The vehicle case form. Opened without a case it registers a new vehicle (online: photos, then the
 * case; offline: stored for HomeActivity.checkDb). Opened from DraftVehicleFrm with a case it fills
 * the form from that draft and sends the completed values as an update.
 */
class RegisterVehicleFrm : BaseFragment() {

    /**
     * Set in onViewsInitialized before init and clickListener run, and both of them rely on it.
     */
    private lateinit var mBinding: FrmRegisterCaseBinding

    /**
     * Koin gives the fragment its own HomeViewModel, which is kept across configuration changes.
     */
    private val mViewModel: HomeViewModel by viewModel()

    /**
     * Null for a new case; when set, validate sends an update and setVehicleTypeList preselects
     * the draft's type.
     */
    private var draftBean: VehicleHistoryRespoBean.VehicleListBean? = null

    /**
     * Kept in the same order as the names shown by choose, so the tapped index picks the matching
     * entry.
     */
    private var companyList: List<CompanyListRespoBean.VehicleListBean> = emptyList()
    private var vehicleTypeList: List<VehicleTypeListRespoBean.VehicleTypeListBean> = emptyList()
    /**
     * Null until the user picks a type or the draft's type is found; the photo button and validate
     * both need it.
     */
    private var selectedVehicleType: VehicleTypeListRespoBean.VehicleTypeListBean? = null

    companion object {
        val TAG: String = "RegisterVehicleFrm"
        /**
         * Bundle keys; VEHICLE_LIST_BEAN is read back in init.
         */
        val OPEN_FROM = "open_from"
        val VEHICLE_LIST_BEAN = "vehicle_list_bean"

        fun getInstance(bundle: Bundle): RegisterVehicleFrm {
            // The bundle becomes the arguments as is; RegisterVehicleAct passes its intent extras
            // or an empty bundle.
            return RegisterVehicleFrm().apply {
                arguments = bundle
            }
        }

        /**
         * Opens the form on an existing case; DraftVehicleFrm passes its own TAG and the draft.
         */
        fun getInstance(tag: String, vehicleListBean: VehicleHistoryRespoBean.VehicleListBean?): RegisterVehicleFrm {
            val bundle = Bundle()
            bundle.putString(OPEN_FROM, tag)
            // A null bean is stored as null, so init finds no draft and the form opens empty.
            bundle.putSerializable(VEHICLE_LIST_BEAN, vehicleListBean)
            return getInstance(bundle)
        }
    }

    override fun getLayout(): Int {
        return R.layout.frm_register_case
    }

    override fun onViewsInitialized(binding: ViewDataBinding?, view: View) {
        // The cast holds because getLayout inflates frm_register_case.
        mBinding = binding as FrmRegisterCaseBinding
        // init runs before clickListener, so the draft and the saved lists are in place before any
        // tap is handled.
        init()
        clickListener()
    }

    /**
     * A missing draft key gives null, which the nullable cast lets through, so a new case has no
     * draft; the observers are registered before the list calls go out.
     */
    private fun init() {
        // Opened with a case (from DraftVehicleFrm) the form completes that draft.
        draftBean = arguments?.getSerializable(VEHICLE_LIST_BEAN) as VehicleHistoryRespoBean.VehicleListBean?
        draftBean?.let { fillDraft(it) }

        // The saved lists fill the pickers at once, so the form works with no network. A fresh
        // copy replaces them when the calls answer.
        preferenceMgr.getCompanyList().takeIf { it.isNotEmpty() }?.let {
            // An empty saved string skips the parse; the picker then stays empty until a list
            // arrives.
            companyList = GlobalUtility.stringToJson(it, CompanyListRespoBean::class.java).vehicleList
        }
        preferenceMgr.getVehicleTypeList().takeIf { it.isNotEmpty() }?.let {
            setVehicleTypeList(GlobalUtility.stringToJson(it, VehicleTypeListRespoBean::class.java))
        }
        // Refreshed quietly: without a fresh list the saved one stays.
        mViewModel.companyListRespo.observe(this, Observer { response ->
            response.data?.takeIf { it.status_code == "1" }?.let {
                // The whole answer is saved, so the next opening without a network has it.
                preferenceMgr.setCompanyList(Gson().toJson(it))
                companyList = it.vehicleList
            }
        })
        // Both lists are observed with the fragment as owner; LiveData hands over the latest value
        // once the fragment is started.
        mViewModel.vehicleTypeRespo.observe(this, Observer { response ->
            response.data?.takeIf { it.status_code == "1" }?.let {
                preferenceMgr.setVehicleTypeList(Gson().toJson(it))
                setVehicleTypeList(it)
            }
        })
        // Insert and update answers share one handler, since both end the form in the same way.
        mViewModel.insertVehicleRespo.observe(this, Observer { onAnswer(it, it.data?.status_code, it.data?.message) })
        mViewModel.updateHistoryRespo.observe(this, Observer { onAnswer(it, it.data?.status_code, it.data?.message) })
        // Offline, the form runs on the saved lists alone.
        if (mActivity.isNetworkAvailable()) {
            mViewModel.callCompanyListApi(preferenceMgr.userInfo.user_id)
            mViewModel.callVehicleTypeApi(preferenceMgr.userInfo.user_id)
        }
    }

    private fun clickListener() {
        // Every tap goes to onClick through this fragment.
        mBinding.includeBack.linearBack.setOnClickListener(this)
        mBinding.edtFinanceCompanyName.setOnClickListener(this)
        mBinding.edtVehicleType.setOnClickListener(this)
        mBinding.edtRegDate.setOnClickListener(this)
        mBinding.edtCaptureImg.setOnClickListener(this)
        mBinding.btnSubmit.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // super hides the keyboard before any action.
        super.onClick(v)
        when (v.id) {
            R.id.include_back -> activity?.onBackPressed()
            // Null names show as blank, so the names stay index-aligned with companyList.
            R.id.edt_finance_company_name -> choose(companyList.map { it.company_name ?: "" }) {
                mBinding.edtFinanceCompanyName.setText(companyList[it].company_name)
            }
            R.id.edt_vehicle_type -> choose(vehicleTypeList.map { it.vehicle_type ?: "" }) {
                setVehicleType(vehicleTypeList[it])
            }
            R.id.edt_reg_date -> showDatePicker()
            // Photos need a type first, since the photo slots come from its image types.
            R.id.edt_capture_img -> selectedVehicleType?.let { VehicleImageAct.getInstance(mActivity, it) }
                ?: ValidationHelper.showSnackBar(mBinding.wrapperVehicleType, getString(R.string.select_vehicle_type))
            R.id.btn_submit -> validate()
        }
    }

    private fun fillDraft(draft: VehicleHistoryRespoBean.VehicleListBean) {
        // The vehicle type is not set here; setVehicleTypeList selects it once a type list is
        // loaded.
        mBinding.edtApplicationNo.setText(draft.application_number)
        mBinding.edtRegNo.setText(draft.registration_number)
        mBinding.edtRegDate.setText(draft.registration_date)
        mBinding.edtChassisNo.setText(draft.chasis_number)
        mBinding.edtEngineNo.setText(draft.engine_number)
        mBinding.edtYearOfMan.setText(draft.manufacturing_year)
        mBinding.edtRegisterOwner.setText(draft.registered_owner)
        mBinding.edtFinanceTakenBy.setText(draft.finance_taken_by)
        mBinding.edtFinanceCompanyName.setText(draft.finance_company_name)
        mBinding.edtMake.setText(draft.make)
        mBinding.edtModel.setText(draft.model)
    }

    private fun setVehicleTypeList(bean: VehicleTypeListRespoBean) {
        // Called for both the saved list and the fresh one; a list missing from the answer gives
        // an empty picker.
        vehicleTypeList = bean.vehicleTypeList ?: emptyList()
        // A draft's type is shown once a list holds it.
        val draftTypeId = draftBean?.vehicle_type_id?.toString()
        // Runs only when nothing is selected yet, so a refreshed list neither replaces the user's
        // choice nor resets the photo slots; a draft type id of 3 selects the entry whose id is
        // "3".
        if (selectedVehicleType == null && draftTypeId != null) {
            vehicleTypeList.firstOrNull { it.id == draftTypeId }?.let { setVehicleType(it) }
        }
    }

    private fun choose(names: List<String>, onChosen: (Int) -> Unit) {
        // Dismissing the dialog without a choice calls nothing.
        AlertDialog.Builder(mActivity)
            .setItems(names.toTypedArray()) { _, which -> onChosen(which) }
            .show()
    }

    /**
     * Shows the type and starts one empty photo slot per image type of it: VehicleImageAct shows a
     * grid cell per slot and fills a slot when its photo is taken. File("") never exists, so an
     * untaken slot fails the photo check.
     */
    private fun setVehicleType(typeBean: VehicleTypeListRespoBean.VehicleTypeListBean) {
        // Stored before the slots are reset, so the photo button opens the new type.
        selectedVehicleType = typeBean
        mBinding.edtVehicleType.setText(typeBean.vehicle_type)
        // Choosing a type again drops the photos taken for the earlier one; a type with no image
        // types gets an empty list.
        CommonData.selectImgPath.value = ArrayList(typeBean.vehicleTypeImage.orEmpty().map { File("") })
    }

    private fun showDatePicker() {
        // The dialog opens on today's date.
        val calendar = Calendar.getInstance()
        DatePickerDialog(
            mActivity,
            { _, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)
                // DatePicker months count from 0, like Calendar's, so month index 2 is shown as
                // 03.
                mBinding.edtRegDate.setText(SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(calendar.time))
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    /**
     * Checks the fields in form order; the first blank one shows its message on its wrapper and
     * stops the check.
     */
    private fun isFormValid(): Boolean {
        return ValidationHelper.validateIsBlank(mBinding.edtApplicationNo, mBinding.wrapperApplicationNo, getString(R.string.enter_application_no)) &&
                ValidationHelper.validateIsBlank(mBinding.edtRegNo, mBinding.wrapperRegNo, getString(R.string.enter_registration_no)) &&
                ValidationHelper.validateIsBlank(mBinding.edtRegDate, mBinding.wrapperRegDate, getString(R.string.select_registration_date)) &&
                ValidationHelper.validateIsBlank(mBinding.edtChassisNo, mBinding.wrapperChassisNo, getString(R.string.enter_chassis_no)) &&
                ValidationHelper.validateIsBlank(mBinding.edtEngineNo, mBinding.wrapperEngineNo, getString(R.string.enter_engine_no)) &&
                ValidationHelper.validateIsBlank(mBinding.edtYearOfMan, mBinding.wrapperYearOfMan, getString(R.string.enter_year_of_manufacture)) &&
                ValidationHelper.validateIsBlank(mBinding.edtRegisterOwner, mBinding.wrapperRegisterOwner, getString(R.string.enter_registered_owner)) &&
                ValidationHelper.validateIsBlank(mBinding.edtFinanceTakenBy, mBinding.wrapperFinanceTakenBy, getString(R.string.enter_finance_taken_by)) &&
                ValidationHelper.validateIsBlank(mBinding.edtFinanceCompanyName, mBinding.wrapperFinanceCompanyNam, getString(R.string.select_finance_company)) &&
                ValidationHelper.validateIsBlank(mBinding.edtMake, mBinding.wrapperMake, getString(R.string.enter_make)) &&
                ValidationHelper.validateIsBlank(mBinding.edtModel, mBinding.wrapperModel, getString(R.string.enter_model)) &&
                ValidationHelper.validateIsBlank(mBinding.edtVehicleType, mBinding.wrapperVehicleType, getString(R.string.select_vehicle_type))
    }

    private fun validate() {
        // Copied into locals so the null checks smart-cast; Kotlin does not smart-cast mutable
        // properties.
        val typeBean = selectedVehicleType
        // isFormValid runs first, so a blank field shows its message even when no type is chosen.
        if (!isFormValid() || typeBean == null) {
            return
        }
        val draft = draftBean
        if (draft != null) {
            // The draft's photos are already on the server, so only the text fields are required.
            callUpdateVehicleApi(draft, typeBean)
            return
        }
        // Every image type needs its photo: an untaken or cancelled slot blocks the case.
        val imgList = CommonData.selectImgPath.value.orEmpty()
        // For a type with two image types, the slots [taken photo, File("")] fail because the
        // second file does not exist; a slot list of another length fails too.
        if (imgList.size != typeBean.vehicleTypeImage.orEmpty().size || !imgList.all { it.exists() }) {
            mActivity.showToast(getString(R.string.please_select_all_image))
            return
        }
        // Built once, so the upload and the offline copy carry the same values.
        val reqBean = getInsertVehicleReq(typeBean, imgList)
        if (mActivity.isNetworkAvailable()) {
            callUploadImageApi(reqBean, imgList)
        } else {
            // Kept on the phone with its photo paths; HomeActivity.checkDb uploads it later.
            (mActivity as BaseActivity).getDbInstance().userInfoDao().insertVehicleInfo(reqBean)
            mActivity.showToast(getString(R.string.case_saved_offline))
            // Returns home, as onAnswer does after an accepted case.
            HomeActivity.newClearLogin(activity)
        }
    }

    private fun getInsertVehicleReq(
        typeBean: VehicleTypeListRespoBean.VehicleTypeListBean,
        imgList: List<File>
    ): InserVehicleReqBean {
        val reqBean = InserVehicleReqBean()
        // user_id is kept as text, as the table column and the upload part expect.
        reqBean.user_id = preferenceMgr.userInfo.user_id.toString()
        reqBean.application_number = mBinding.edtApplicationNo.value()
        reqBean.registration_number = mBinding.edtRegNo.value()
        reqBean.registration_date = mBinding.edtRegDate.value()
        reqBean.chasis_number = mBinding.edtChassisNo.value()
        reqBean.engine_number = mBinding.edtEngineNo.value()
        reqBean.manufacturing_year = mBinding.edtYearOfMan.value()
        reqBean.registered_owner = mBinding.edtRegisterOwner.value()
        reqBean.finance_taken_by = mBinding.edtFinanceTakenBy.value()
        reqBean.finance_company_name = mBinding.edtFinanceCompanyName.value()
        reqBean.make = mBinding.edtMake.value()
        reqBean.model = mBinding.edtModel.value()
        reqBean.vehicle_type_id = typeBean.id
        // The last fix, posted while the photos were being taken.
        reqBean.lati = CommonData.fetchLocation.value?.latitude?.toString()
        reqBean.longi = CommonData.fetchLocation.value?.longitude?.toString()
        // Paths and image-type names are joined in slot order, so the n-th name labels the n-th
        // photo, for example "Front,Back".
        reqBean.vehicleImgList = imgList.joinToString(",") { it.absolutePath }
        // A null name becomes empty so the positions stay aligned, for example "Front,,Side".
        reqBean.vehicleTypeArray = typeBean.vehicleTypeImage.orEmpty().joinToString(",") { it.image_type_name ?: "" }
        return reqBean
    }

    private fun TextInputEditText.value(): String {
        // Trims the spaces around the value before it is stored or sent.
        return text.toString().trim()
    }

    private fun String?.part(): RequestBody {
        // A null value is sent as an empty text part rather than dropped, so every part is
        // present.
        return (this ?: "").toRequestBody("text/plain".toMediaTypeOrNull())
    }

    /**
     * Sends the photos first, one "image[]" part each in slot order; the case itself is inserted
     * only once the photos are accepted.
     */
    private fun callUploadImageApi(reqBean: InserVehicleReqBean, imgList: List<File>) {
        showApiLoader()
        // One part per slot, all under the name image[], each with its file's name; the file is
        // read when the request is written.
        val fileToUpload = Array(imgList.size) {
            MultipartBody.Part.createFormData("image[]", imgList[it].name, imgList[it].asRequestBody("image/*".toMediaTypeOrNull()))
        }
        // The text parts follow the order of uploadVehicleImgsApi's parameters.
        mViewModel.getApiService().uploadVehicleImgsApi(
            reqBean.user_id.part(), reqBean.application_number.part(), reqBean.vehicleTypeArray.part(),
            reqBean.lati.part(), reqBean.longi.part(), GlobalUtility.getTimemilisCreate().part(), fileToUpload
        ).enqueue(object : Callback<InserVehicleRespoBean> {
            override fun onResponse(call: Call<InserVehicleRespoBean>, response: Response<InserVehicleRespoBean>) {
                // Hidden first in both callbacks, so the loader goes away whatever the outcome.
                hideApiLoader()
                val uploadImgBean = response.body()
                // A non-success HTTP answer gives a null body and falls through to the generic
                // message.
                if (uploadImgBean?.status_code == "1") {
                    // The insert's answer comes back through insertVehicleRespo to onAnswer.
                    mViewModel.callInsertVehicleApi(reqBean)
                } else {
                    // The portal's refusal message is shown when there is one.
                    GlobalUtility.showToast(uploadImgBean?.message ?: getString(R.string.something_went_wrong))
                }
            }

            override fun onFailure(call: Call<InserVehicleRespoBean>, t: Throwable) {
                hideApiLoader()
                GlobalUtility.showToast(getString(R.string.something_went_wrong))
            }
        })
    }

    private fun callUpdateVehicleApi(
        draft: VehicleHistoryRespoBean.VehicleListBean,
        typeBean: VehicleTypeListRespoBean.VehicleTypeListBean
    ) {
        // The update carries the text fields and the type id only.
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
        req.new_finance_company_name = mBinding.edtFinanceCompanyName.value()
        req.new_make = mBinding.edtMake.value()
        req.new_model = mBinding.edtModel.value()
        // Taken from the type the user chose, or the one preselected from the draft.
        req.new_vehicle_type_id = typeBean.id
        // Its answer comes back through updateHistoryRespo to onAnswer.
        mViewModel.callUpdateVehicleApi(req)
    }

    /**
     * The loader and errors go to the activity. A case the portal accepted shows its message and
     * the app returns home; otherwise the portal's message is shown.
     */
    private fun <T> onAnswer(response: ApiResponse<T>, status: String?, message: String?) {
        // Every value posted reaches the host's handler first, whatever its status.
        apiResponseHandler(mBinding.parent, response)
        // Non-success states stop here, after the host's handling.
        if (response.status != ApiResponse.Status.SUCCESS) return
        hideApiLoader()
        if (status == "1") {
            // An accepted answer with no message still returns home, only without a toast.
            if (!message.isNullOrEmpty()) mActivity.showToast(message)
            HomeActivity.newClearLogin(activity)
        } else {
            // A refusal without a message shows the generic text.
            mActivity.showToast(message ?: getString(R.string.something_went_wrong))
        }
    }

    override fun onResume() {
        super.onResume()
        // Handed to the host each time the form comes back to the front.
        scrollAppView(mBinding.bottomSpace)
    }
}
