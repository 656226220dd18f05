/*
 * Login request body; Gson writes all five fields under snake_case keys, and unset fields go out
 * empty.
 */
package com.meldaro.rssvaluation.model.bean.login

import com.google.gson.annotations.SerializedName

class LoginReq {
    @SerializedName("email")
    var email: String = ""
    @SerializedName("password")
    var password: String = ""
    @SerializedName("device_id")
    var device_id: String = ""
    @SerializedName("device_type")
    var device_type: String = ""
    /**
     * This is the only nullable field, and if it is set to null Gson leaves the key out by
     * default.
     */
    @SerializedName("registration_id")
    var registration_id: String? = ""
}
