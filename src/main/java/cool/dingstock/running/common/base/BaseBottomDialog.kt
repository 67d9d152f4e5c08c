/*
 * Bottom popup base on XPopup: subclasses pass only a layout id, the height is capped at the
 * screen height minus 60dp, and 340dp is reported as the minimum height.
 */
package cool.dingstock.running.common.base

import android.content.Context

import com.lxj.xpopup.core.BottomPopupView

import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.utils.ScreenUtils

abstract class BaseBottomDialog(
    context: Context, // 传入布局id
    val layoutId:Int,
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return layoutId
    }

    override fun getMaxHeight(): Int {
        return ScreenUtils.getScreenHeight(context) - 60.dpToPx(context)
    }

    override fun getMinimumHeight(): Int {
        return 340.dpToPx(context)
    }

}
