// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup.core): content placed next to the Builder's atView,
// below it (or above for PopupPosition.Top), moved by the offsets and kept inside the window.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lxj.xpopup.enums.PopupPosition

abstract class AttachPopupView(context: Context) : BasePopupView(context) {
    override fun contentLayoutParams(): FrameLayout.LayoutParams =
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val info = popupInfo ?: return
        val anchor = info.atView ?: return
        val at = IntArray(2).also { anchor.getLocationInWindow(it) }
        val me = IntArray(2).also { getLocationInWindow(it) }
        val w = implContainer.measuredWidth
        val h = implContainer.measuredHeight
        val ax = at[0] - me[0]
        val ay = at[1] - me[1]
        // An anchor in the right half gets the content's right edge under its right edge.
        var x = if (ax + anchor.width / 2 > width / 2) ax + anchor.width - w - info.offsetX else ax + info.offsetX
        var y = if (info.popupPosition == PopupPosition.Top) ay - h - info.offsetY else ay + anchor.height + info.offsetY
        x = x.coerceIn(0, maxOf(0, width - w))
        y = y.coerceIn(0, maxOf(0, height - h))
        implContainer.layout(x, y, x + w, y + h)
    }
}
