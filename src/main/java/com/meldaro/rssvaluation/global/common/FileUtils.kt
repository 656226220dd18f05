/*
 * Manages image files in an "RSS" folder under the app's internal files directory, and builds
 * camera and media-scanner intents for those files. For a camera capture, call
 * createApplicationFolder first, then createNewCaptureFile, then pass that file to
 * getCaptureImageIntent. The camera writes to the file through its FileProvider URI. All helpers
 * sit on the companion object except getFileSizeInKb, which needs an instance.
 */
package com.meldaro.rssvaluation.global.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FileUtils {

    companion object {
        val APP_FOLDER = "RSS"
        val SUB_PROFILE = "/profile"
        private const val SEPARATOR = "/"
        private const val DOWNLOAD = "/download"
        private const val JPEG = ".jpeg"
        private const val PNG = ".png"
       
        /**
         * Must run before createNewCaptureFile, because createNewFile throws IOException when the
         * parent folder does not exist.
         */
        fun createApplicationFolder(mContext: Context) {
            val folder = File(mContext.filesDir, APP_FOLDER)
            folder.mkdirs()
            folder.mkdir()
        }

        /**
         * With no '/' in the string, lastIndexOf returns -1, so the whole string comes back;
         * "a/b.png" gives "b.png".
         */
        fun getFileNameFromUrl(url: String): String {
            return url.substring(url.lastIndexOf('/') + 1)
        }
        
        /**
         * Resolves against the external storage root, unlike subFolder, which uses the internal
         * filesDir.
         */
        fun appFolder(): File = File(
            Environment.getExternalStorageDirectory().toString(),
            File.separator + APP_FOLDER
        )

        fun subFolder(mContext: Context): File =
            File(mContext.filesDir, APP_FOLDER)

        fun createNewCaptureFile(mContext: Context): File {
            val file = File(mContext.filesDir,APP_FOLDER + File.separator + "IMG_"+ System.currentTimeMillis() + ".jpg")
            file.createNewFile()
            return file
        }

        fun getCaptureImageIntent(activity: Activity, photoFile: File?): Intent {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // The authority is the package name plus ".provider", and it must match a declared
            // FileProvider; a null photoFile throws NullPointerException here.
            val photoURI = FileProvider.getUriForFile(
                activity,
                activity.packageName + ".provider",
                photoFile!!
            )
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            return intent
        }

        fun saveImage(image: Bitmap?, folderPath: File?): File {
            // The name has one-second resolution, so two saves into the same folder within one
            // second write to the same file.
            val imageFileName = "JPEG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()) + ".jpg"


            val imageFile = File(folderPath, imageFileName)
            imageFile.getAbsolutePath()
            try {
                val fOut: OutputStream = FileOutputStream(imageFile)
                // A null image compresses nothing and leaves an empty file.
                image?.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                fOut.close()
            } catch (e: Exception) {
                e.printStackTrace()
                // No partial file is left behind: the caller finds none and the slot stays untaken.
                imageFile.delete()
            }
            return imageFile
        }

        fun updateGallery(context: Context, imagePath: String?) {
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val contentUri = Uri.fromFile(File(imagePath))
            mediaScanIntent.data = contentUri
            context.sendBroadcast(mediaScanIntent)
        }
    }
    /**
     * Integer division truncates, so 1500 bytes gives 1 and anything under 1024 gives 0.
     */
    fun getFileSizeInKb(file: File) = file.length() / 1024
}
