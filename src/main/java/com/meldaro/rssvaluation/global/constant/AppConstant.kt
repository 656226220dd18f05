/*
 * Holds the app's constant values, here the push notification channel id.
 */
package com.meldaro.rssvaluation.global.constant

object AppConstant {
    /**
     * Channel every push notification is posted on (API 26 and above).
     */
    const val NOTIFICATION_CHANNEL_ID = "push_notification_channel"
}
