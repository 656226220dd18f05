/*
 * Turns each incoming Firebase Cloud Messaging push into a system notification. onMessageReceived
 * converts the message's data map into a NotificationData, or builds a fixed one when there is no
 * data. It stores the result in mNotificationData and passes it to showNotification.
 * showNotification asks GlobalUtility for the Intent a tap should open and posts nothing when that
 * Intent is null. Otherwise it wraps the Intent in a one-shot PendingIntent, builds the
 * notification and, on Android O and later, registers the channel before notifying.
 */
package com.meldaro.rssvaluation.global.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.meldaro.rssvaluation.R
import com.meldaro.rssvaluation.global.common.GlobalUtility
import com.meldaro.rssvaluation.global.common.Lg
import com.meldaro.rssvaluation.global.constant.AppConstant
import com.meldaro.rssvaluation.model.bean.common.NotificationData

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Holds the payload of the latest message; onMessageReceived overwrites it before each
     * showNotification call.
     */
    private var mNotificationData: NotificationData? = null
    private var mSound: String? = null
    private var mAlert: String? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Lg.d(TAG, "messagess" + Gson().toJson(remoteMessage.data))
        if (remoteMessage.data != null) {
            // The data map is serialized to a JSON string with Gson and handed, with
            // NotificationData's class, to GlobalUtility.stringToJson, whose result becomes the
            // payload.
            mNotificationData =
                GlobalUtility.stringToJson(Gson().toJson(remoteMessage.data),NotificationData::class.java)
            showNotification(this, mNotificationData)
        } else {
            // Fallback notification when the message carries no data payload
            val lNotificationData = NotificationData()
            lNotificationData.id = 1L
            lNotificationData.type = 10
            lNotificationData.title = getString(R.string.app_name)
            lNotificationData.content = "testing"

            mNotificationData = lNotificationData
            showNotification(this, mNotificationData)
        }
    }

    fun showNotification(
        context: Context,
        notificationData: NotificationData?
    ) {
        val intentForPush: Intent? =
            GlobalUtility.getIntentForPush(context, notificationData)

        if (intentForPush != null) {
            // Using the clock as the request code gives each push its own PendingIntent; toInt
            // keeps only the low 32 bits of the millisecond count, so the value can be negative.
            val requestCode: Int = System.currentTimeMillis().toInt()
            val pendingIntent = PendingIntent.getActivity(
                context,
                requestCode,
                intentForPush,
                PendingIntent.FLAG_ONE_SHOT
            )
            val defaultSoundUri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(context)
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_round)
            notificationBuilder.setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    R.mipmap.ic_launcher
                )
            )
            notificationBuilder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            // The title is always the app name, whatever the payload's title holds, and body text
            // appears only when content is non-null.
            notificationBuilder.setContentTitle(context.getString(R.string.app_name))
            if (notificationData?.content != null) {
                notificationBuilder.setContentText(notificationData.content)
                notificationBuilder.setStyle(
                    NotificationCompat.BigTextStyle().bigText(notificationData.content)
                )
            }
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.setSound(defaultSoundUri)
            // The pattern waits 1000 ms, then vibrates for 1000 ms.
            notificationBuilder.setVibrate(longArrayOf(1000, 1000))
            notificationBuilder.setContentIntent(pendingIntent)
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // From Android O on, the channel's importance, lights and vibration govern the
            // notification; creating a channel whose id already exists leaves those settings
            // unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel(
                    AppConstant.NOTIFICATION_CHANNEL_ID,
                    "NOTIFICATION_CHANNEL_NAME",
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationChannel.enableLights(true)
                notificationChannel.lightColor = Color.RED


                notificationChannel.enableVibration(true)
                notificationChannel.vibrationPattern = longArrayOf(1000, 1000)

                // Without a channel id, the notification is not posted on Android O and later.
                notificationBuilder.setChannelId(AppConstant.NOTIFICATION_CHANNEL_ID)
                notificationManager.createNotificationChannel(notificationChannel)
            }
            // Notifying with an id already on screen replaces that notification, so a fresh id per
            // push (its arrival time) lets several stay visible.
            val notificationId: Int = System.currentTimeMillis().toInt()
            notificationManager.notify(notificationId, notificationBuilder.build())
        }
    }

    companion object {
        private const val TAG = "MyFirebaseMessagingService"
    }
}
