/*
 * Small view and context helpers: hiding and showing a view, a short toast, a connectivity check
 * and loading an image file into an ImageView. Each top-level form does exactly what its extension
 * twin does, so a change to one must be made to both.
 */
package com.meldaro.rssvaluation.global.common

import android.content.Context
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import java.io.File

// Each helper exists as a top-level function and as an extension. Both compile to a static method
// with the same parameters, so the top-level forms get their own JVM names.

@JvmName("goneView")
fun gone(view: View) {
    view.visibility = View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

@JvmName("visibleView")
fun visible(view: View) {
    view.visibility = View.VISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

@JvmName("showToastIn")
fun showToast(context: Context, msg: String) {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}

fun Context.showToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

@JvmName("isNetworkAvailableIn")
fun isNetworkAvailable(context: Context): Boolean {
    return context.isNetworkAvailable()
}

@Suppress("DEPRECATION")
fun Context.isNetworkAvailable(): Boolean {
    // A missing connectivity service counts as no network rather than failing.
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        ?: return false
    // With no active network the info is null, and the comparison with true turns that into false.
    return manager.activeNetworkInfo?.isConnected == true
}

/**
 * Shows the image stored in file; a missing, empty or undecodable file shows the placeholder URI
 * instead (an android.resource:// drawable).
 */
fun ImageView.showImage(file: File, placeholder: String) {
    // The length check skips decoding for a missing or empty file; decodeFile returns null for
    // data it cannot read, which also falls back to the placeholder.
    val bitmap = if (file.length() > 0) BitmapFactory.decodeFile(file.path) else null
    if (bitmap != null) setImageBitmap(bitmap) else setImageURI(Uri.parse(placeholder))
}
