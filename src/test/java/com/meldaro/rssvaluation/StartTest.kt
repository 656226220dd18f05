/*
 * Checks where the splash screen sends the user. With no stored user it leads to a login screen
 * with its button shown. After logIn it leads to home, which shows the employee code. Each test
 * builds the splash, advances its looper clock and then builds the activity named by the splash's
 * intent with that same intent.
 */
package com.meldaro.rssvaluation

import android.os.Looper
import com.meldaro.rssvaluation.view.home.HomeActivity
import com.meldaro.rssvaluation.view.login.LoginActivity
import com.meldaro.rssvaluation.view.splash.SplashActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {

    private fun nextScreenAfterSplash(): android.content.Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Three seconds of virtual time let delayed navigation from the splash run.
        // nextStartedActivity only reports an activity started before this point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun withoutStoredUserTheLoginScreenOpens() {
        val next = nextScreenAfterSplash()
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        assertTrue(login.shown(R.id.btn_login))
    }

    @Test
    fun storedUserOpensHomeWithEmployeeCode() {
        // Runs before the splash is built, so the stored user exists when the splash chooses the
        // next screen.
        logIn()
        val next = nextScreenAfterSplash()
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        // Polls rather than asserting straight after setup, since the code view is checked only
        // once it is shown.
        waitFor("home screen") { home.shown(R.id.txt_employe_code) }
        assertEquals("EMP001", home.text(R.id.txt_employe_code))
    }
}
