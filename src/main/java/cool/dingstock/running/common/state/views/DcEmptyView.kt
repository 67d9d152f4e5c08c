/*
 * Default empty-state view: it inflates the empty layout into itself, and the caller sets the
 * message text.
 */
package cool.dingstock.running.common.state.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import cool.dingstock.running.databinding.CommonLayoutViewEmptyBinding

import app.resources.LayoutRes

/**
 * 空白页，不支持点击
 */
class DcEmptyView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * attachToRoot is true, so the layout's views become children of this ConstraintLayout and the
     * returned root is this view.
     */
    val view: View = LayoutInflater.from(context).inflate(LayoutRes.common_layout_view_empty, this, true)
    /**
     * emptyTv is looked up once here and reused by every message update.
     */
    val binding: CommonLayoutViewEmptyBinding = CommonLayoutViewEmptyBinding.bind(view)

    fun updateEmptyMsg(string: String) {
        binding.emptyTv.text = string

    }
}
