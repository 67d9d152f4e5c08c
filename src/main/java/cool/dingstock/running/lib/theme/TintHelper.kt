/*
 * Collects tint helpers, including an enabled/disabled ColorStateList builder and an AppCompat
 * Material ripple color lookup.
 */
package cool.dingstock.running.lib.theme

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.R
import androidx.core.content.ContextCompat

object TintHelper {


    fun setTintAuto(view: View, color: Int, isBackground: Boolean, isDark: Boolean) {
    }

    /**
     * ColorStateList takes the first matching state set, so disabled views get the disabled color
     * and enabled ones fall through to normal.
     */
    private fun getDisabledColorStateList(normal: Int, disabled: Int): ColorStateList {
        return ColorStateList(
            arrayOf( //Disabled state
                intArrayOf(-android.R.attr.state_enabled),  //Enabled state
                intArrayOf(android.R.attr.state_enabled)
            ), intArrayOf(disabled, normal)
        )
    }

    @SuppressLint("PrivateResource")
    private fun getDefaultRippleColor(context: Context, useDarkRipple: Boolean): Int {
        return ContextCompat.getColor(
            context,
            if (useDarkRipple) R.color.ripple_material_light else R.color.ripple_material_dark
        )
    }
}
