/*
 * Resolves app theme colors from color resources through Context.getColor.
 */
package cool.dingstock.running.lib.theme

import android.content.Context
import app.resources.ColorRes

fun Context.getBackgroundColor(): Int {
    return this.getColor(ColorRes.color_bg_app)
}

// 获取主题色
fun Context.getPrimaryColor(): Int {
    return this.getColor(ColorRes.color_bg_app)
}
