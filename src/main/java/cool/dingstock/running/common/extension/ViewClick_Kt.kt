/*
 * Enlarges a view's tap area by installing a TouchDelegate on its parent.
 */
@file:JvmName("ViewClick_Kt")

package cool.dingstock.running.common.extension

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

fun View.expandTouchView(expandSize: Int = 10.dpToPx(context)) {
    val parentView = parent as? View
    // The hit rect is read in a posted task, after layout, so it reflects the real position; a
    // view with no View parent is left unchanged.
    parentView?.post {
        val rect = Rect()
        this.getHitRect(rect)
        rect.left -= expandSize
        rect.top -= expandSize
        rect.right += expandSize
        rect.bottom += expandSize

        // The parent holds one delegate, so a second call on a sibling replaces this one.
        parentView.touchDelegate = TouchDelegate(rect, this)
    }
}
