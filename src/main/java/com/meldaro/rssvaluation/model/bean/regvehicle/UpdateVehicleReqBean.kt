/*
 * Request body for changing a vehicle record, serialized by Gson under the listed keys. Most keys
 * carry a new_ prefix, and application_number sits beside new_application_number. Unlike the
 * insert request, it has no Room annotations and no vehicle type array.
 */
package com.meldaro.rssvaluation.model.bean.regvehicle

import com.google.gson.annotations.SerializedName

class UpdateVehicleReqBean{
    @SerializedName("user_id")
    var user_id:String=""

    @SerializedName("new_registration_number")
    var new_registration_number:String=""

    @SerializedName("new_registration_date")
    var new_registration_date:String=""

    @SerializedName("new_chasis_number")
    var new_chasis_number:String=""

    @SerializedName("new_engine_number")
    var new_engine_number:String=""

    /**
     * This is the only key in the class without the new_ prefix. Its prefixed counterpart,
     * new_application_number, follows it.
     */
    @SerializedName("application_number")
    var application_number:String=""

    @SerializedName("new_application_number")
    var new_application_number:String=""


    @SerializedName("new_manufacturing_year")
    var new_manufacturing_year:String=""

    @SerializedName("new_registered_owner")
    var new_registered_owner:String=""

    @SerializedName("new_finance_taken_by")
    var new_finance_taken_by:String=""

    @SerializedName("new_finance_company_name")
    var new_finance_company_name:String=""

    @SerializedName("new_make")
    var new_make:String=""

    @SerializedName("new_model")
    var new_model:String=""

    /**
     * This field and those below it are nullable, matching the image, location and type fields of
     * the insert request.
     */
    @SerializedName("new_chasisImg")
    var new_chasisImg:String?=""

    @SerializedName("new_vehicleImgList")
    var new_vehicleImgList:String?=""

    @SerializedName("new_lati")
    var new_lati:String?=""

    @SerializedName("new_longi")
    var new_longi:String?=""

    @SerializedName("new_vehicle_type_id")
    var new_vehicle_type_id:String?=""
}
