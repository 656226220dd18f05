/*
 * Builds the launcher activity under Robolectric and advances three seconds of main-looper time.
 * It then builds whichever activity the splash started, using the intent the splash sent, and
 * prints the visible text of both screens to standard output.
 */
package com.meldaro.rssvaluation

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.meldaro.rssvaluation.view.splash.SplashActivity
import java.time.Duration
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command (not part of the test run): starts the app from its launcher
 * activity with the portal stand-in on loopback, follows the splash screen and prints what the
 * screen shows.
 */
class StartApp : AppTest() {

    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        println("== ${splash.javaClass.simpleName} (portal at ${portal.baseUrl()})")
        printScreen(splash)
        // Virtual time, so a delayed hand-off from the splash runs without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // If the splash started nothing within that time, only the first screen is printed.
        val next = shadowOf(splash).nextStartedActivity ?: return
        // The target class is loaded by name, so any activity the splash picks can be built. The
        // cast is unchecked because Class.forName gives Class<*>.
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("== ${screen.javaClass.simpleName}")
        printScreen(screen)
    }

    private fun printScreen(activity: Activity) {
        fun walk(view: View) {
            // isShown is false when the view or any ancestor is hidden, so a hidden subtree is
            // skipped as a whole.
            if (!view.isShown) return
            // TextInputLayout is itself a ViewGroup and is matched first. Its hint and field text
            // therefore print as one line, and its children are not walked again.
            when (view) {
                is TextInputLayout -> println("${view.hint}: [${view.editText?.text}]")
                is TextView -> if (view.text.isNotBlank()) println(view.text)
                is ViewGroup -> for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
        }
        // Starting from the decor view includes any title or action bar text, not only the content
        // layout.
        walk(activity.window.decorView)
    }
}
