// Stand-in for XPopup (com.lxj.xpopup): XPopup.Builder collects the options the app sets and hands them to the
// popup it shows (asCustom).
package com.lxj.xpopup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupPosition

class XPopup {
    class Builder(private val context: Context) {
        private val info = PopupInfo()

        fun dismissOnBackPressed(value: Boolean) = apply { info.dismissOnBackPressed = value }
        fun dismissOnTouchOutside(value: Boolean) = apply { info.dismissOnTouchOutside = value }
        fun enableDrag(value: Boolean) = apply { info.enableDrag = value }
        fun hasShadowBg(value: Boolean) = apply { info.hasShadowBg = value }
        fun hasBlurBg(value: Boolean) = apply { info.hasBlurBg = value }
        fun hasStatusBar(value: Boolean) = apply { info.hasStatusBar = value }
        fun isDestroyOnDismiss(value: Boolean) = apply { info.isDestroyOnDismiss = value }
        fun isViewMode(value: Boolean) = apply { info.isViewMode = value }
        fun moveUpToKeyboard(value: Boolean) = apply { info.moveUpToKeyboard = value }
        fun navigationBarColor(color: Int) = apply { info.navigationBarColor = color }
        fun maxHeight(height: Int) = apply { info.maxHeight = height }
        /**
         * XPopup uses this value to time the popup's show and dismiss animations; BasePopupView
         * here adds and removes its layer with no animation.
         */
        fun animationDuration(duration: Int) = apply { info.animationDuration = duration }
        fun atView(view: View?) = apply { info.atView = view }
        fun offsetX(offset: Int) = apply { info.offsetX = offset }
        fun offsetY(offset: Int) = apply { info.offsetY = offset }
        fun popupPosition(position: PopupPosition?) = apply { info.popupPosition = position }

        fun asCustom(popup: BasePopupView?): BasePopupView {
            popup!!.popupInfo = info
            return popup
        }
    }
}
