/*
 * Vehicle-history response that Gson fills from JSON. It holds a top-level message, status code
 * and user status, plus a list of vehicle records built from the nested class. Both classes
 * implement Serializable, so a parsed response and its records can go through Java serialisation
 * together.
 */
package com.meldaro.rssvaluation.model.bean.history

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VehicleHistoryRespoBean : Serializable {

    @SerializedName("message")
    var message: String? = null
    @SerializedName("status_code")
    var status_code: String? = null
    /**
     * Unlike the other top-level fields, this one starts as an empty string. So it stays non-null
     * when the key is missing, though an explicit JSON null still overwrites it.
     */
    @SerializedName("user_status")
    var user_status: String = ""
    /**
     * This is null when the key is absent, so callers must handle both null and an empty list.
     */
    @SerializedName("vehicleList")
    var vehicleList: List<VehicleListBean>? = null

    /**
     * One vehicle record; almost every field is nullable and stays null when its key is missing.
     */
    class VehicleListBean : Serializable{
        @SerializedName("application_number")
        var application_number: String? = null
        @SerializedName("finance_taken_by")
        var finance_taken_by: String? = null
        @SerializedName("finance_company_name")
        var finance_company_name: String? = null
        @SerializedName("id")
        var id: String? = null
        @SerializedName("make")
        var make: String? = null
        @SerializedName("model")
        var model: String? = null
        @SerializedName("manufacturing_year")
        var manufacturing_year: String? = null
        @SerializedName("registered_owner")
        var registered_owner: String? = null
        @SerializedName("registration_date")
        var registration_date: String? = null
        @SerializedName("registration_number")
        var registration_number: String? = null
        @SerializedName("vehicle_pdf")
        var vehicle_pdf: String? = null
        /**
         * This field and remark start as empty text instead of null, so an absent key leaves them
         * empty.
         */
        @SerializedName("vehicle_status")
        var vehicle_status: String?  = ""
        /**
         * The only numeric field; it defaults to 0 when the key is missing, but an explicit JSON
         * null yields null.
         */
        @SerializedName("vehicle_type_id")
        var vehicle_type_id: Int? = 0
        @SerializedName("chasis_number")
        var chasis_number: String? = null
        @SerializedName("engine_number")
        var engine_number: String? = null
        @SerializedName("remark")
        var remark: String? = ""
    }
}
