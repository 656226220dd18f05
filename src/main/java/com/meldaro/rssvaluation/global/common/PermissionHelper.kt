/*
 * Requests runtime permissions and routes the result back to the caller's listener.
 * requestMultiplePermission asks only for the permissions that are missing and stores the listener
 * with the full list. The activity must then pass its onRequestPermissionsResult call here. Only
 * one request is tracked at a time, and a new request replaces the stored one. The result is
 * matched by request code alone.
 */
package com.meldaro.rssvaluation.global.common

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionHelper {

    companion object {
        /**
         * Results carrying any other request code are ignored by onRequestPermissionsResult.
         */
        private const val REQUEST_CODE_PERMISSIONS = 7001

        // The listener and the full list of the request in flight; the result is delivered to them.
        private var pendingListener: PermissionListener? = null
        private var pendingPermissions: List<String> = emptyList()

        fun checkMultiplePermission(activity: Activity, permissions: List<String>): Boolean {
            // An empty list counts as all granted.
            return permissions.all { isGranted(activity, it) }
        }

        /**
         * Returns true when every permission is already granted; nothing is requested then.
         * Otherwise the missing ones are requested and listener hears the result later.
         */
        fun requestMultiplePermission(
            activity: Activity,
            permissions: List<String>,
            listener: PermissionListener
        ): Boolean {
            val missing = permissions.filterNot { isGranted(activity, it) }
            if (missing.isEmpty()) return true
            pendingListener = listener
            // The full list is stored, not only the missing ones. For example, a request for
            // CAMERA and a location permission where only the location permission is missing asks
            // for that one, but onPermissionGranted receives both.
            pendingPermissions = permissions.toList()
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE_PERMISSIONS)
            return false
        }

        fun onRequestPermissionsResult(
            activity: Activity,
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
        ) {
            if (requestCode != REQUEST_CODE_PERMISSIONS) return
            val listener = pendingListener ?: return
            val asked = pendingPermissions
            // The pending state is cleared before the callback runs, so a new request made inside
            // the callback is not wiped out.
            pendingListener = null
            pendingPermissions = emptyList()

            // A permission with no matching grant entry counts as denied, which covers an empty
            // grantResults array when the request is interrupted.
            val denied = permissions.filterIndexed { index, _ ->
                grantResults.getOrNull(index) != PackageManager.PERMISSION_GRANTED
            }
            if (denied.isEmpty()) {
                listener.onPermissionGranted(asked)
            } else {
                listener.onPermissionDenied(denied)
            }
        }

        private fun isGranted(activity: Activity, permission: String): Boolean {
            return ContextCompat.checkSelfPermission(activity, permission) ==
                PackageManager.PERMISSION_GRANTED
        }

        interface PermissionListener {
            fun onPermissionGranted(mCustomPermission: List<String>)
            fun onPermissionDenied(mCustomPermission: List<String>)
        }
    }
}
