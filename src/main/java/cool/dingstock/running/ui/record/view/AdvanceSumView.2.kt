package cool.dingstock.running.ui.record.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View

import cool.dingstock.running.common.extension.dpToPx

/**
 * Builds a background that follows the view's selected state. Corner radius and stroke width are
 * given in dp and converted to pixels through the given context.
 */
fun View.createSelectableBackgroundDrawable(
    normalBgColor: Int,
    selectedBgColor: Int,
    normalStrokeColor: Int,
    strokeColor: Int,
    strokeWidthDp: Float,
    cornerRadiusDp: Int,
    context: Context
): StateListDrawable {
    val stateListDrawable = StateListDrawable()

    // 选中状态的背景
    val selectedDrawable = createDrawable(
        cornerRadiusDp,
        context,
        strokeWidthDp,
        strokeColor,
        selectedBgColor
    )

    // 正常状态的背景
    val normalDrawable = createUnSelectedDrawable(
        cornerRadiusDp,
        context,
        strokeWidthDp,
        normalStrokeColor,
        normalBgColor
    )

    // 添加状态
    stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
    // StateListDrawable uses the first state set that matches. The empty set matches every state,
    // so it must be added last, or the selected drawable would never show.
    stateListDrawable.addState(intArrayOf(), normalDrawable)

    return stateListDrawable
}

private fun createDrawable(
    cornerRadiusDp: Int,
    context: Context,
    strokeWidthDp: Float,
    strokeColor: Int,
    bgColor: Int
): GradientDrawable {
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = cornerRadiusDp.dpToPx(context)
        setColor(bgColor)
        setStroke(strokeWidthDp.dpToPx(context), strokeColor)
    }
}

private fun createUnSelectedDrawable(
    cornerRadiusDp: Int,
    context: Context,
    strokeWidthDp: Float,
    strokeColor: Int,
    bgColor: Int
): GradientDrawable {
   return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = cornerRadiusDp.dpToPx(context)
        setColor(bgColor)
        setStroke(strokeWidthDp.dpToPx(context), strokeColor)
    }
}
