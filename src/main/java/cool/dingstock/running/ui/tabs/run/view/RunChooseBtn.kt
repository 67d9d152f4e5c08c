/*
 * Shows an image beside a title inside a ConstraintLayout that inflates its own layout at
 * construction and binds it once, so every setter reaches the child views through the binding.
 * Callers fill it with setupImageAndTitle, and showAtRight mirrors the background by turning it
 * half a circle.
 */
package cool.dingstock.running.ui.tabs.run.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.LayoutRes
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.databinding.LayoutRunChooseBtnBinding

class RunChooseBtn @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var view: View
    private val viewBinding: LayoutRunChooseBtnBinding

    init {
        view = View.inflate(context, LayoutRes.layout_run_choose_btn, this)
        viewBinding = LayoutRunChooseBtnBinding.bind(view)
    }

    /**
     * 设置 RunChooseBtn 的显示值
     * @param image drawable or url
     */
    fun setupImageAndTitle(image: Any, title: String) {
        updateImage(image)
        viewBinding.textView6.text = title
    }

    fun showAtRight() {
        viewBinding.ivBg.rotation = 180f
    }

    /**
     * @param source 为 url 或 drawableId
     */
    fun updateImage(source: Any?) {
        // An Int is taken as a drawable resource id; anything else, including null or a url
        // string, goes to the load extension.
        if (source is Int) {
            viewBinding.icEquipment.setImageResource(source)
        } else {
            viewBinding.icEquipment.load(source)
        }
    }
}
