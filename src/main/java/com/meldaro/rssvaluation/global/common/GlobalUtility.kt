/*
 * Holds app-wide helpers that need no instance state: keyboard hiding, the device id, JSON
 * parsing, the push intent, logout, a timestamp, toasts and stamping text onto photos. The helpers
 * are independent of each other. showToast is the only one that depends on outside setup, because
 * it reads the application Context from Koin through KoinComponent.
 */
package com.meldaro.rssvaluation.global.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.google.gson.Gson
import com.meldaro.rssvaluation.global.sharedpref.PreferenceMgr
import com.meldaro.rssvaluation.model.bean.common.NotificationData
import com.meldaro.rssvaluation.view.home.HomeActivity
import com.meldaro.rssvaluation.view.login.LoginActivity
import org.koin.core.KoinComponent
import org.koin.core.get

object GlobalUtility : KoinComponent {

    /**
     * Extra key for the push type; HomeActivity must read the same key.
     */
    private const val NOTIFICATION_CODE = "notification_code"

    fun hideKeyboard(activity: Activity) {
        // The safe cast and early return leave the method doing nothing if the system service is
        // not an InputMethodManager.
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            ?: return
        // Before any view has focus the decor view's token is used; a null token is ignored.
        val token = activity.currentFocus?.windowToken ?: activity.window?.decorView?.windowToken
        imm.hideSoftInputFromWindow(token, 0)
    }

    /**
     * The device id sent to the server: the Settings.Secure ANDROID_ID, or "" when none is set.
     */
    fun getDeviceIMEI(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    /**
     * Gson throws JsonSyntaxException on malformed input; the result is returned without a null
     * check.
     */
    fun <T> stringToJson(json: String, cls: Class<T>): T {
        return Gson().fromJson(json, cls)
    }

    /**
     * The intent a push opens: HomeActivity carrying the push type, which HomeActivity reads to
     * pick the screen. It is started from a service, so it runs in a new task.
     */
    fun getIntentForPush(context: Context, notificationData: NotificationData?): Intent? {
        if (notificationData == null) return null
        val intent = Intent(context, HomeActivity::class.java)
        // A push with no type is sent on as 0.
        intent.putExtra(NOTIFICATION_CODE, notificationData.type ?: 0)
        // CLEAR_TOP closes any activities above an existing HomeActivity in the task instead of
        // stacking another copy.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        return intent
    }

    fun logout(activity: Activity?, preferenceMgr: PreferenceMgr) {
        // Stored user data is cleared before the login screen is started, so the login screen
        // never sees the old session.
        preferenceMgr.clearUserInfo()
        LoginActivity.newClearLogin(activity)
    }

    fun getTimemilisCreate(): String {
        // Milliseconds since the Unix epoch, as a decimal string.
        return System.currentTimeMillis().toString()
    }

    /**
     * Toast on the application context, for callers that hold no context of their own.
     */
    fun showToast(msg: String) {
        // get<Context>() resolves the Context registered with Koin and fails if none was
        // registered at startup; Toast also needs a Looper thread, normally the main one.
        Toast.makeText(get<Context>(), msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns a copy of bitmap with text1 (the date) and text2 ("lat,long") written along its
     * bottom edge in white over a dark band. The source bitmap is left unchanged.
     */
    fun writeTextOnDrawable(bitmap: Bitmap, text1: String, text2: String): Bitmap {
        // The copy is made mutable because a Canvas can only draw into a mutable bitmap.
        val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        val width = result.width.toFloat()

        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            typeface = Typeface.DEFAULT_BOLD
            // The text size is one twenty-fourth of the width, with a floor of 8: a 1200 px wide
            // image gets 50, while a 120 px wide image would get 5 and is raised to 8.
            textSize = maxOf(width / 24f, 8f)
        }
        // The margin is taken from the starting size and is kept even if the text is shrunk below.
        val margin = paint.textSize / 2f
        // Shrink the text until the longer line fits inside the margins.
        val longest = maxOf(paint.measureText(text1), paint.measureText(text2))
        // The check for a length above zero stops a division by zero when both strings are empty.
        // Example: width 1200, size 50 and margin 25 leave 1150 px; a longest line of 1380 px
        // scales the size to 50 × 1150 / 1380 ≈ 41.7.
        if (longest > width - 2 * margin && longest > 0f) {
            paint.textSize = paint.textSize * (width - 2 * margin) / longest
        }
        paint.setShadowLayer(maxOf(paint.textSize / 8f, 1f), 1f, 1f, Color.BLACK)

        val lineHeight = paint.fontSpacing
        // The band is tall enough for two lines plus a margin above and below.
        val bandTop = result.height - (2 * lineHeight + 2 * margin)
        val band = Paint().apply { color = Color.argb(140, 0, 0, 0) }
        canvas.drawRect(0f, bandTop, width, result.height.toFloat(), band)

        // ascent() is negative, so subtracting it moves the baseline down until the tops of the
        // glyphs sit one margin below the band's top edge.
        val firstBaseline = bandTop + margin - paint.ascent()
        canvas.drawText(text1, margin, firstBaseline, paint)
        canvas.drawText(text2, margin, firstBaseline + lineHeight, paint)
        return result
    }
}
