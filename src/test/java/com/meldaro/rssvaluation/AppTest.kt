/*
 * Sets up every screen test. Before each test it starts a new portal server and publishes its base
 * URL. After each test it stops the server and Koin and clears static state that Robolectric
 * carries over between tests. The helpers log a user in by writing preferences, and they pump the
 * main looper while background network threads answer. Tests should call logIn before opening a
 * screen, because the activities read the stored user when they start.
 */
package com.meldaro.rssvaluation

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import com.meldaro.rssvaluation.global.common.CommonData
import com.meldaro.rssvaluation.global.koin.BASE_URL_SETTING
import com.meldaro.rssvaluation.global.sharedpref.PreferenceMgr
import com.meldaro.rssvaluation.model.bean.preference.UserInfoBean
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import portal.PortalServer

/**
 * Runs each test against a fresh portal stand-in on loopback, with the app pointed at it through
 * its base-URL setting. The Application (and so Koin) is the app's own, started by Robolectric.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var portal: PortalServer

    @Before
    fun startPortal() {
        portal = PortalServer(0)
        portal.start()
        // This is set for every test because each new portal has its own address, read only after
        // start.
        System.setProperty(BASE_URL_SETTING, portal.baseUrl())
    }

    @After
    fun stopPortal() {
        portal.stop()
        // Koin's context is global, so it must be stopped here for the next test's Application to
        // start it again without a duplicate-start error.
        stopKoin()
        // Robolectric keeps static state between tests but gives each test its own files dir and
        // main looper, so the photo slots, FileProvider's cached roots and the snackbar queue (whose
        // last snackbar would never time out and hold back the next test's) of the last test are dropped.
        CommonData.selectImgPath.value = null
        // Replacing the map with an empty one forces FileProvider to rebuild its roots against the
        // next test's files dir.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.set(null, HashMap<String, Any>())
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }

    /**
     * Resolved on every access, so it always uses the Koin instance of the current test.
     */
    val preferenceMgr: PreferenceMgr get() = KoinJavaComponent.get(PreferenceMgr::class.java)

    fun logIn(userId: Int = 1, employeeCode: String = "EMP001") {
        preferenceMgr.setUserInfo(UserInfoBean().apply {
            user_id = userId; name = "Field Officer"; role_id = 1; this.employeeCode = employeeCode
        })
    }

    /** Runs the main looper until [condition] holds, letting network threads answer meanwhile. */
    fun waitFor(what: String, condition: () -> Boolean) {
        // Allows ten seconds in total. Each pass runs the queued main-thread tasks, checks the
        // condition, then sleeps 10 ms so network threads can post their answers.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /**
     * Throws if the view is missing, whereas shown returns false for a missing view.
     */
    fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    fun Activity.shown(id: Int): Boolean = findViewById<View>(id)?.isShown == true
}
