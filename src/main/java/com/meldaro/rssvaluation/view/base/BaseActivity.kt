/*
 * Base activity that sets up every screen the same way and shares helpers with its subclasses.
 * onCreate hides the action bar, locks portrait, lets content draw under a transparent status bar,
 * hides the keyboard, then inflates the subclass layout through data binding and passes the
 * binding to initUI. onResume registers a network listener that forwards each change to
 * isNetworkConnected. The rest covers a lazily built Room database, storage and location
 * permission requests routed through PermissionHelper, fragment navigation, media picker results,
 * an offline banner, a keyboard spacer and API status handling with one reused loader dialog.
 */
package com.meldaro.rssvaluation.view.base

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.room.Room
import com.android.androidkeyboardstatechecker.KeyboardEventListener
import com.meldaro.rssvaluation.R
import com.meldaro.rssvaluation.global.common.FileUtils
import com.meldaro.rssvaluation.global.common.GlobalUtility
import com.meldaro.rssvaluation.global.common.Lg
import com.meldaro.rssvaluation.global.common.MediaPickerUtils
import com.meldaro.rssvaluation.global.common.NetworkChangeReceiver
import com.meldaro.rssvaluation.global.common.PermissionHelper
import com.meldaro.rssvaluation.global.common.ValidationHelper
import com.meldaro.rssvaluation.global.common.gone
import com.meldaro.rssvaluation.global.common.showToast
import com.meldaro.rssvaluation.global.common.visible
import com.meldaro.rssvaluation.global.db.dao.UserInfoDao
import com.meldaro.rssvaluation.global.db.database.AppDatabase
import com.meldaro.rssvaluation.global.sharedpref.PreferenceMgr
import com.meldaro.rssvaluation.view.dialog.LoaderDialog
import com.teltelin.shopathome.model.networkCall.ApiResponse
import java.io.File
import org.koin.android.ext.android.getKoin

abstract class BaseActivity : AppCompatActivity(), View.OnClickListener,
    PermissionHelper.Companion.PermissionListener, MediaPickerUtils.ImagePickerListener {
    /**
     * Built on the first getDbInstance call and kept only by this activity instance, so each
     * activity builds its own database object.
     */
    private var appDb: AppDatabase? = null
    private var loaderDialog: LoaderDialog? = null
    /**
     * A no-argument Handler binds to the looper of the creating thread, which is the main thread
     * here. Sharing it across banner calls is what lets the offline branch cancel a pending hide.
     */
    private val noInternetHandler = Handler()

    /**
     * Resolved from Koin on first access. onActivityResult reads it on every result, so the first
     * result triggers the lookup.
     */
    protected val mediaPicker: MediaPickerUtils by lazy { getKoin().get() }
    protected val preferenceMgr: PreferenceMgr by lazy { getKoin().get() }

    abstract fun getLayout(): Int
    abstract fun initUI(binding: ViewDataBinding)
    abstract fun isNetworkConnected(isConnected: Boolean)


    companion object {
        val TAG = "BaseActivity"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        fullScreen()
        GlobalUtility.hideKeyboard(this)
        // A layout id of 0 means the subclass sets its own content, and initUI is then never
        // called. Exceptions from inflation or initUI are only printed, which leaves the activity
        // without content.
        if (getLayout()!=0){
            try {
                initUI(DataBindingUtil.setContentView(this, getLayout()))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    private fun fullScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window?.let {
                // LAYOUT_FULLSCREEN puts content behind the status bar and LAYOUT_STABLE keeps the
                // insets steady. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the transparent
                // statusBarColor to apply.
                it.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                it.statusBarColor = Color.TRANSPARENT
            }
        }
    }

    protected fun setNavigationColor(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window?.let { it.navigationBarColor = color }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a new listener is registered each time the screen returns
        // to the foreground.
        getNetworkStateReceiver()
    }

    override fun onClick(v: View?) {
    }

    /**
     * placeholderType indexes the string array directly: 0 returns the first entry, and a value
     * past the end throws ArrayIndexOutOfBoundsException.
     */
    fun getPlaceHolder(placeholderType: Int): String {
        val gifUrls = resources.getStringArray(R.array.image_loader)
        return gifUrls[placeholderType]
    }

    fun getDbInstance(): AppDatabase {
        if (appDb == null) {
            // With fallbackToDestructiveMigration, a schema version change that has no migration
            // drops and recreates the tables, which loses stored user info. allowMainThreadQueries
            // lets DAO calls run on the UI thread.
            appDb = Room.databaseBuilder(this, AppDatabase::class.java, "user_details.db")
                .fallbackToDestructiveMigration().allowMainThreadQueries().build()
        }
        // Non-null here, because the branch above assigns it whenever it was null.
        return appDb!!
    }

    protected fun getUserDao(): UserInfoDao {
        return getDbInstance().userInfoDao()
    }

    //Permission Helper

    /* ***** Storage ***** */
    fun checkStoragePermission() {
        val permissions = arrayListOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )

        // If all three permissions are already granted, the folder is created here and again by
        // onPermissionGranted. Otherwise the outcome arrives later through
        // onRequestPermissionsResult.
        if (PermissionHelper.checkMultiplePermission(this, permissions)) {
            FileUtils.createApplicationFolder(this)
            onPermissionGranted(permissions)
        } else {
            PermissionHelper.requestMultiplePermission(this, permissions, this)
        }
    }

    /* ***** Location ***** */
    fun checkLocationPermission() {
        val permissions = arrayListOf(
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // Nothing happens when the permission is already granted, so subclasses get no granted
        // callback on this path.
        if (!PermissionHelper.checkMultiplePermission(this, permissions)) {
            PermissionHelper.requestMultiplePermission(this, permissions, this)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results go straight to PermissionHelper, with this activity passed along as the context.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    /**
     * The default action creates the app folder for any granted list, location included.
     * Subclasses that override this and skip super lose that step.
     */
    override fun onPermissionGranted(mCustomPermission: List<String>) {
        FileUtils.createApplicationFolder(this);
    }

    override fun onPermissionDenied(mCustomPermission: List<String>) {
    }

    override fun imagePath(filePath: List<File>) {

    }


    /**
     * replace removes the fragments already in the container. commitAllowingStateLoss lets this
     * run after state is saved, but the transaction may be lost if the activity is restored.
     */
    fun navigateFragment(layoutContainer: Int, fragment: Fragment, isEnableBackStack: Boolean) {
        supportFragmentManager.beginTransaction().apply {
            replace(layoutContainer, fragment)
            // The back stack entry is named after the fragment's simple class name, so two
            // instances of one class share a name.
            if (isEnableBackStack) addToBackStack(fragment.javaClass.simpleName)
            commitAllowingStateLoss()
        }
    }

    /**
     * add places the fragment on top, and earlier fragments in the container stay underneath.
     */
    fun navigateAddFragment(layoutContainer: Int, fragment: Fragment, isEnableBackStack: Boolean) {
        supportFragmentManager.beginTransaction().apply {
            add(layoutContainer, fragment)
            if (isEnableBackStack) addToBackStack(fragment.javaClass.simpleName)
            commitAllowingStateLoss()
        }
    }

    private fun getNetworkStateReceiver() {
        NetworkChangeReceiver.isInternetAvailable(object :
            NetworkChangeReceiver.ConnectivityReceiverListener {
            override fun onNetworkConnectionChanged(isConnected: Boolean) {
                try {
                    // An exception from the subclass handler is caught and logged, so it does not
                    // propagate out of this network callback.
                    isNetworkConnected(isConnected)
                } catch (e: Exception) {
                    Lg.d(TAG, "getNetworkStateReceiver : $e")
                }

            }
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results with the camera or gallery request codes reach the picker. Any
        // other result is left to super and to subclass overrides.
        if (resultCode == Activity.RESULT_OK && (requestCode == mediaPicker.REQUEST_CAMERA_VIDEO || requestCode == mediaPicker.REQUEST_SELECT_FILE_FROM_GALLERY)) {
            mediaPicker.onActivityResult(this, requestCode, resultCode, data)
        }
    }

    protected fun showInternetSnackbar(internetConnected: Boolean, txtNoInternet: TextView) {


        // The background fades from red to green over 500 ms and the label hides at 1300 ms, so
        // green shows for about 800 ms. The Handler posts to the main thread's looper.
        if (internetConnected) {
            txtNoInternet.text = getString(R.string.back_online)
            val colorDrawables = arrayOf<Drawable>(
                ColorDrawable(resources.getColor(R.color.red_ff090b)),
                ColorDrawable(resources.getColor(R.color.green_00de4a))
            )
            val transitionDrawable = TransitionDrawable(colorDrawables)
            txtNoInternet.background = transitionDrawable
            transitionDrawable.startTransition(500);
            noInternetHandler.postDelayed(Runnable {
                txtNoInternet.gone()
            }, 1300)
        } else {
            // A hide still pending from a return that did not last must not hide this label.
            noInternetHandler.removeCallbacksAndMessages(null)
            txtNoInternet.text = getString(R.string.no_internet_connection)
            txtNoInternet.setBackgroundResource(R.color.red_ff090b)
            txtNoInternet.visible()
        }

    }

    fun scrollAppView(view: View) {
        // Each call registers a new keyboard listener. The given view becomes a spacer whose
        // height equals the keyboard height while it is open and 0 once it closes, which pushes
        // the content above the keyboard. The new params are LinearLayout params.
        KeyboardEventListener(this) { isOpen, keyboardHeight ->
            view.layoutParams = if (isOpen) {

                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    keyboardHeight
                )
            } else {
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0
                )
            }
        }
    }


    fun <T> apiResponseHandler(view: View,response: ApiResponse<T>) {
        // LOADING shows the loader and ERROR hides it and reports. Any other status does nothing
        // here, so the loader stays up until a caller hides it.
        when (response.status) {

            ApiResponse.Status.LOADING -> showApiLoader()
            ApiResponse.Status.ERROR -> {
                hideApiLoader()
                // A non-null message with non-empty text, such as "Timeout", appears as a snackbar
                // on view. A null message or one whose text is "" shows the generic toast instead.
                if (response.errorMessage != null && response.errorMessage.toString().isNotEmpty()) {
                    ValidationHelper.showSnackBar(view, response.errorMessage!!)
                } else {
                    showToast(getString(R.string.something_went_wrong))
                }
            }
            else -> {
            }
        }
    }
    /**
     * A single LoaderDialog is reused. An added one is dismissed before being shown again, so
     * repeated LOADING calls don't stack dialogs. The show is carried out at once, so the next
     * call already sees it added. Failures from show or dismiss are only logged.
     */
    fun showApiLoader() {
        try {
            if (loaderDialog != null) {
                if (loaderDialog!!.isAdded) {
                    loaderDialog!!.dismiss()
                }
            }
            if (loaderDialog == null) {
                loaderDialog = LoaderDialog()
            }
            // The same dialog instance is shown again under a fixed tag each time.
            loaderDialog!!.show(supportFragmentManager, "abc")
            supportFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
            Log.d("TAG", "Loading showApiLoader error${e.printStackTrace()}")
        }
    }
    /**
     * Dismisses only when the dialog is attached. The instance is kept for reuse, and a loader
     * that was never created leaves nothing to do.
     */
    fun hideApiLoader() {
        try {
            if (loaderDialog != null) {
                if (loaderDialog!!.isAdded) {
                    loaderDialog!!.dismiss()
                }
            }
        } catch (e: Exception) {
            Log.d("TAG", "Loading hideApiLoader error${e.printStackTrace()}")

        }
    }

}
