/*
 * Converts hex strings to packed ARGB ints and overlay-blends two colors. Both methods split and
 * rebuild channels through android.graphics.Color, and overlayBlend works per channel on 0..1
 * floats via overlayChannel.
 */
package cool.dingstock.running.ui.challenge

import android.graphics.Color

object ColorUtil {

    /**
     * hex转color color
     * @param hex 支持#ffffffff和#000000，其中第一个值是透明度
     */
    fun hexToColor(hex: String): Int {
        val value = if (hex.startsWith("#")) hex.substring(1) else hex
        // Only an 8-digit value carries alpha, and 6 digits get opaque 0xFF. For example,
        // "#80FF0000" gives alpha 128 and red 255. Shorter strings throw in substring, and non-hex
        // digits throw in toInt.
        val hasAlpha = value.length == 8
        val alpha = if (hasAlpha) value.substring(0, 2).toInt(16) else 0xFF
        val red = value.substring(if (hasAlpha) 2 else 0, if (hasAlpha) 4 else 2).toInt(16)
        val green = value.substring(if (hasAlpha) 4 else 2, if (hasAlpha) 6 else 4).toInt(16)
        val blue = value.substring(if (hasAlpha) 6 else 4, if (hasAlpha) 8 else 6).toInt(16)
        return Color.argb(alpha, red, green, blue)
    }
    // 一些颜色混合算法，如果需要可以自己搜索更多
    // 顶层为纯黑时直接返回底色
    fun overlayBlend(colorA: Int, colorB: Int): Int {
        if (colorB == Color.BLACK) {
            return colorA
        }
        val aBottom = Color.alpha(colorA) / 255f
        val rBottom = Color.red(colorA) / 255f
        val gBottom = Color.green(colorA) / 255f
        val bBottom = Color.blue(colorA) / 255f
        val aTop = Color.alpha(colorB) / 255f
        val rTop = Color.red(colorB) / 255f
        val gTop = Color.green(colorB) / 255f
        val bTop = Color.blue(colorB) / 255f
        // The result is always fully opaque, whatever alpha either input has.
        val a: Float = 1f
        val r = overlayChannel(rTop, rBottom)
        val g = overlayChannel(gTop, gBottom)
        val b = overlayChannel(bTop, bBottom)
        return Color.argb(
            (255 * a).toInt(),
            (255 * r).toInt().coerceIn(0, 255),
            (255 * g).toInt().coerceIn(0, 255),
            (255 * b).toInt().coerceIn(0, 255)
        )
    }

    /**
     * The top value a picks the branch. For a=0.4 and b=0.5 this gives 2·0.4·0.5=0.4, and for
     * a=0.8 and b=0.5 it gives 1−2·0.2·0.5=0.8.
     */
    private fun overlayChannel(a: Float, b: Float): Float {
        return if (a < 0.5f) {
            2f * a * b
        } else {
            1f - 2f * (1f - a) * (1f - b)
        }
    }
}
