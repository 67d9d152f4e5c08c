/*
 * Renders a page to a Bitmap and delivers it through the callback.
 */
package cool.dingstock.running.ui.workout.share

import android.graphics.Bitmap

interface ISnapshot {
    fun snapshot(callback: (Bitmap) -> Unit)
}
