/*
 * Gson target for the reply to an insert request, with each field defaulting to an empty string.
 */
package com.meldaro.rssvaluation.model.bean.regvehicle

import com.google.gson.annotations.SerializedName

class InserVehicleRespoBean{
    @SerializedName("status_code")
    var status_code:String=""

    @SerializedName("message")
    var message:String=""

    @SerializedName("user_status")
    var user_status:String=""
}
