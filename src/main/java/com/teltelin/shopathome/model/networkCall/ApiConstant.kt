/*
 * Holds the relative endpoint paths and base address for the networking layer; BASE_URL ends with
 * a slash, so Retrofit appends each path to it instead of replacing its last segment.
 */
package com.teltelin.shopathome.model.networkCall

class ApiConstant {
    companion object {
        const val BASE_URL= "https://www.vehicle-portal.example/api/"
        const val LOGIN="login"
        const val REGISTER="registeration"
        const val VERIFY="verify"
        const val VEHICLE_INSERT="vehicle-insert"
        const val VEHICLE_IMG_UPLOAD="upload-vehicle-image"
        const val MULTIPLE_VEHICLE_IMG_UPLOAD="upload-multiple-vehicle-image"
        const val FORGOT_PASSWORD="forgot-password"
        const val CHANGE_PASSWORD="change-password"
        const val VEHICLE_LIST="vehicle-list"
        const val VEHICLE_DRAFT_LIST="vehicle-draft-list"
        const val VEHICLE_TYPE_LIST="vehicle-type-list"
        const val COMPANY_LIST="company-list"
        const val VEHICLE_APPLICATION_UPDATE="vehicle-application-update"
        /**
         * Read as a plain Long by whatever configures the client; no unit is attached to it here.
         */
        const val API_TIME_OUT = 1L
        const val NOTIFICATION = "list-notification"
        const val UPLOAD_EDIT_VEHICLE_IMAGE = "upload-edit-vehicle-image"
    }
}
