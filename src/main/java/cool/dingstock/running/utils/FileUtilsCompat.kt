package cool.dingstock.running.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

object FileUtilsCompat {
    /** Decodes a base64 image, with or without its "data:image/...;base64," prefix. */
    fun base64ToBitmap(base64: String): Bitmap? {
        val data = base64.substringAfter(",")
        val bytes = Base64.decode(data, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
