/*
 * Window bar tweaks: edge-to-edge content under a transparent status bar, and a navigation bar
 * colour.
 */
package cool.dingstock.running.utils

import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat

object StatusBarUtil {
    /** Lays the content under a transparent status bar. */
    fun transparentStatus(window: Window) {
        // Lets content draw under the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    fun setNavigationBarColor(window: Window, color: Int) {
        window.navigationBarColor = color
    }
}
