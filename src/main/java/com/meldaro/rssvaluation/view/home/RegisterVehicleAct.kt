/*
 * Activity that holds the vehicle case form. It inflates the shared activity_common layout, places
 * RegisterVehicleFrm, passes connectivity changes to showInternetSnackbar, and publishes each
 * location fix through CommonData.fetchLocation, where the form reads it when it builds a case.
 */
package com.meldaro.rssvaluation.view.home

import android.location.Location
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.meldaro.rssvaluation.R
import com.meldaro.rssvaluation.databinding.ActivityCommonBinding
import com.meldaro.rssvaluation.global.common.CommonData
import com.meldaro.rssvaluation.view.base.BaseLocation

/**
 * Hosts the new-case form. HomeFrm starts it once the permissions are granted; the extras it was
 * started with become the form's arguments.
 */
class RegisterVehicleAct : BaseLocation() {
    private lateinit var mBinding: ActivityCommonBinding

    override fun getLayout(): Int {
        return R.layout.activity_common
    }

    override fun initUI(binding: ViewDataBinding) {
        // The cast holds because getLayout names activity_common.
        mBinding = binding as ActivityCommonBinding
        navigateScreen(RegisterVehicleFrm.TAG)
    }

    override fun isNetworkConnected(isConnected: Boolean) {
        // The txtNoInternet view is the one shown or hidden as connectivity changes.
        showInternetSnackbar(isConnected, mBinding.txtNoInternet)
    }

    /**
     * The address is not kept; the form uses only the coordinates.
     */
    override fun getCurrentLocation(location: Location, address: String?) {
        // postValue lets the location be delivered from a non-main thread.
        CommonData.fetchLocation.postValue(location)
    }

    private fun navigateScreen(fragTag: String) {
        // Any other tag does nothing.
        if (fragTag == RegisterVehicleFrm.TAG) {
            // The form is the activity's only screen, so it goes in without a back stack entry and
            // back closes the activity.
            navigateFragment(R.id.container, RegisterVehicleFrm.getInstance(intent.extras ?: Bundle()), false)
        }
    }

    companion object {
        val TAG: String = "RegisterVehicleAct"
    }
}
