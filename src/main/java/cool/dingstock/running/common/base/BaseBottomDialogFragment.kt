/*
 * Base for bottom-sheet dialog fragments that inflate a given layout. onCreate picks the bottom
 * dialog style, and onCreateDialog drops the title and tints the navigation bar. onViewCreated
 * then anchors the window at the bottom with a transparent background, 100dp top padding and the
 * slide animation. isFullScreen chooses between a full-height window and a wrap-content one held
 * to at least minHeightDp.
 */
package cool.dingstock.running.common.base

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import app.resources.ColorRes
import app.resources.StyleRes
import cool.dingstock.running.utils.StatusBarUtil
import cool.dingstock.running.utils.getCompatColor

import dialogs.dismissDialog

/**
 * @isFullScreen 是否是全屏 true的话 高度是match_parent false的话 wrap_content
 * @minHeightDp 最小高度 默认是340dp
 * */
open class BaseBottomDialogFragment(
    layoutId:Int,
    private val isFullScreen: Boolean = false,
    private val minHeightDp: Int = 340
):DialogFragment(layoutId) {

    /**
     * Multiplies by the screen density and truncates, e.g. 340 at density 2.75 gives 935; with a
     * null context the density falls back to 1, so the dp value comes back unchanged as pixels.
     */
    fun Int.dpToPx(context: Context?): Int = (this * (context?.resources?.displayMetrics?.density ?: 1f)).toInt()

    /** The call form `dpToPx(n, ctx)` of the same conversion (the member extension above hides the top-level one). */
    @JvmName("dpToPxOf")
    fun dpToPx(dp: Int, context: Context?): Int = dp.dpToPx(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before onCreateDialog builds the dialog, or the style is not
        // applied to it.
        setStyle(STYLE_NORMAL, StyleRes.BottomDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.let {
            StatusBarUtil.setNavigationBarColor(it, requireContext().getCompatColor(ColorRes.color_bg_app))
        }
        return dialog
    }

    /**
     * The dialog is closed through dismissDialog before the base class tears the view down.
     */
    override fun onDestroyView() {
        dialog?.apply {
            this@BaseBottomDialogFragment.dismissDialog(this)
        }
        super.onDestroyView()
    }


    override fun onStart() {
        super.onStart()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {
            val lp = this.attributes
            this.setBackgroundDrawable(ColorDrawable(0))
            lp.gravity = Gravity.BOTTOM
            if (isFullScreen) {
                decorView.setPadding(0, 100.dpToPx(context), 0, 0)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // Reassigning attributes is what pushes the changed gravity back to the window.
                attributes = lp
            } else {
                decorView.setPadding(0, 100.dpToPx(context), 0, 0)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // The minimum height goes on the content view in pixels, so a short layout still
                // opens at least minHeightDp tall.
                view.minimumHeight = minHeightDp.dpToPx(context)
                attributes = lp
            }
            setWindowAnimations(StyleRes.BottomDialogAnimation)
        }
    }
}
