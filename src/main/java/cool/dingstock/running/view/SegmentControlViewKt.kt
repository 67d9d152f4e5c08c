/*
 * Converts a dp value into pixels using the context's display metrics.
 */
package cool.dingstock.running.view

import android.content.Context
import android.util.TypedValue

fun Float.toPixel(context: Context): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        context.resources.displayMetrics
    )
}
