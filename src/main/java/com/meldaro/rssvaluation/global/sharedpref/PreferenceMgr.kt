/*
 * Keeps the signed-in user's details and two cached list strings in key-value preferences through
 * PreferenceUtils. The user setter and getter share the same four keys, and reads fall back to
 * empty strings and zero ids.
 */
package com.meldaro.rssvaluation.global.sharedpref

import com.meldaro.rssvaluation.model.bean.preference.UserInfoBean

class PreferenceMgr(var preferenceUtils: PreferenceUtils) {


    fun setUserInfo(preferenceBean: UserInfoBean) {
        preferenceUtils.setPreference("user_name", preferenceBean.name)
        preferenceUtils.setPreference("user_id", preferenceBean.user_id)
        preferenceUtils.setPreference("role_id", preferenceBean.role_id)
        preferenceUtils.setPreference("employee_code", preferenceBean.employeeCode)

    }

    /**
     * Builds a new bean on each access, so edits to it are not stored until passed to setUserInfo.
     */
    val userInfo: UserInfoBean
        get() {
            val bean = UserInfoBean()
            bean.name = preferenceUtils.getPreference("user_name", "")
            bean.user_id = preferenceUtils.getPreference("user_id", 0)
            bean.role_id = preferenceUtils.getPreference("role_id", 0)
            bean.employeeCode = preferenceUtils.getPreference("employee_code", "")
            return bean
        }

    fun clearUserInfo() {
        // Wipes every preference, so the company and vehicle type lists are lost too.
        preferenceUtils.clearAllPreferences()
    }

    fun setCompanyList(string : String){
        preferenceUtils.setPreference("company_list",string)
    }

    fun getCompanyList():String{
        // Returns an empty string when no list has been stored.
        return preferenceUtils.getPreference("company_list", "")
    }

    fun setVehicleTypeList(string: String){
        preferenceUtils.setPreference("vehicle_type_list",string)
    }

    fun getVehicleTypeList():String{
        return preferenceUtils.getPreference("vehicle_type_list","")
    }

}
