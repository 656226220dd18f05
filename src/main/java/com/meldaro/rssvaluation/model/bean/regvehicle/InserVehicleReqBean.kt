/*
 * Describes one vehicle registration request. Gson serializes it under the listed JSON keys, and
 * Room maps the same class to the InsertVehicle table. Plain fields start as empty strings, while
 * the image, location and type fields are nullable.
 */
package com.meldaro.rssvaluation.model.bean.regvehicle

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "InsertVehicle")
class InserVehicleReqBean{
    @SerializedName("user_id")
    var user_id:String=""

    @SerializedName("registration_number")
    var registration_number:String=""

    @SerializedName("registration_date")
    var registration_date:String=""

    @SerializedName("chasis_number")
    var chasis_number:String=""

    @SerializedName("engine_number")
    var engine_number:String=""

    /**
     * Room primary key, so each stored row needs a distinct application number and a second row
     * with the same value conflicts with the first.
     */
    @PrimaryKey
    @SerializedName("application_number")
    var application_number:String=""

    @SerializedName("manufacturing_year")
    var manufacturing_year:String=""

    @SerializedName("registered_owner")
    var registered_owner:String=""

    @SerializedName("finance_taken_by")
    var finance_taken_by:String=""

    @SerializedName("finance_company_name")
    var finance_company_name:String=""

    @SerializedName("make")
    var make:String=""

    @SerializedName("model")
    var model:String=""

    /**
     * This field and those below it are nullable strings, so Room makes them nullable columns and
     * Gson may set them to null.
     */
    @SerializedName("chasisImg")
    var chasisImg:String?=""

    /**
     * The image list is kept as one string rather than a collection type.
     */
    @SerializedName("vehicleImgList")
    var vehicleImgList:String?=""

    @SerializedName("lati")
    var lati:String?=""

    @SerializedName("longi")
    var longi:String?=""

    @SerializedName("vehicle_type_id")
    var vehicle_type_id:String?=""

    @SerializedName("vehicleTypeArray")
    var vehicleTypeArray:String?=""



}
