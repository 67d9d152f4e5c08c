/*
 * Helpers that control an activity's status bar: ImmersionBar makes the system bars transparent,
 * setLightStatusBar switches between dark and light status-bar icons, and setStatusBarColorAuto
 * chooses a bar color. setStatusBarColorAuto sets the window color first and then calls
 * setLightStatusBar. The icon style follows the color argument, while the bar itself gets
 * transparent, the theme color or the app background color.
 */
@file:JvmName("Activity_Kt")

package cool.dingstock.running.common.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import com.gyf.immersionbar.ImmersionBar
import cool.dingstock.running.utils.ColorUtils
import cool.dingstock.running.utils.getCompatColor
import app.resources.ColorRes

fun Activity.fullScreen() {
    ImmersionBar.with(this).transparentBar().init()
}

/**
 * The extension above also compiles to a static fullScreen(Activity), so this Java-facing wrapper
 * needs its own JVM name to avoid a signature clash.
 */
@JvmName("fullScreenOn")
fun fullScreen(activity: Activity) = activity.fullScreen()


@SuppressLint("ObsoleteSdkInt")
fun Activity.setLightStatusBar(isLightBar: Boolean) {
    // On API 30 and above, the mask argument limits the change to the light-status-bar bit and
    // leaves other appearance bits as they are.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val controller = window.insetsController
        if (controller != null) {
            if (isLightBar) {
                controller.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                controller.setSystemBarsAppearance(
                    0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            }
        }
    }
    // The older visibility flag is updated on every API level, so pre-R devices get the same icon
    // style.
    val decorView = window.decorView
    val vis = decorView.systemUiVisibility
    if (isLightBar) {
        decorView.systemUiVisibility = vis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        // Clears only the light-status-bar bit and keeps any other visibility flags already set.
        decorView.systemUiVisibility = vis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

fun Activity.setStatusBarColorAuto(color: Int, isTransparent: Boolean, fullScreen: Boolean) {
    // The icon style is computed from the caller's color, even when the bar is painted transparent
    // or with a resource color.
    val isLightBar = ColorUtils.isColorLight(color)
    if (fullScreen) {
        if (isTransparent) {
            // 如果是透明的，用透明色
            window.statusBarColor = Color.TRANSPARENT
        } else {
            // 如果没有透明，默认用主题色
            window.statusBarColor = getCompatColor(this, ColorRes.color_theme_color)
        }
    } else {
        // 不是全屏，就一律使用通用色
        window.statusBarColor = getCompatColor(this, ColorRes.color_bg_app)
    }
    setLightStatusBar(isLightBar)
}
