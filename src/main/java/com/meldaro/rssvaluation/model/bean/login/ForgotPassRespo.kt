/*
 * Forgot-password response made only of nullable strings. Even user_id arrives as text, and each
 * value is null when its key is absent.
 */
package com.meldaro.rssvaluation.model.bean.login

import com.google.gson.annotations.SerializedName

class ForgotPassRespo {

    @SerializedName("message")
    var message: String? = null
    @SerializedName("status_code")
    var status_code: String? = null
    @SerializedName("userOTP")
    var userOTP: String? = null
    @SerializedName("user_id")
    var user_id: String? = null

}
