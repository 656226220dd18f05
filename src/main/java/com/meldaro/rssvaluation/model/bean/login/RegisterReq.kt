/*
 * Registration request body that Gson sends with the contact, password, device, company and branch
 * fields under snake_case keys.
 */
package com.meldaro.rssvaluation.model.bean.login

import com.google.gson.annotations.SerializedName

class RegisterReq {
    /**
     * This is the only nullable field, and when it is null Gson drops the key by default. The
     * other fields are always sent, empty if unset.
     */
    @SerializedName("registration_id")
    var registration_id: String? = null
    @SerializedName("mobile")
    var mobile: String = ""
    @SerializedName("email")
    var email: String = ""
    @SerializedName("name")
    var name: String = ""
    @SerializedName("user_password")
    var user_password: String = ""
    @SerializedName("device_id")
    var device_id: String = ""
    @SerializedName("device_type")
    var device_type: String = ""
    @SerializedName("company_name")
    var company_name: String = ""
    @SerializedName("branch_name")
    var branch_name: String = ""
}
