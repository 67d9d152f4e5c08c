// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup.core): content across the bottom of the window.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

abstract class BottomPopupView(context: Context) : BasePopupView(context) {
    override fun contentLayoutParams(): FrameLayout.LayoutParams =
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
}
