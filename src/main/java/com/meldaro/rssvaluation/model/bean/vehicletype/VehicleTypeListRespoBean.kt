/*
 * Gson target for the vehicle type list answer: each type has an id, a name and the list of photo
 * kinds it needs.
 */
package com.meldaro.rssvaluation.model.bean.vehicletype

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VehicleTypeListRespoBean : Serializable {

    /**
     * RegisterVehicleFrm takes a list only when this equals "1".
     */
    @SerializedName("status_code")
    var status_code: String? = null
    @SerializedName("message")
    var message: String? = null
    @SerializedName("user_status")
    var user_status: String? = null
    @SerializedName("vehicleTypeList")
    var vehicleTypeList: List<VehicleTypeListBean>? = null

    /**
     * Passed between screens in a Bundle, so it and its image list are Serializable.
     */
    class VehicleTypeListBean : Serializable {
        @SerializedName("id")
        var id: String? = null
        @SerializedName("vehicle_type")
        var vehicle_type: String? = null
        /**
         * One entry per photo the vehicle type needs, in the order the photos are uploaded.
         */
        @SerializedName("vehicleTypeImage")
        var vehicleTypeImage: List<VehicleTypeImageBean>? = null
    }

    class VehicleTypeImageBean : Serializable {
        /**
         * This name is sent with the photos and labels the photo in the matching slot.
         */
        @SerializedName("image_type_name")
        var image_type_name: String? = null
    }
}
