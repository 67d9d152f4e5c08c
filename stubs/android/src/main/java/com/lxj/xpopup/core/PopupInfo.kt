// Stand-in for XPopup's PopupInfo (com.lxj.xpopup.core): the options a XPopup.Builder hands to its popup.
package com.lxj.xpopup.core

import android.view.View
import com.lxj.xpopup.enums.PopupPosition

class PopupInfo {
    var dismissOnBackPressed = true
    var dismissOnTouchOutside = true
    var enableDrag = true
    var hasShadowBg = true
    var hasBlurBg = false
    var hasStatusBar = true
    var isDestroyOnDismiss = false
    var isViewMode = false
    var moveUpToKeyboard = true
    var navigationBarColor = 0
    var maxHeight = 0
    var animationDuration = 300
    var atView: View? = null
    var offsetX = 0
    var offsetY = 0
    var popupPosition: PopupPosition? = null
}
