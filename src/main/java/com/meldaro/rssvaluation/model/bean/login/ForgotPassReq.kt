/*
 * Request body carrying only an email address for the forgot-password call.
 */
package com.meldaro.rssvaluation.model.bean.login

import com.google.gson.annotations.SerializedName

class ForgotPassReq {
    @SerializedName("email")
    var email: String = ""
}
