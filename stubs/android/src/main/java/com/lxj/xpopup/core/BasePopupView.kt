// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core): a popup is a full-window layer added to the
// activity's content FrameLayout; its content (getImplLayoutId) is inflated once, onCreate runs once, and
// dismissing (touch outside, back, dismiss()) removes the layer and calls onDismiss.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

abstract class BasePopupView(context: Context) : FrameLayout(context) {
    var popupInfo: PopupInfo? = null

    /** Holds the inflated content; sized and placed by the popup kind. */
    protected val implContainer = object : FrameLayout(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val max = getMaxHeight()
            var spec = heightMeasureSpec
            if (max > 0) {
                val size = MeasureSpec.getSize(heightMeasureSpec)
                spec = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED)
                    MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST)
                else MeasureSpec.makeMeasureSpec(minOf(size, max), MeasureSpec.getMode(heightMeasureSpec))
            }
            super.onMeasure(widthMeasureSpec, spec)
        }
    }

    private var implView: View? = null
    private var created = false
    var isShow = false
        private set
    private var backCallback: OnBackPressedCallback? = null

    open fun getImplLayoutId(): Int = 0

    open fun getMaxHeight(): Int = popupInfo?.maxHeight ?: 0

    val popupImplView: View get() = implView!!

    val popupContentView: View get() = implView!!

    /** Content layout params inside this layer; each popup kind places its content. */
    protected open fun contentLayoutParams(): LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)

    protected open fun onCreate() {}

    protected open fun onShow() {}

    protected open fun onDismiss() {}

    open fun show(): BasePopupView {
        if (isShow) return this
        val info = popupInfo ?: PopupInfo().also { popupInfo = it }
        val activity = findActivity(context) ?: return this
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return this
        if (!created) {
            created = true
            if (getImplLayoutId() != 0) {
                implView = LayoutInflater.from(context).inflate(getImplLayoutId(), implContainer, false)
                implContainer.addView(implView)
            }
            addView(implContainer, contentLayoutParams())
            isClickable = true
            implContainer.isClickable = true
            setOnClickListener { if (popupInfo?.dismissOnTouchOutside != false) dismiss() }
            onCreate()
        }
        setBackgroundColor(if (info.hasShadowBg || info.hasBlurBg) 0x7F000000 else 0)
        content.addView(this, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        isShow = true
        if (activity is ComponentActivity) {
            backCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (popupInfo?.dismissOnBackPressed != false) dismiss()
                }
            }.also { activity.onBackPressedDispatcher.addCallback(it) }
        }
        onShow()
        return this
    }

    open fun dismiss() {
        if (!isShow) return
        isShow = false
        backCallback?.remove()
        backCallback = null
        (parent as? ViewGroup)?.removeView(this)
        onDismiss()
    }

    private fun findActivity(ctx: Context?): Activity? = when (ctx) {
        is Activity -> ctx
        is ContextWrapper -> findActivity(ctx.baseContext)
        else -> null
    }
}
