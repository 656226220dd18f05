/*
 * Holds the data fields of one push notification, filled by Gson from the payload names id, type,
 * title and content.
 */
package com.meldaro.rssvaluation.model.bean.common

import com.google.gson.annotations.SerializedName

/**
 * The data payload of a push. Push values arrive as strings; Gson reads numeric strings into id
 * and type.
 */
class NotificationData {
    @SerializedName("id")
    var id: Long? = null
    @SerializedName("type")
    var type: Int? = null
    @SerializedName("title")
    var title: String? = null
    @SerializedName("content")
    var content: String? = null
}
