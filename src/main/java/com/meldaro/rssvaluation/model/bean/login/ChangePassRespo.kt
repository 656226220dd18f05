/*
 * Password-change response with a message and a status code. Because userData is a List<Any>, Gson
 * fills it with generic maps, lists or primitives.
 */
package com.meldaro.rssvaluation.model.bean.login

import com.google.gson.annotations.SerializedName

class ChangePassRespo {

    @SerializedName("message")
    var message: String? = null
    @SerializedName("status_code")
    var status_code: String? = null
    @SerializedName("userData")
    var userData: List<Any>? = null

}
