/*
 * Drives LoginActivity's screens under Robolectric against the portal that AppTest provides,
 * covering log-in, sign-up, OTP, forgot and change password, and the loader dialog. Each test
 * calls open() first, and every view helper then searches the fragment currently in R.id.container
 * through top, so the helpers follow whatever screen is showing. A click idles the main looper,
 * which finishes the fragment transactions and local validation it starts. Network answers arrive
 * later and are awaited with waitFor on a toast, snackbar, fragment type or started activity. Some
 * tests set up portal state directly through ApiServices before touching the UI.
 */
package com.meldaro.rssvaluation

import android.Manifest.permission.READ_PHONE_STATE
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.meldaro.rssvaluation.model.bean.login.LoginReq
import com.meldaro.rssvaluation.model.bean.login.RegisterReq
import com.meldaro.rssvaluation.view.dialog.LoaderDialog
import com.meldaro.rssvaluation.view.home.HomeActivity
import com.meldaro.rssvaluation.view.login.ChangePassFrm
import com.meldaro.rssvaluation.view.login.ForgotPassFrm
import com.meldaro.rssvaluation.view.login.LoginActivity
import com.meldaro.rssvaluation.view.login.LoginFrm
import com.meldaro.rssvaluation.view.login.OtpFrm
import com.meldaro.rssvaluation.view.login.SignupFrm
import com.teltelin.shopathome.model.networkCall.ApiServices
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class LoginJobsTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Resolved from Koin on every access; tests use it to call the portal directly, outside any
     * screen.
     */
    private val api get() = KoinJavaComponent.get(ApiServices::class.java)
    /**
     * Set by open(); every view helper reads through it, so open must run first, and reopening
     * replaces the activity the helpers see.
     */
    private lateinit var a: LoginActivity

    private fun open(intent: Intent? = null) {
        // setup() runs create, start and resume, so the first fragment is attached before any view
        // is read; intent is null for a plain launch or the one returned by clearedLogin.
        a = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }
    /** Grants the phone permission on a device with the given id. */
    private fun grantPhone(device: String = "device-A") {
        // The permission is granted before ANDROID_ID is written, so once the app checks the grant
        // it reads this id as the device.
        shadowOf(app).grantPermissions(READ_PHONE_STATE)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, device)
    }
    private fun str(id: Int) = app.getString(id)
    /**
     * Throws when the container is empty; after a replace it returns the new fragment, never a
     * cached one.
     */
    private val top: Fragment get() = a.supportFragmentManager.findFragmentById(R.id.container)!!
    private fun <V : View> v(id: Int): V = top.requireView().findViewById(id)
    /**
     * Each pair is (edit text id, text), applied in order inside the current top fragment.
     */
    private fun fill(vararg fields: Pair<Int, String>) = fields.forEach { v<TextInputEditText>(it.first).setText(it.second) }
    /**
     * Idling runs whatever the click posted to the main looper, such as fragment changes and field
     * checks, but not work waiting on a network answer.
     */
    private fun click(id: Int) { v<View>(id).performClick(); shadowOf(Looper.getMainLooper()).idle() }
    /**
     * Null when the layout has no error, so the result can be compared directly with a string
     * resource.
     */
    private fun error(id: Int) = v<TextInputLayout>(id).error?.toString()
    // A new snackbar shows once the one before it has animated out.
    private fun snack(): String? {
        // Advancing one second lets an earlier snackbar animate out and the new one in; the last
        // match in the tree is taken as the newest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return snackTexts(a.window.decorView).lastOrNull()
    }
    /**
     * Depth-first walk in child order collecting the text of every view with the Material snackbar
     * text id, so lastOrNull gives the one added last.
     */
    private fun snackTexts(v: View): List<String> = when {
        v.id == com.google.android.material.R.id.snackbar_text -> listOf((v as TextView).text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { snackTexts(v.getChildAt(it)) }
        else -> emptyList()
    }
    /**
     * Only the latest toast is read, so a wait matches as soon as the newest toast has the text,
     * whatever came before it.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()
    private fun waitToast(text: String) = waitFor("toast $text") { toast() == text }
    /**
     * nextStartedActivity removes the intent it returns, so each call yields the following start
     * or null, and a start already read is not seen again.
     */
    private fun next(): Intent? = shadowOf(a).nextStartedActivity

    private fun logInWith(id: String, pwd: String) {
        fill(R.id.edt_email to id, R.id.edt_pwd to pwd)
        click(R.id.btn_login)
    }

    private fun boundDevice(code: String) = runBlocking {
        // Logs in directly with a throwaway device id; the caller compares the returned device_id
        // with the one bound earlier, expecting the bound id rather than "x". The !! calls fail
        // the test if the body or userData is null.
        api.getLoginRespo(LoginReq().apply { email = code; password = "secret1"; device_id = "x" })
            .await().body()!!.userData!!.device_id
    }

    private fun signUp() {
        click(R.id.txt_signup)
        fill(R.id.edt_name to "New Officer", R.id.edt_compaany_name to "Acme", R.id.edt_branch to "West",
            R.id.edt_mobile to "9812345678", R.id.edt_email to "new@example.com", R.id.edt_pwd to "pass1")
        click(R.id.btn_signup)
        // Sign-up only moves on after a network answer, so the OTP screen is awaited rather than
        // checked right away.
        waitFor("otp screen") { top is OtpFrm }
    }

    private fun clearedLogin(): Intent {
        var intent: Intent? = null
        // Polls until an activity start appears and keeps its intent, because next() consumes it.
        waitFor("login") { next()?.also { intent = it } != null }
        assertEquals(LoginActivity::class.java.name, intent!!.component?.className)
        // Infix and binds tighter than !=, so this masks the flags first: with flags 0x8000 |
        // 0x10000000, the and leaves 0x8000, which is non-zero.
        assertTrue(intent!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        return intent!!
    }

    /**
     * Reads the top fragment's arguments; requireArguments throws if that fragment was given none.
     */
    private fun otpArg(key: String) = top.requireArguments().getString(key)

    @Test
    fun logInAsksPhonePermissionThenStoresUserAndOpensHome() {
        open()
        logInWith("EMP001", "secret1")
        // Clicking log in must request the phone permission before anything else the test
        // observes.
        val asked = shadowOf(a).lastRequestedPermission
        assertEquals(listOf(READ_PHONE_STATE), asked.requestedPermissions.toList())
        // The grant comes before the result is reported, so the app's check passes and the device
        // id it reads is device-A.
        grantPhone()
        // Robolectric does not deliver permission results by itself, so the result is passed to
        // the activity by hand.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PERMISSION_GRANTED))
        waitFor("home") { next()?.component?.className == HomeActivity::class.java.name }
        // The stored user comes from the portal's answer and holds the id, employee code and name
        // checked here.
        assertEquals(1, preferenceMgr.userInfo.user_id)
        assertEquals("EMP001", preferenceMgr.userInfo.employeeCode)
        assertEquals("Field Officer", preferenceMgr.userInfo.name)
        assertEquals("device-A", boundDevice("EMP001"))
    }

    @Test
    fun logInRefusesBlankIdShortPasswordWrongPasswordInactiveUserAndOtherDevice() {
        grantPhone("device-B")
        runBlocking {
            // Logging EMP002 in from device-A binds that account to it, so the later attempt from
            // device-B is refused.
            api.getLoginRespo(LoginReq().apply { email = "EMP002"; password = "secret2"; device_id = "device-A" }).await()
            // Registers an account without verifying its OTP, which the test expects to be refused
            // as inactive.
            api.callRegisterApi(RegisterReq().apply {
                name = "Idle"; email = "idle@example.com"; mobile = "9811111111"; user_password = "idle1"
                device_id = "device-B"; device_type = "Android"; company_name = "Acme"; branch_name = "West"
            }).await()
        }
        open()
        // A single space counts as a blank id and is reported in a snackbar, not on the layout.
        logInWith(" ", "secret1")
        assertEquals("Enter employee id", snack())
        // A three-letter password fails the local strength check, so no request is sent.
        logInWith("EMP001", "abc")
        assertEquals(str(R.string.enter_strong_passowrd), error(R.id.wrapper_pwd))
        // Each remaining refusal comes from the portal as a toast, awaited in turn before the next
        // attempt.
        logInWith("EMP001", "wrong")
        waitToast("Wrong password")
        logInWith("idle@example.com", "idle1")
        waitToast("User is not active.")
        logInWith("EMP002", "secret2")
        waitToast("You can't login on another device.")
        // No activity started and user_id still 0 show that no refused attempt reached home or
        // stored a user.
        assertNull(next())
        assertEquals(0, preferenceMgr.userInfo.user_id)
    }

    @Test
    fun signUpValidatesEachFieldThenRegistersAndOpensOtp() {
        grantPhone()
        open()
        // The links and the back control switch between the two fragments in the same container.
        click(R.id.txt_signup)
        assertTrue(top is SignupFrm)
        click(R.id.txt_login)
        assertTrue(top is LoginFrm)
        click(R.id.txt_signup)
        click(R.id.include_back)
        assertTrue(top is LoginFrm)
        click(R.id.txt_signup)
        // Each submit reports only the first failing field, so fields are filled one at a time in
        // the order the form checks them; name, mobile, email and password show errors on their
        // layouts, company and branch in a snackbar.
        click(R.id.btn_signup)
        assertEquals(str(R.string.enter_full_name), error(R.id.wrapper_name))
        fill(R.id.edt_name to "New Officer")
        click(R.id.btn_signup)
        assertEquals(str(R.string.company_name_can_not_blank), snack())
        fill(R.id.edt_compaany_name to "Acme")
        click(R.id.btn_signup)
        assertEquals(str(R.string.branch_can_not_blank), snack())
        fill(R.id.edt_branch to "West", R.id.edt_mobile to "98123")
        click(R.id.btn_signup)
        assertEquals(str(R.string.enter_valid_mobile_no), error(R.id.wrapper_mobile))
        fill(R.id.edt_mobile to "9812345678", R.id.edt_email to "new@")
        click(R.id.btn_signup)
        assertEquals(str(R.string.error_enter_valid_email), error(R.id.wrapper_email))
        fill(R.id.edt_email to "new@example.com", R.id.edt_pwd to "abc")
        click(R.id.btn_signup)
        assertEquals(str(R.string.enter_strong_passowrd), error(R.id.wrapper_pwd))
        fill(R.id.edt_pwd to "pass1")
        click(R.id.btn_signup)
        waitFor("otp screen") { top is OtpFrm }
        assertEquals("new@example.com", otpArg(OtpFrm.EMAIl_ID))
        assertEquals("3", otpArg(OtpFrm.USER_ID))
        // The generated OTP passed to the OTP screen has six characters.
        assertEquals(6, otpArg(OtpFrm.OTP)!!.length)
        // OPEN_FROM holds the tag of the screen that opened the OTP screen.
        assertEquals(SignupFrm.TAG, otpArg(OtpFrm.OPEN_FROM))
    }

    @Test
    fun otpChecksLengthAndCodeThenOpensClearedLoginAndActivatesUser() {
        grantPhone()
        open()
        signUp()
        // Read before the wrong attempts, since the correct code is needed later.
        val otp = otpArg(OtpFrm.OTP)!!
        // A wrong length or a blank code each show their error on the layout.
        for ((code, err) in listOf("1234567" to R.string.error_four_digit_code, "" to R.string.enter_otp,
                "12345" to R.string.error_four_digit_code)) {
            fill(R.id.edt_otp to code)
            click(R.id.btn_next)
            assertEquals(str(err), error(R.id.wrapper_otp))
        }
        // Six digits pass the local check, so this code reaches the portal, which refuses it and
        // leaves the OTP screen in place.
        fill(R.id.edt_otp to "000000")
        click(R.id.btn_next)
        waitToast("Invalid OTP")
        assertTrue(top is OtpFrm)
        fill(R.id.edt_otp to otp)
        click(R.id.btn_next)
        // The correct code opens a cleared login task; reopening with that intent and logging in
        // shows the account is now active.
        open(clearedLogin())
        logInWith("new@example.com", "pass1")
        waitFor("home") { next()?.component?.className == HomeActivity::class.java.name }
    }

    @Test
    fun forgotPasswordNeedsUserIdThenOpensOtp() {
        open()
        click(R.id.txt_forgot_pass)
        assertTrue(top is ForgotPassFrm)
        // An empty user id is refused locally with a snackbar.
        click(R.id.btn_next)
        assertEquals(str(R.string.user_id_can_not_blank), snack())
        fill(R.id.edt_email to "EMP001")
        click(R.id.btn_next)
        waitFor("otp screen") { top is OtpFrm }
        assertEquals(ForgotPassFrm.TAG, otpArg(OtpFrm.OPEN_FROM))
        // The id passed on is that of EMP001, the same user id the first test finds stored.
        assertEquals("1", otpArg(OtpFrm.USER_ID))
    }

    @Test
    fun changePasswordAfterOtpValidatesAndReplacesThePassword() {
        grantPhone()
        open()
        click(R.id.txt_forgot_pass)
        fill(R.id.edt_email to "officer@example.com")
        click(R.id.btn_next)
        waitFor("otp screen") { top is OtpFrm }
        fill(R.id.edt_otp to otpArg(OtpFrm.OTP)!!)
        click(R.id.btn_next)
        waitFor("change password") { top is ChangePassFrm }
        // An empty new password is reported on the password layout.
        click(R.id.btn_submit)
        assertEquals(str(R.string.enter_passowrd), error(R.id.wrapper_pwd))
        // A three-letter confirmation fails the strength check on its own layout before the two
        // passwords are compared.
        fill(R.id.edt_pwd to "newpass", R.id.edt_confirm_pwd to "new")
        click(R.id.btn_submit)
        assertEquals(str(R.string.enter_strong_passowrd), error(R.id.wrapper_confirm_pwd))
        // Same length as the new password but different, so only the mismatch check fails and the
        // screen stays.
        fill(R.id.edt_confirm_pwd to "newpast")
        click(R.id.btn_submit)
        assertEquals(str(R.string.error_passowrd_not_match), snack())
        assertTrue(top is ChangePassFrm)
        fill(R.id.edt_confirm_pwd to "newpass")
        click(R.id.btn_submit)
        open(clearedLogin())
        // After the change the old password is refused and the new one opens home.
        logInWith("EMP001", "secret1")
        waitToast("Wrong password")
        logInWith("EMP001", "newpass")
        waitFor("home") { next()?.component?.className == HomeActivity::class.java.name }
    }

    @Test
    fun loaderShowsWhileCallRunsAndErrorAnswerShowsItsMessage() {
        grantPhone()
        open()
        val shownBefore = mutableListOf<Pair<String?, String?>>()
        // Records the latest toast and snackbar each time a LoaderDialog starts; false limits this
        // to fragments of this manager itself, not their child managers.
        a.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                if (f is LoaderDialog) shownBefore += toast() to snackTexts(a.window.decorView).lastOrNull()
            }
        }, false)
        // True only while a loader's dialog is actually showing, not merely attached.
        val showing = { a.supportFragmentManager.fragments.any { it is LoaderDialog && it.dialog?.isShowing == true } }
        logInWith("EMP001", "wrong")
        waitToast("Wrong password")
        // One loader started, with no toast or snackbar yet, so it appeared before the answer.
        assertEquals(listOf(null to null), shownBefore)
        assertFalse(showing())
        // Stops the portal, so the next request fails to connect.
        portal.stop()
        logInWith("EMP001", "secret1")
        waitFor("error") { snack()?.contains("Failed to connect") == true }
        // The second loader starts while the earlier toast is still the latest, before the
        // connection error shows.
        assertEquals(listOf(null to null, "Wrong password" to null), shownBefore)
        assertFalse(showing())
        assertNull(next())
    }
}
