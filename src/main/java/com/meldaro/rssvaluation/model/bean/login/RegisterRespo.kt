/*
 * Registration response whose OTP value is private and is reached only through getOtp and setOtp.
 */
package com.meldaro.rssvaluation.model.bean.login

import com.google.gson.annotations.SerializedName

class RegisterRespo {
    @SerializedName("user_id")
    var user_id: String? = null
    @SerializedName("status_code")
    var status_code: String = ""
    @SerializedName("message")
    var message: String = ""
    /**
     * Gson reads and writes this private field directly by reflection, so the accessors play no
     * part in parsing.
     */
    @SerializedName("userOTP")
    private var userOTP: String = ""

    fun getOtp(): String {
        return userOTP
    }

    fun setOtp(userOTP: String) {
        this.userOTP = userOTP
    }
}
