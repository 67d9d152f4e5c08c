/*
 * Builds two-layer TransitionDrawables that cross-fade from a start drawable to an end one; the
 * color overload wraps both colors in ColorDrawables first.
 */
package cool.dingstock.running.lib.theme

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable

object DrawableUtils {

    fun createTransitionDrawable(startColor: Int, endColor: Int): TransitionDrawable {
        return createTransitionDrawable(ColorDrawable(startColor), ColorDrawable(endColor))
    }

    fun createTransitionDrawable(start: Drawable, end: Drawable): TransitionDrawable {
        // Layer 0 shows first, and startTransition fades toward layer 1.
        val drawableArr: Array<Drawable> = arrayOf(
            start,
             end
        )

        return TransitionDrawable(drawableArr)
    }
}
