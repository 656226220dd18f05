/*
 * Shows the home screen, fills in the saved employee code and sends each button tap to a
 * destination chosen by view id. Most buttons call navigateScreen with a screen's TAG, which adds
 * that fragment to R.id.container. The new-case button first asks for audio and storage
 * permissions. Once they are granted, it creates the app folder, calls checkDb on the host
 * HomeActivity and then starts RegisterVehicleAct.
 */
package com.meldaro.rssvaluation.view.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.meldaro.rssvaluation.R
import com.meldaro.rssvaluation.databinding.FrmHomeBinding
import com.meldaro.rssvaluation.global.common.FileUtils
import com.meldaro.rssvaluation.global.common.GlobalUtility
import com.meldaro.rssvaluation.global.common.PermissionHelper
import com.meldaro.rssvaluation.view.base.BaseFragment
import com.meldaro.rssvaluation.viewmodel.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFrm : BaseFragment() {

    /**
     * Set in onViewsInitialized, so init, clickListener and onResume need that callback to run
     * first or this lateinit throws.
     */
    private lateinit var mBinding: FrmHomeBinding
    private val mViewModel: LoginViewModel by viewModel()

    companion object {
        // navigateScreen uses this value as the key that selects this screen.
        val TAG: String = "HomeFrm"

        fun getInstance(bundle: Bundle): HomeFrm {
            return HomeFrm().apply { arguments = bundle }
        }
    }

    override fun getLayout(): Int {
        return R.layout.frm_home
    }

    override fun onViewsInitialized(binding: ViewDataBinding?, view: View) {
        // Must come before init and clickListener, since both read the binding.
        mBinding = binding as FrmHomeBinding

        init()
        clickListener()
    }

    private fun init() {
        val userInfo = preferenceMgr.userInfo
        // A null code leaves the text view unchanged, while the stored literal string "null" is
        // shown as an empty code.
        userInfo.employeeCode?.let {
            val code = when (it) {
                "null" -> ""
                else -> it
            }
            mBinding.txtEmployeCode.text = code
        }
    }

    private fun clickListener() {
        mBinding.apply {
            includeBack.linearBack.setOnClickListener(this@HomeFrm)
            btnNewCase.setOnClickListener(this@HomeFrm)
            btnHistory.setOnClickListener(this@HomeFrm)
            imgLogout.setOnClickListener(this@HomeFrm)
            btnDraft.setOnClickListener(this@HomeFrm)
            btnNotification.setOnClickListener(this@HomeFrm)
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.include_back -> activity?.onBackPressed()
            // Opening a new case waits for permissions, so this only starts the checkPermission
            // flow.
            R.id.btn_new_case -> checkPermission(mActivity)
            R.id.btn_history -> navigateScreen(VehicleHistoryFrm.TAG)
            R.id.btn_draft -> navigateScreen(DraftVehicleFrm.TAG)
            R.id.btn_notification -> navigateScreen(NotificationFrm.TAG)
            R.id.img_logout -> GlobalUtility.logout(activity, preferenceMgr)
            else -> {}
        }
    }

    /**
     * Needs the host activity to be a HomeActivity, or the cast in the grant path throws
     * ClassCastException.
     */
    private fun checkPermission(activity: Activity) {

        val permission = mutableListOf<String>().apply {
            add(android.Manifest.permission.RECORD_AUDIO)
            add(android.Manifest.permission.READ_EXTERNAL_STORAGE)
            add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        // Returns true when all permissions are already granted; otherwise the listener is called later
        val isPermissionGranted = PermissionHelper.requestMultiplePermission(
            activity,
            permission,
            object : PermissionHelper.Companion.PermissionListener {
                override fun onPermissionGranted(mCustomPermission: List<String>) {
                    // The immediate path below runs these same steps in the same order: make the
                    // folder, check the database, then open the register screen.
                    FileUtils.createApplicationFolder(mActivity!!)
                    (activity as HomeActivity).checkDb()
                    navigateScreen(RegisterVehicleAct.TAG)
                }

                override fun onPermissionDenied(mCustomPermission: List<String>) {

                }

            })

        if (isPermissionGranted) {
            FileUtils.createApplicationFolder(mActivity!!)
            (activity as HomeActivity).checkDb()
            navigateScreen(RegisterVehicleAct.TAG)
        }
    }

    override fun onResume() {
        super.onResume()
        // Relies on mBinding already being set when the fragment resumes.
        scrollAppView(mBinding.bottomSpace)
    }

    private fun navigateScreen(tag: String) {

        // Each branch returns a fragment to add, or null when there is nothing to add.
        val fragment = when (tag) {
            RegisterVehicleAct.TAG -> {
                // The new-case screen is an Activity, not a fragment, so it is started here and
                // the branch yields null so nothing is added to the container.
                val intent = Intent(context, RegisterVehicleAct::class.java).also {
                    val bundle = Bundle()
                    it.putExtras(bundle)
                }
                activity?.startActivity(intent)
                null
            }
            RegisterVehicleFrm.TAG -> RegisterVehicleFrm.getInstance(Bundle())
            VehicleHistoryFrm.TAG -> VehicleHistoryFrm.getInstance(Bundle())
            DraftVehicleFrm.TAG -> DraftVehicleFrm.getInstance(Bundle())
            NotificationFrm.TAG -> NotificationFrm.getInstance(Bundle())
            else -> null
        }

        fragment?.let {
            navigateAddFragment(R.id.container, it, true)
        }
    }

}
