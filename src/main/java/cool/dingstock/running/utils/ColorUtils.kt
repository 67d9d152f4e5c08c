package cool.dingstock.running.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import androidx.palette.graphics.Palette
import kotlin.math.roundToInt

object ColorUtils {

    /** The colour with its alpha set to [alpha] (0..1). */
    fun withAlpha(color: Int, alpha: Float): Int =
        (color and 0x00FFFFFF) or ((alpha.coerceIn(0f, 1f) * 255).roundToInt() shl 24)

    @JvmName("withAlphaOn")
    fun Int.withAlpha(alpha: Float): Int = withAlpha(this, alpha)

    /** The colour with its own alpha scaled by [factor]. */
    fun adjustAlpha(color: Int, factor: Float): Int =
        (color and 0x00FFFFFF) or ((Color.alpha(color) * factor).roundToInt().coerceIn(0, 255) shl 24)

    fun isColorLight(color: Int): Boolean {
        val darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        return darkness < 0.4
    }

    /** Each channel, alpha included, goes from [from] to [to] by [fraction]. */
    fun gradientColor(from: Int, to: Int, fraction: Float): Int {
        val f = fraction.coerceIn(0f, 1f)
        fun mix(a: Int, b: Int) = (a + (b - a) * f).roundToInt()
        return Color.argb(
            mix(Color.alpha(from), Color.alpha(to)),
            mix(Color.red(from), Color.red(to)),
            mix(Color.green(from), Color.green(to)),
            mix(Color.blue(from), Color.blue(to))
        )
    }

    /**
     * Shows [bitmap] in [imageView] and paints [bottomView] with the picture's dominant colour,
     * its bottom corners rounded by [radius] dp.
     */
    fun paletteColor(imageView: ImageView, bottomView: View, bitmap: Bitmap, radius: Int = 12) {
        imageView.setImageBitmap(bitmap)
        Palette.from(bitmap).generate { palette ->
            val color = palette?.getDarkMutedColor(palette.getDominantColor(Color.BLACK)) ?: Color.BLACK
            val r = radius * bottomView.resources.displayMetrics.density
            bottomView.background = GradientDrawable().apply {
                setColor(color)
                cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, r, r, r, r)
            }
        }
    }
}
