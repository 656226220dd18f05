/*
 * Common base of the app's fragments. It inflates the layout named by getLayout through data
 * binding, hands the binding to onViewsInitialized, hides the keyboard on clicks and asks for the
 * phone state permission. Loader, API answer, scrolling and navigation calls are passed on to the
 * host BaseActivity. The injected preference manager and media picker are the shared singles from
 * appModule.
 */
package com.meldaro.rssvaluation.view.base

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.meldaro.rssvaluation.global.common.GlobalUtility
import com.meldaro.rssvaluation.global.common.Lg
import com.meldaro.rssvaluation.global.common.MediaPickerUtils
import com.meldaro.rssvaluation.global.common.PermissionHelper
import com.meldaro.rssvaluation.global.sharedpref.PreferenceMgr
import com.teltelin.shopathome.model.networkCall.ApiResponse
import org.koin.android.ext.android.inject

/**
 * Screens hosted by a BaseActivity. The layout is inflated through data binding and handed to
 * onViewsInitialized; loader, error and keyboard handling are the host activity's.
 */
abstract class BaseFragment : Fragment(), View.OnClickListener,
    PermissionHelper.Companion.PermissionListener {

    /**
     * Resolved lazily, on first use, from the Koin singles.
     */
    val preferenceMgr: PreferenceMgr by inject()
    val mediaPicker: MediaPickerUtils by inject()

    /**
     * Throws when the fragment is not attached, so use it only between attach and detach.
     */
    val mActivity: Activity
        get() = requireActivity()

    /**
     * Null when the fragment is detached or hosted by another kind of activity; the forwarding
     * helpers below then do nothing.
     */
    private val baseActivity: BaseActivity?
        get() = activity as? BaseActivity

    abstract fun getLayout(): Int
    abstract fun onViewsInitialized(binding: ViewDataBinding?, view: View)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, since the fragment manager adds the returned root to the
        // container itself.
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayout(), container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getBinding finds the binding created in onCreateView from its root view.
        onViewsInitialized(DataBindingUtil.getBinding(view), view)
    }

    override fun onClick(v: View) {
        // Subclasses that override onClick call super, so the keyboard closes on every tap.
        GlobalUtility.hideKeyboard(mActivity)
    }

    /**
     * The phone state permission is asked for before the device id is read. onPermissionGranted
     * runs at once when it is already granted, otherwise once the user grants it.
     */
    fun checkPhonePermission() {
        val permissions = listOf(Manifest.permission.READ_PHONE_STATE)
        if (PermissionHelper.requestMultiplePermission(mActivity, permissions, this)) {
            onPermissionGranted(permissions)
        }
    }

    override fun onPermissionGranted(mCustomPermission: List<String>) {
        // The default only logs; subclasses override it to act on the granted permissions.
        Lg.d(javaClass.simpleName, "granted $mCustomPermission")
    }

    override fun onPermissionDenied(mCustomPermission: List<String>) {
        Lg.d(javaClass.simpleName, "denied $mCustomPermission")
    }

    fun scrollAppView(view: View) {
        baseActivity?.scrollAppView(view)
    }

    fun <T> apiResponseHandler(view: View, response: ApiResponse<T>) {
        baseActivity?.apiResponseHandler(view, response)
    }

    fun showApiLoader() {
        baseActivity?.showApiLoader()
    }

    fun hideApiLoader() {
        baseActivity?.hideApiLoader()
    }

    fun getPlaceHolder(placeholderType: Int): String {
        // Unlike the helpers above, this casts directly, so it needs an attached BaseActivity
        // host.
        return (mActivity as BaseActivity).getPlaceHolder(placeholderType)
    }

    fun navigateAddFragment(layoutContainer: Int, fragment: Fragment?, isEnableBackStack: Boolean) {
        // A null fragment is ignored.
        fragment?.let { baseActivity?.navigateAddFragment(layoutContainer, it, isEnableBackStack) }
    }
}
