/*
 * Robolectric tests of two app reactions. The first hands a data-only push to the messaging
 * service, checks the one notification it posts, then opens HomeActivity with the intent that
 * tapping the notification would send. The second switches the shadow connectivity state off and
 * back on under the login screen and follows the banner until it hides. Both tests drive the
 * paused main looper by hand, so each state change is followed by idling before anything is
 * asserted.
 */
package com.meldaro.rssvaluation

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Looper
import androidx.room.Room
import com.google.firebase.messaging.RemoteMessage
import com.meldaro.rssvaluation.global.db.database.AppDatabase
import com.meldaro.rssvaluation.global.constant.AppConstant
import com.meldaro.rssvaluation.global.service.MyFirebaseMessagingService
import com.meldaro.rssvaluation.model.bean.regvehicle.InserVehicleReqBean
import com.meldaro.rssvaluation.view.home.HomeActivity
import com.meldaro.rssvaluation.view.home.NotificationFrm
import com.meldaro.rssvaluation.view.login.LoginActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class PushAndBannerTest : AppTest() {

    /**
     * A getter rather than a stored value, so Robolectric's current application is read at each
     * use instead of once when the test object is built.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun pushOfType10PostsNotificationWhoseTapOpensNotificationList() {
        logIn()
        // create() runs the service's onCreate before any message arrives, as the framework would.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // A data-only message whose content is the notification body asserted below; "to" is only
        // the builder's recipient.
        service.onMessageReceived(RemoteMessage.Builder("to").setData(mapOf(
            "id" to "7", "type" to "10", "title" to "Case update", "content" to "APP1005 needs new photos"
        )).build())

        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails the test unless exactly one notification was posted, so a duplicate post
        // fails it as well.
        val posted = shadowOf(nm).allNotifications.single()
        assertEquals(AppConstant.NOTIFICATION_CHANNEL_ID, posted.channelId)
        assertEquals("APP1005 needs new photos", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The saved intent of the PendingIntent shadow is what a tap would deliver. It is reused
        // below to launch HomeActivity exactly as that tap would.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, tap.component?.className)

        // A case kept offline is synced as home opens, so its loader and the list's come at once.
        Room.databaseBuilder(app, AppDatabase::class.java, "user_details.db").allowMainThreadQueries().build().apply {
            userInfoDao().insertVehicleInfo(InserVehicleReqBean().apply { application_number = "APP2005"; vehicleImgList = "missing.jpg" })
            // Closed before HomeActivity starts, so the app reads the row through its own
            // connection to the same database file.
            close()
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java, tap).setup().get()
        // Runs the main-thread work queued during setup, including fragment transactions, before
        // the container is inspected.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.container) is NotificationFrm)
    }

    @Test
    fun bannerShowsWhenConnectivityDropsAndHidesAfterItReturns() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The starting network info is kept so that it can be restored for the second half of the
        // test.
        val online = cm.activeNetworkInfo
        val looper = shadowOf(Looper.getMainLooper())

        // Each shadow change is followed by a CONNECTIVITY_ACTION broadcast so that receivers
        // registered for it run and read the new state.
        shadowOf(cm).setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Delivers the broadcast and the view updates it queues on the main looper.
        looper.idle()
        assertTrue(login.shown(R.id.txt_no_internet))
        assertEquals(login.getString(R.string.no_internet_connection), login.text(R.id.txt_no_internet))
        val red = login.resources.getColor(R.color.red_ff090b, null)
        // The cast fails the test if the banner background is anything other than a plain colour
        // drawable.
        assertEquals(red, (login.findViewById<android.view.View>(R.id.txt_no_internet).background as ColorDrawable).color)

        shadowOf(cm).setActiveNetworkInfo(online)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        looper.idle()
        assertEquals(login.getString(R.string.back_online), login.text(R.id.txt_no_internet))
        // The banner stays visible with the back-online text until the looper clock moves on.
        assertTrue(login.shown(R.id.txt_no_internet))
        // Delayed tasks on the paused looper run only when the clock advances. The banner must
        // therefore be gone once 1300 ms of virtual time have passed.
        looper.idleFor(Duration.ofMillis(1300))
        assertFalse(login.shown(R.id.txt_no_internet))
    }
}
