// Stand-in for the platforms of the share layer over the WeChat and XHS share SDKs. Neither SDK
// exists here, so a platform hands the image to Android's share sheet (an ACTION_SEND chooser).
package shareplatform

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import sharecontent.ShareContent

abstract class SharePlatform(val activity: Activity, private val title: String) {

    /** Opens the share sheet; throws when there is nothing to share or nothing can open it. */
    fun share(content: ShareContent) {
        val uri = content.image ?: content.bitmap?.let { save(it) }
            ?: throw IllegalArgumentException("nothing to share")
        val send = Intent(Intent.ACTION_SEND)
            .setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(send, title))
    }

    private fun save(bitmap: Bitmap): Uri {
        val file = File(activity.cacheDir, "share_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }
}

/** WeChat: timeline true shares to Moments, false to a chat. */
class WechatPlatform(activity: Activity, timeline: Boolean) :
    SharePlatform(activity, if (timeline) "分享到朋友圈" else "分享到微信")

class XhsPlatform(activity: Activity) : SharePlatform(activity, "分享到小红书")
