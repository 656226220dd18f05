/*
 * Runs the camera capture flow and shrinks the resulting photo to a size limit. selectMediaOption
 * creates an empty target file, stores it with the size limit and the listener, and launches the
 * capture intent built by FileUtils. onActivityResult takes that stored state, clears it,
 * re-encodes the file if it is too large and passes it to the listener as a one-item list. The
 * picker is stateful, so the same instance must receive the activity result that was started by
 * its own selectMediaOption call.
 */
package com.meldaro.rssvaluation.global.common

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Takes a photo with the camera app into a new file and hands the file to the listener once the
 * activity result comes back. One pick is in flight at a time; a new one replaces the last.
 */
class MediaPickerUtils {

    val REQUEST_CAMERA_VIDEO = 2001
    val REQUEST_SELECT_FILE_FROM_GALLERY = 2002

    private var captureFile: File? = null
    private var maxSizeKb = 0
    private var listener: ImagePickerListener? = null

    /**
     * size is the largest file, in KB, handed to the listener; a bigger image is re-encoded
     * smaller. 0 or less keeps the file as taken.
     */
    fun selectMediaOption(activity: Activity, size: Int, folder: File, listener: ImagePickerListener) {
        if (!folder.exists()) folder.mkdirs()
        // The name includes the current millisecond, so each capture gets its own file in the
        // folder.
        val file = File(folder, "IMG_" + System.currentTimeMillis() + ".jpg")
        file.createNewFile()
        captureFile = file
        maxSizeKb = size
        this.listener = listener
        val intent = FileUtils.getCaptureImageIntent(activity, file)
        // The URI grants let the camera app write into the file it is given and read it back.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivityForResult(intent, REQUEST_CAMERA_VIDEO)
    }

    /**
     * BaseActivity hands only successful results of the picker's request codes here; the photo
     * the camera wrote goes to the listener of the pick that asked for it.
     */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // If no capture is pending, nothing happens; requestCode, resultCode and data are not
        // checked here.
        val file = captureFile ?: return
        val pickListener = listener ?: return
        // State is cleared before delivery, so a repeated result cannot hand the same file to the
        // listener twice.
        captureFile = null
        listener = null
        fitToSize(file, maxSizeKb)
        pickListener.imagePath(listOf(file))
    }

    /**
     * Re-encodes file as JPEG, lowering the quality and then the resolution, until it is at most
     * maxKb. Files that are small enough or that do not decode are left as they are.
     */
    private fun fitToSize(file: File, maxKb: Int) {
        if (maxKb <= 0 || FileUtils().getFileSizeInKb(file) <= maxKb) return
        var sample = 1
        var quality = 90
        // The attempts run in this order of sample and quality: (1,90), (1,75), (1,60), (2,60),
        // (4,60), (8,60), (16,60). The last one is written to the file whatever its size, so there
        // are at most seven decodes.
        while (true) {
            val options = BitmapFactory.Options().apply { inSampleSize = sample }
            val bitmap = BitmapFactory.decodeFile(file.path, options) ?: return
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            // Pixels are freed before the next, larger-sample decode.
            bitmap.recycle()
            // Integer division rounds down: with a 200 KB limit, an output of up to 200 × 1024 +
            // 1023 bytes still passes.
            if (out.size() / 1024 <= maxKb || sample >= 16) {
                file.writeBytes(out.toByteArray())
                return
            }
            if (quality > 60) quality -= 15 else sample *= 2
        }
    }

    interface ImagePickerListener {
        fun imagePath(filePath: List<File>)
    }
}
