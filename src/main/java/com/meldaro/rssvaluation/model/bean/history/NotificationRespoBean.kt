/*
 * Gson target for the notification list answer: a status code, a message and the notifications,
 * each with title, content and date as sent.
 */
package com.meldaro.rssvaluation.model.bean.history

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NotificationRespoBean : Serializable {

    @SerializedName("status_code")
    var status_code: String? = null
    @SerializedName("message")
    var message: String? = null
    @SerializedName("notifications")
    var notifications: List<NotificationsBean>? = null

    /**
     * Serializable too, because serializing the outer bean writes each entry of its list.
     */
    class NotificationsBean : Serializable {
        @SerializedName("title")
        var title: String? = null
        @SerializedName("content")
        var content: String? = null
        @SerializedName("notification_date")
        var notification_date: String? = null
    }
}
