/*
 * Drives HomeActivity against the portal server to check history paging and PDF download, the
 * empty history, logout on an answer with user status zero, retaking and uploading a rejected
 * case's photos, drafts and notifications. openHome builds the activity and stores it and its
 * controller. Every helper then reads those two fields, so each test calls logIn, then openHome,
 * then the helpers. Rows are obtained by laying the RecyclerView out at a fixed size instead of in
 * a window. Started activities are read from Robolectric's queue, one intent per call.
 */
package com.meldaro.rssvaluation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldaro.rssvaluation.global.common.CommonData
import com.meldaro.rssvaluation.view.base.BaseAdapter
import com.meldaro.rssvaluation.view.dialog.LoaderDialog
import com.meldaro.rssvaluation.view.home.DraftVehicleFrm
import com.meldaro.rssvaluation.view.home.HomeActivity
import com.meldaro.rssvaluation.view.home.NotificationFrm
import com.meldaro.rssvaluation.view.home.RegisterVehicleAct
import com.meldaro.rssvaluation.view.home.RegisterVehicleFrm
import com.meldaro.rssvaluation.view.home.VehicleHistoryFrm
import com.meldaro.rssvaluation.view.home.VehicleImageFrm
import com.meldaro.rssvaluation.view.login.LoginActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

class HomeJobsTest : AppTest() {
    private lateinit var home: HomeActivity
    /**
     * Kept so that a test can drive the lifecycle to destroy while a request is still running.
     */
    private lateinit var homeController: ActivityController<HomeActivity>

    private fun openHome() {
        homeController = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home = homeController.get()
    }

    /**
     * Returns null until a fragment has been placed in the container.
     */
    private fun top() = home.supportFragmentManager.findFragmentById(R.id.container)

    /** Taps a home button and waits until the list of the screen it opens holds [rows] rows. */
    private fun open(button: Int, list: Int, rows: Int): RecyclerView {
        home.findViewById<View>(button).performClick()
        // Counts -1 while the fragment, view, list or adapter is still missing, so even a wait for
        // 0 rows continues until an adapter is set.
        waitFor("$rows rows") { (top()?.view?.findViewById<RecyclerView>(list)?.adapter?.itemCount ?: -1) >= rows }
        return top()!!.requireView().findViewById(list)
    }

    /** Scrolls to row [pos], lays the list out and returns that row. */
    private fun RecyclerView.row(pos: Int): View {
        scrollToPosition(pos)
        // Without a window, nothing gives the list a size. A fixed 480×800 pass creates holders
        // only for the rows in view, so a row that was not scrolled into view makes the !! below
        // throw.
        measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY))
        layout(0, 0, 480, 800)
        return findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Checks only the view's own visibility, not its parents', unlike Activity.shown.
     */
    private fun View.isShownIn(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    /**
     * nextStartedActivity removes the intent it returns, so each call yields the next started
     * screen, or null.
     */
    private fun nextScreen() = shadowOf(home).nextStartedActivity?.component?.className

    @Test
    fun homeShowsEmployeeCodeOpensScreensAndLogsOut() {
        logIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        openHome()
        assertEquals("EMP001", home.text(R.id.txt_employe_code))

        home.findViewById<View>(R.id.btn_new_case).performClick()
        assertEquals(RegisterVehicleAct::class.java.name, nextScreen())
        // Each button replaces the container's fragment, so the test waits until the expected
        // class is on top.
        mapOf(R.id.btn_history to VehicleHistoryFrm::class, R.id.btn_draft to DraftVehicleFrm::class,
            R.id.btn_notification to NotificationFrm::class).forEach { (button, screen) ->
            home.findViewById<View>(button).performClick()
            waitFor("$screen") { screen.isInstance(top()) }
        }

        home.findViewById<View>(R.id.img_logout).performClick()
        val login = shadowOf(home).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        // The logout intent must clear the task so that back cannot return to home.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // Logging out leaves the stored user id at 0.
        assertEquals(0, preferenceMgr.userInfo.user_id)
        assertTrue(home.isFinishing)
    }

    @Test
    fun historyShowsStatusRemarkAndDownloadsThePdfOfACompleteCase() {
        logIn()
        openHome()
        val rv = open(R.id.btn_history, R.id.rv_history, 10)
        assertEquals(10, rv.adapter!!.itemCount)
        val first = rv.row(0)
        assertTrue(first.text(R.id.txt_app_no).endsWith("APP1012"))
        assertEquals("Vehicle Status : PENDING", first.text(R.id.txt_vehicle_status))
        // A pending row shows neither the remark nor the download icon.
        assertFalse(first.isShownIn(R.id.txt_remark) || first.isShownIn(R.id.img_pdf_download))
        assertEquals("Comment : Front photo is blurred", rv.row(7).text(R.id.txt_remark))
        // The rejected case's row, recycled for a pending case, opens nothing on a tap.
        val recycled = rv.findContainingViewHolder(rv.row(7)) as BaseAdapter.BindingHolder
        (rv.adapter as BaseAdapter).bindViewHolder(recycled, 0)
        // Row 0 is pending, so tapping the holder rebound to it must leave the history on top.
        recycled.itemView.findViewById<View>(R.id.cardview).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(top() is VehicleHistoryFrm)
        // Rebinds row 7 with its own data so that later lookups of that row see the rejected case
        // again.
        rv.adapter!!.notifyItemChanged(7)

        var complete = rv.row(9)
        assertTrue(complete.text(R.id.txt_app_no).endsWith("APP1003"))
        // Before the download, only the download icon is visible; the view icon appears once the
        // file exists.
        assertTrue(complete.isShownIn(R.id.img_pdf_download) && !complete.isShownIn(R.id.img_pdf))
        complete.findViewById<View>(R.id.img_pdf_download).performClick()
        // The row is fetched again on every pass because its holder may be rebound when the list
        // refreshes.
        waitFor("view icon") { rv.row(9).isShownIn(R.id.img_pdf) }
        val pdf = File(home.filesDir, "RSS/APP1003.pdf")
        assertTrue(pdf.readText().startsWith("%PDF") && pdf.readText().contains("APP1003"))

        // The earlier row view may have been rebound since the download, so it is looked up again.
        complete = rv.row(9)
        complete.findViewById<View>(R.id.img_pdf).performClick()
        val view = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The view intent carries a FileProvider content URI, not a file path.
        assertEquals("com.meldaro.rssvaluation.provider", view.data?.authority)
        assertTrue(view.data!!.path!!.endsWith("RSS/APP1003.pdf"))
    }

    @Test
    fun historyLoadsTheSecondPageOnScrollingToTheEnd() {
        logIn()
        openHome()
        val rv = open(R.id.btn_history, R.id.rv_history, 10)
        // Bringing the last row of the first page into view triggers the next page: 10 rows plus 2
        // gives 12.
        rv.row(9)
        waitFor("second page") { rv.adapter!!.itemCount == 12 }
        assertTrue(rv.row(10).text(R.id.txt_app_no).endsWith("APP1002"))
        assertTrue(rv.row(11).text(R.id.txt_app_no).endsWith("APP1001"))
    }

    @Test
    fun historyOfAUserWithoutCasesSaysNoData() {
        logIn(2, "EMP002")
        openHome()
        home.findViewById<View>(R.id.btn_history).performClick()
        waitFor("no data") { home.shown(R.id.txt_no_data_found) }
        assertEquals(0, top()!!.requireView().findViewById<RecyclerView>(R.id.rv_history).adapter!!.itemCount)
    }

    @Test
    fun answerWithUserStatusZeroLogsOut() {
        logIn(99, "X")
        openHome()
        home.findViewById<View>(R.id.btn_history).performClick()
        var next: Intent? = null
        // The value is kept from inside the wait because each read takes the intent off the queue.
        waitFor("login screen") { next = shadowOf(home).nextStartedActivity; next != null }
        assertEquals(LoginActivity::class.java.name, next!!.component?.className)
        assertEquals(0, preferenceMgr.userInfo.user_id)
    }

    /**
     * Looked up on every use because the fragment's view changes when screens are swapped.
     */
    private val slots get() = top()!!.requireView().findViewById<RecyclerView>(R.id.rv_vehicle_img)

    /** Opens the photo slots of the rejected case (APP1005, whose row has no PDF link) from the history. */
    private fun openRejectedCase() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        val lm = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The location is set before home opens, so a position is already available when the
        // upload asks for one.
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.97; longitude = 77.59 })
        openHome()
        open(R.id.btn_history, R.id.rv_history, 10).row(7).findViewById<View>(R.id.cardview).performClick()
        waitFor("photo slots") { top() is VehicleImageFrm && slots.adapter != null }
    }

    /** Takes the photo of each slot in [slots] through the camera. */
    private fun takePhotos(vararg slotsToTake: Int) {
        for (i in slotsToTake) {
            // For each slot: tap capture, take the camera intent, write a JPEG where the intent
            // points, then report RESULT_OK.
            slots.row(i).findViewById<View>(R.id.img_capture).performClick()
            var camera: Intent? = null
            waitFor("camera") { camera = shadowOf(home).nextStartedActivity; camera != null }
            val uri = camera!!.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)!!
            // The URI path is mapped under filesDir, so /files/a.jpg becomes filesDir/a.jpg.
            File(home.filesDir, uri.path!!.removePrefix("/files/")).outputStream().use {
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
            // Delivers the result to home as the answer to the same camera intent it started.
            shadowOf(home).receiveResult(camera, Activity.RESULT_OK, null)
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun rejectedCasePhotosAreTakenAgainAndUploaded() {
        logIn()
        // Slots left behind by a new case of a bike that was not sent.
        CommonData.selectImgPath.value = arrayListOf(File(""), File(""))
        openRejectedCase()
        // The two leftover paths do not set the count; the rejected case shows its own 4 slots.
        assertEquals(4, slots.adapter!!.itemCount)
        assertEquals("Chassis", slots.row(2).text(R.id.txt_vehicle_type))

        home.findViewById<View>(R.id.btn_upload).performClick()
        // Uploading with empty slots is refused with this toast.
        assertEquals(home.getString(R.string.please_select_all_image), ShadowToast.getTextOfLatestToast())

        takePhotos(0, 1, 2, 3)
        // A cancelled photo empties its slot; the slots after it keep their types.
        slots.row(1).findViewById<View>(R.id.img_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelling empties slot 1 but keeps 4 slots.
        assertEquals(4, slots.adapter!!.itemCount)
        assertEquals("Back" to "Chassis", slots.row(1).text(R.id.txt_vehicle_type) to slots.row(2).text(R.id.txt_vehicle_type))
        home.findViewById<View>(R.id.btn_upload).performClick()
        assertEquals(home.getString(R.string.please_select_all_image), ShadowToast.getTextOfLatestToast())
        takePhotos(1)
        home.findViewById<View>(R.id.btn_upload).performClick()
        // The portal puts the case back to PENDING once the upload is accepted.
        waitFor("upload") { portal.caseStatus("APP1005") == "PENDING" && ShadowToast.getTextOfLatestToast() == "Images uploaded" }
        // The files arrive keyed by slot type, in slot order.
        assertEquals(listOf("Front", "Back", "Chassis", "Odometer"), portal.uploadedFiles("APP1005").keys.toList())
        assertEquals(HomeActivity::class.java.name, nextScreen())
    }

    @Test
    fun reuploadThatFailsAfterTheScreenIsGoneOnlyShowsAToast() {
        logIn()
        openRejectedCase()
        takePhotos(0, 1, 2, 3)
        // With the server stopped, the upload request can only fail.
        portal.stop()
        home.findViewById<View>(R.id.btn_upload).performClick()
        // The upload starts with the location fix; the screen is destroyed before its answer.
        while (home.supportFragmentManager.fragments.none { it is LoaderDialog }) shadowOf(Looper.getMainLooper()).runOneTask()
        // The activity is destroyed while the loader is still showing, before the request answers.
        homeController.pause().stop().destroy()
        waitFor("failure toast") { ShadowToast.getTextOfLatestToast() == home.getString(R.string.something_went_wrong) }
    }

    @Test
    fun draftOpensInTheCaseForm() {
        logIn()
        openHome()
        // Drafts reuse the history list's id and hold 2 rows.
        val rv = open(R.id.btn_draft, R.id.rv_history, 2)
        assertEquals(2, rv.adapter!!.itemCount)
        val draft = rv.row(0)
        assertTrue(draft.text(R.id.txt_app_no).endsWith("APP1014"))
        // Draft rows hide the vehicle status.
        assertFalse(draft.isShownIn(R.id.txt_vehicle_status))
        draft.findViewById<View>(R.id.cardview).performClick()
        waitFor("case form") { top() is RegisterVehicleFrm }
        // The case form opens already filled with the draft's application number.
        assertEquals("APP1014", top()!!.requireView().text(R.id.edt_application_no))
    }

    @Test
    fun notificationsShowTitleBodyAndDateTwentyAPage() {
        logIn()
        openHome()
        val rv = open(R.id.btn_notification, R.id.rv_history, 20)
        assertEquals(20, rv.adapter!!.itemCount)
        val first = rv.row(0)
        assertEquals("Case received", first.text(R.id.tv_title))
        assertEquals("Your case APP1001 has been received by the valuation desk.", first.text(R.id.tv_body))
        assertEquals("2024-06-30 17:30:00", first.text(R.id.tv_date))
        // Reaching row 19, the last of the first page of 20, loads the next page; 20 plus 5 gives
        // 25.
        rv.row(19)
        waitFor("second page") { rv.adapter!!.itemCount == 25 }
    }
}
