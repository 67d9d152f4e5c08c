package cool.dingstock.running.common.state

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Shows another view in [sourceView]'s place in its parent (same index and layout params), and
 * puts the source back on restore().
 */
class ViewReplacer(val sourceView: View) {
    private var currentView: View = sourceView

    fun replace(resId: Int) {
        val parent = (currentView.parent as? ViewGroup) ?: return
        replace(LayoutInflater.from(sourceView.context).inflate(resId, parent, false))
    }

    fun replace(target: View) {
        if (target === currentView) return
        val parent = currentView.parent as? ViewGroup ?: return
        val index = parent.indexOfChild(currentView)
        val params = sourceView.layoutParams
        (target.parent as? ViewGroup)?.removeView(target)
        parent.removeViewAt(index)
        if (params != null) parent.addView(target, index, params) else parent.addView(target, index)
        currentView = target
    }

    fun restore() {
        replace(sourceView)
    }
}
