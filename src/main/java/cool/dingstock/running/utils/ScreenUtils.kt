/*
 * Screen size in pixels, read from the context's resources' current display metrics.
 */
package cool.dingstock.running.utils

import android.content.Context

object ScreenUtils {
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
