/*
 * Pixel conversion and lookups of the screen, status-bar and navigation-bar sizes.
 */
package cool.dingstock.running.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object DisplayUtils {

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 gives 5.
     */
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun getStatusBarHeight(context: Context): Int = systemDimen(context, "status_bar_height")

    /** The navigation bar's height as the system declares it, shown or not. */
    fun getNavigationBarHeight(context: Context): Int = systemDimen(context, "navigation_bar_height")

    /** The navigation bar's height as the window sees it now; 0 when it isn't shown. */
    fun getNavigationBarCurrentHeight(context: Context): Int {
        // Returns 0 unless the context is an Activity whose window is attached and reports insets.
        val decor = (context as? Activity)?.window?.decorView ?: return 0
        val insets = ViewCompat.getRootWindowInsets(decor) ?: return 0
        return insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
    }

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    private fun systemDimen(context: Context, name: String): Int {
        // getIdentifier gives 0 when the platform has no such dimension, and the size is then 0.
        val id = context.resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
