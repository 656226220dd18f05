package com.meldaro.rssvaluation.global.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.meldaro.rssvaluation.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Takes a photo with the camera app into a new file and hands the file to the listener once the
 * activity result comes back. One pick is in flight at a time; a new one replaces the last.
 */
class MediaPickerUtils {

    val REQUEST_CAMERA_VIDEO = 2001
    val REQUEST_SELECT_FILE_FROM_GALLERY = 2002

    private var captureFile: File? = null
    private var targetFolder: File? = null
    private var maxSizeKb = 0
    private var listener: ImagePickerListener? = null

    /**
     * size is the largest file, in KB, handed to the listener; a bigger image is re-encoded
     * smaller. 0 or less keeps the file as taken.
     */
    fun selectMediaOption(activity: Activity, size: Int, folder: File, listener: ImagePickerListener) {
        if (!folder.exists()) folder.mkdirs()
        val file = File(folder, "IMG_" + System.currentTimeMillis() + ".jpg")
        file.createNewFile()

        captureFile = file
        targetFolder = folder
        maxSizeKb = size
        this.listener = listener

        val intent = FileUtils.getCaptureImageIntent(activity, file)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            activity.startActivityForResult(intent, REQUEST_CAMERA_VIDEO)
        } catch (e: ActivityNotFoundException) {
            // No camera app: drop the empty file and the pending pick.
            file.delete()
            clear()
            activity.showToast(activity.getString(R.string.something_went_wrong))
        }
    }

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CAMERA_VIDEO && requestCode != REQUEST_SELECT_FILE_FROM_GALLERY) return
        val pickListener = listener ?: return
        val file = captureFile
        val folder = targetFolder ?: FileUtils.subFolder(activity)
        val limit = maxSizeKb
        clear()

        if (resultCode != Activity.RESULT_OK) {
            // Cancelled: the camera wrote nothing, so the empty file is removed.
            if (file != null && file.length() == 0L) file.delete()
            return
        }

        val picked: File? = when (requestCode) {
            REQUEST_CAMERA_VIDEO -> file
            else -> {
                // The gallery's content is copied into the folder so the caller gets a plain file.
                if (file != null && file.length() == 0L) file.delete()
                copyFromUri(activity, data, folder)
            }
        }
        if (picked != null) {
            fitToSize(picked, limit)
            pickListener.imagePath(listOf(picked))
        }
    }

    private fun copyFromUri(activity: Activity, data: Intent?, folder: File): File? {
        val uri = data?.data ?: return null
        if (!folder.exists()) folder.mkdirs()
        val file = File(folder, "IMG_" + System.currentTimeMillis() + ".jpg")
        val input = activity.contentResolver.openInputStream(uri) ?: return null
        input.use { source ->
            FileOutputStream(file).use { target -> source.copyTo(target) }
        }
        return file
    }

    /**
     * Re-encodes file as JPEG, lowering the quality and then the resolution, until it is at most
     * maxKb. Files that are small enough or that do not decode are left as they are.
     */
    private fun fitToSize(file: File, maxKb: Int) {
        if (maxKb <= 0 || FileUtils().getFileSizeInKb(file) <= maxKb) return
        var sample = 1
        var quality = 90
        while (true) {
            val options = BitmapFactory.Options().apply { inSampleSize = sample }
            val bitmap = BitmapFactory.decodeFile(file.path, options) ?: return
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            bitmap.recycle()
            if (out.size() / 1024 <= maxKb || sample >= 16) {
                file.writeBytes(out.toByteArray())
                return
            }
            if (quality > 60) quality -= 15 else sample *= 2
        }
    }

    private fun clear() {
        captureFile = null
        targetFolder = null
        maxSizeKb = 0
        listener = null
    }

    interface ImagePickerListener {
        fun imagePath(filePath: List<File>)
    }
}
