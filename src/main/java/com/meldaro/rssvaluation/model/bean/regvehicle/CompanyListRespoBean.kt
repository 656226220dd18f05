/*
 * Gson target for a reply carrying a status code, a message, a user status and a list of vehicle
 * entries, each an id with a company name.
 */
package com.meldaro.rssvaluation.model.bean.regvehicle

import com.google.gson.annotations.SerializedName

class CompanyListRespoBean{
    /**
     * These lateinit fields have no default, so reading one that the JSON left out throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("status_code")
    lateinit var status_code:String

    @SerializedName("message")
    lateinit var message:String

    @SerializedName("vehicleList")
    lateinit var vehicleList:List<VehicleListBean>

    @SerializedName("user_status")
    lateinit var user_status:String

    /**
     * Unlike the outer class, both fields here are nullable and start as null.
     */
    class VehicleListBean{
        @SerializedName("id")
        var id:String?=null

        @SerializedName("company_name")
        var company_name:String?=null
    }
}
