/*
 * Hands a link or a bitmap to the system chooser; a bitmap is saved as a PNG first and shared by
 * Uri, and both paths launch through one helper.
 */
package cool.dingstock.running.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import cool.dingstock.running.utils.file.FileUtils

/** Hands a link or a picture to the system share sheet. */
class ShareUtil {

    fun systemShareLink(context: Context, link: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, link)
        }
        start(context, intent)
    }

    fun systemShareBitmap(context: Context, bitmap: Bitmap) {
        // When the PNG can't be saved, nothing is shared.
        val uri = FileUtils.saveBitmap(bitmap) ?: return
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, uri)
            // Lets the chosen app read the Uri.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        start(context, intent)
    }

    private fun start(context: Context, intent: Intent) {
        val chooser = Intent.createChooser(intent, "分享")
        // Starting an activity from outside an activity needs a new task.
        if (context !is android.app.Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
