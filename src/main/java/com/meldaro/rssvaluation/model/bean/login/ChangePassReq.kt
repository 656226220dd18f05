/*
 * Request body sending an email and a password for a password change.
 */
package com.meldaro.rssvaluation.model.bean.login

import com.google.gson.annotations.SerializedName

class ChangePassReq {
    @SerializedName("email")
    var email: String = ""
    @SerializedName("user_password")
    var user_password: String = ""
}
