/*
 * OTP verification request, where user_id is a Long serialised as a JSON number. The registration
 * and forgot-password responses give it as a string, so callers must convert it.
 */
package com.meldaro.rssvaluation.model.bean.login

import com.google.gson.annotations.SerializedName

class VerifyReq {
    @SerializedName("user_id")
    var user_id:Long = 0
    @SerializedName("user_otp")
    var user_otp:String = ""
}
