/*
 * Saves a bitmap as a timestamped PNG in the app's external pictures folder, or in an internal one
 * when that folder is unavailable, and returns either the file's path or a Uri for sharing.
 */
package cool.dingstock.running.utils.file

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import cool.dingstock.running.base.DCLib
import java.io.File
import java.io.FileOutputStream

object FileUtils {

    /** Writes [bitmap] as a PNG into the app's pictures folder; the file's path, or null. */
    fun saveBitmapToPath(bitmap: Bitmap): String? = writePng(DCLib.application, bitmap)?.absolutePath

    /** Like [saveBitmapToPath], giving a content Uri that other apps may read. */
    fun saveBitmap(bitmap: Bitmap): Uri? {
        val context = DCLib.application
        val file = writePng(context, bitmap) ?: return null
        return try {
            // The authority must match a FileProvider declared for this package; when none covers
            // the file, getUriForFile throws IllegalArgumentException and a plain file Uri is
            // returned instead.
            FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        } catch (e: IllegalArgumentException) {
            Uri.fromFile(file)
        }
    }

    private fun writePng(context: Context, bitmap: Bitmap): File? {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "pictures")
        if (!dir.exists() && !dir.mkdirs()) return null
        val file = File(dir, "drc_${System.currentTimeMillis()}.png")
        return try {
            // use closes the stream even when writing throws.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file
        } catch (e: Exception) {
            null
        }
    }
}
