/*
 * Walks a new valuation case from HomeActivity through RegisterVehicleAct and VehicleImageAct,
 * then checks what the portal or the local database received. Robolectric does not launch the
 * screens an activity starts, so started() reads each intent and the test builds the next activity
 * from it. A camera capture is simulated by writing a small JPEG to the file the capture intent
 * names and returning RESULT_OK. Cases submitted offline go to the home screen's database and are
 * sent once a connectivity broadcast arrives. A saved draft is finished through an update from the
 * history list.
 */
package com.meldaro.rssvaluation

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.meldaro.rssvaluation.view.home.HomeActivity
import com.meldaro.rssvaluation.view.home.RegisterVehicleAct
import com.meldaro.rssvaluation.view.home.RegisterVehicleFrm
import com.meldaro.rssvaluation.view.home.VehicleImageAct
import com.meldaro.rssvaluation.view.login.FullScreenImgFrm
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class NewCaseTest : AppTest() {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Each call builds and resumes a new HomeActivity instance.
     */
    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    /** Home, "New case" with the permissions granted, then the form once its lists are there. */
    private fun openForm(): RegisterVehicleAct {
        // Granted up front so the form and photo grid do not stop for runtime permission prompts.
        shadowOf(app).grantPermissions(RECORD_AUDIO, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, ACCESS_COARSE_LOCATION)
        val home = home()
        home.findViewById<View>(R.id.btn_new_case).performClick()
        // The form is built from the intent the home click started.
        val form = Robolectric.buildActivity(RegisterVehicleAct::class.java, started(home, RegisterVehicleAct::class.java)).setup().get()
        // choose() picks entries from these lists, so they must be in preferenceMgr before the
        // form is filled.
        waitFor("company and vehicle type lists") {
            preferenceMgr.getCompanyList().isNotEmpty() && preferenceMgr.getVehicleTypeList().isNotEmpty()
        }
        return form
    }

    private fun started(from: Activity, screen: Class<*>) =
        shadowOf(from).nextStartedActivity.also { assertEquals(screen.name, it.component?.className) }

    private fun Activity.type(id: Int, value: String) = findViewById<EditText>(id).setText(value)

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    private fun Activity.choose(id: Int, item: Int) {
        click(id)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, item, 0L)
    }

    /** Every field, with company "Harbor Lane Motor Credit", type Bike (Front, Back) and a date. */
    private fun Activity.fill(appNo: String) {
        type(R.id.edt_application_no, appNo)
        type(R.id.edt_reg_no, "KA05MN7788")
        type(R.id.edt_register_owner, "Ravi Kumar")
        type(R.id.edt_finance_taken_by, "Ravi Kumar")
        type(R.id.edt_make, "Bajaj")
        type(R.id.edt_model, "Pulsar")
        type(R.id.edt_year_of_man, "2019")
        type(R.id.edt_chassis_no, "CH777")
        type(R.id.edt_engine_no, "EN777")
        choose(R.id.edt_finance_company_name, 1)
        choose(R.id.edt_vehicle_type, 1)
        click(R.id.edt_reg_date)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2020, 4, 9) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The date text is written after the dialog button is handled, so it is awaited rather
        // than read at once.
        waitFor("date") { text(R.id.edt_reg_date).isNotEmpty() }
        assertEquals("Harbor Lane Motor Credit", text(R.id.edt_finance_company_name))
        assertEquals("Bike", text(R.id.edt_vehicle_type))
        assertEquals("09-05-2020", text(R.id.edt_reg_date))
    }

    /** Row [i] of a list once laid out (layout waits for the next frame). */
    private fun Activity.row(list: Int, i: Int): View? {
        // Layout happens on a later frame, so idling 20 ms lets rows bind first; null if the list
        // is missing or row i is not bound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        return findViewById<RecyclerView>(list)?.findViewHolderForAdapterPosition(i)?.itemView
    }

    /**
     * The !! fails the test when the slot is not laid out.
     */
    private fun VehicleImageAct.slot(i: Int): View = row(R.id.rv_vehicle_img, i)!!

    /** Opens the photo grid from the form and takes the photo of each slot in [slots]. */
    private fun Activity.takePhotos(vararg slots: Int): VehicleImageAct {
        click(R.id.edt_capture_img)
        val images = Robolectric.buildActivity(VehicleImageAct::class.java, started(this, VehicleImageAct::class.java)).setup().get()
        // A simulated fix, so the case later carries 12.97,77.59 as its position.
        shadowOf(app.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.97; longitude = 77.59 })
        for (i in slots) {
            images.slot(i).findViewById<View>(R.id.img_capture).performClick()
            waitFor("camera") { shadowOf(images).peekNextStartedActivityForResult() != null }
            // Takes the capture intent off the queue so the next slot waits for a new one.
            val camera = shadowOf(images).nextStartedActivityForResult.intent
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
            val uri = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
            // Resolves the output URI's path minus its first segment under filesDir, e.g. segments
            // [a, img, p.jpg] become filesDir/img/p.jpg, and writes a 64 by 48 JPEG there.
            File(images.filesDir, uri.pathSegments.drop(1).joinToString("/")).outputStream()
                .use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // The result carries no data, so the app must find the photo at the file it named.
            shadowOf(images).receiveResult(camera, Activity.RESULT_OK, null)
        }
        return images
    }

    private fun submitted(form: Activity): String? {
        form.click(R.id.btn_submit)
        // The form finishes once the answer arrives, then home must have been started; the latest
        // toast, possibly null, is returned.
        waitFor("the answer") { form.isFinishing }
        started(form, HomeActivity::class.java)
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun newCaseOnlineReachesThePortal() {
        logIn()
        val form = openForm()
        form.fill("APP2001")
        val images = form.takePhotos(0, 1)
        assertEquals("Back", images.slot(1).findViewById<TextView>(R.id.txt_vehicle_type).text)
        // A long press opens the photo full screen; the first back closes it and the second
        // finishes the grid.
        images.slot(0).findViewById<View>(R.id.img_capture).performLongClick()
        waitFor("full screen photo") { images.supportFragmentManager.findFragmentById(R.id.container) is FullScreenImgFrm }
        images.onBackPressed()
        waitFor("photo closed") { images.supportFragmentManager.findFragmentById(R.id.container) == null }
        images.onBackPressed()
        assertTrue(images.isFinishing)
        assertEquals("Vehicle details submitted", submitted(form))
        assertEquals("PENDING", portal.caseStatus("APP2001"))
        val files = portal.uploadedFiles("APP2001")
        // The portal's files are expected in slot order, Front then Back.
        assertEquals(listOf("Front", "Back"), files.keys.toList())
    }

    @Test
    fun offlineCaseIsStoredThenSyncedByCheckDb() {
        logIn()
        // Opened while still online, so the company and vehicle type lists are loaded before the
        // connection goes down.
        openForm()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // Kept so the connection can be restored later.
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // A null active network makes each submit below save the case offline.
        connectivity.setActiveNetworkInfo(null)
        // APP1001 is taken at the portal already, so that case alone is refused at the sync.
        for (appNo in listOf("APP2002", "APP2004", "APP1001")) {
            val form = openForm()
            form.fill(appNo)
            form.takePhotos(0, 1).onBackPressed()
            assertEquals(form.getString(R.string.case_saved_offline), submitted(form))
        }
        val home = home()
        // The cases are read from the database of a new home screen.
        val stored = home.getDbInstance().userInfoDao().getVehicleInfo()
        // Sorted, because the order in which cases are stored is not checked.
        assertEquals(listOf("APP1001", "APP2002", "APP2004"), stored.map { it.application_number }.sorted())
        // The first stored case keeps its slot types and the simulated position as comma-joined
        // strings.
        assertEquals("Front,Back" to "12.97,77.59", stored[0].vehicleTypeArray to "${stored[0].lati},${stored[0].longi}")
        // The image list holds two comma-separated paths, each pointing at a non-empty file.
        assertTrue(stored[0].vehicleImgList!!.split(",").let { it.size == 2 && it.all { p -> File(p).length() > 0 } })
        assertNull(portal.caseStatus("APP2002"))

        // Back online: the connectivity broadcast reaches the home screen, which syncs the cases;
        // the refused one alone stays to be sent again.
        connectivity.setActiveNetworkInfo(network)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitFor("offline cases synced") {
            home.getDbInstance().userInfoDao().getVehicleInfo().map { it.application_number } == listOf("APP1001") &&
                ShadowToast.getTextOfLatestToast() == "Application number APP1001 already exists"
        }
        for (appNo in listOf("APP2002", "APP2004")) {
            assertEquals("PENDING", portal.caseStatus(appNo))
            // Synced cases also send an audio part first, then the photos in slot order.
            assertEquals(listOf("audio", "Front", "Back"), portal.uploadedFiles(appNo).keys.toList())
        }
    }

    @Test
    fun incompleteCaseIsRefused() {
        logIn()
        val form = openForm()
        form.fill("APP2003")
        // A space counts as a blank engine number, reported in a snackbar.
        form.type(R.id.edt_engine_no, " ")
        form.click(R.id.btn_submit)
        waitFor("snackbar") { form.shown(com.google.android.material.R.id.snackbar_text) }
        assertEquals("Enter engine number", form.text(com.google.android.material.R.id.snackbar_text))

        form.type(R.id.edt_engine_no, "EN777")
        val images = form.takePhotos(0, 1)
        // A cancelled photo empties its slot; the slot after it keeps its type.
        images.slot(0).findViewById<View>(R.id.img_cancel).performClick()
        // Cancelling keeps the row count at two.
        assertEquals(2, images.findViewById<RecyclerView>(R.id.rv_vehicle_img).adapter!!.itemCount)
        assertEquals("Back", images.slot(1).findViewById<TextView>(R.id.txt_vehicle_type).text)
        images.onBackPressed()
        form.click(R.id.btn_submit)
        // A submit with an empty slot is refused by a toast and nothing reaches the portal.
        assertEquals(form.getString(R.string.please_select_all_image), ShadowToast.getTextOfLatestToast())
        assertNull(portal.caseStatus("APP2003"))
        assertTrue(portal.uploadedFiles("APP2003").isEmpty())
    }

    @Test
    fun draftIsFinishedThroughAnUpdate() {
        logIn()
        val home = home()
        // Opens the draft list on the home screen; its first row is the draft case.
        home.click(R.id.btn_draft)
        waitFor("draft list") { home.row(R.id.rv_history, 0) != null }
        home.row(R.id.rv_history, 0)!!.findViewById<View>(R.id.cardview).performClick()
        // The form is filled asynchronously, so it is awaited until the vehicle type shows Bike.
        waitFor("draft form") { home.shown(R.id.edt_vehicle_type) && home.text(R.id.edt_vehicle_type) == "Bike" }
        // The draft form is a fragment inside home, not a separate activity.
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.container) is RegisterVehicleFrm)
        assertEquals("APP1014", home.text(R.id.edt_application_no))
        assertEquals("Harbor Lane Motor Credit", home.text(R.id.edt_finance_company_name))
        home.type(R.id.edt_model, "Pulsar 180")
        // Submitting the draft sends an update, and the case becomes pending at the portal.
        assertEquals("Vehicle details updated", submitted(home))
        assertEquals("PENDING", portal.caseStatus("APP1014"))
    }
}
