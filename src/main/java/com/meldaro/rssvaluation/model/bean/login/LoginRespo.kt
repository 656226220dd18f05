/*
 * Login response parsed by Gson, with the JSON status_code mapped to statusCode and the user
 * details nested in UserData. The @Expose marks matter only for a Gson built with
 * excludeFieldsWithoutExposeAnnotation. With that setting, every unannotated field here would be
 * skipped.
 */
package com.meldaro.rssvaluation.model.bean.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginRespo {

    @SerializedName("message")
    var message: String? = null
    @SerializedName("status_code")
    var statusCode: String? = null
    @SerializedName("employee_code")
    var employee_code: String? = ""
    @SerializedName("userData")
    var userData: UserData? = null

    /**
     * Nested user record; the role and user IDs are nullable Ints and stay null when absent.
     */
    class UserData {
        @SerializedName("user_status")
        var user_status: String = ""
        @SerializedName("device_id")
        var device_id: String = ""
        @Expose
        @SerializedName("role_id")
        var roleId: Int? = null
        @Expose
        @SerializedName("name")
        var name: String? = null
        @Expose
        @SerializedName("user_id")
        var userId: Int? = null
    }
}
