/*
 * Default error-state view: it inflates the error layout into itself, shows a description and
 * wires the retry text to an action from the caller.
 */
package cool.dingstock.running.common.state.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import cool.dingstock.running.databinding.CommonLayoutViewErrorBinding


import app.resources.LayoutRes

/**
 * 错误页，带有重试📎
 */
class DcErrorView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {

    val view: View = LayoutInflater.from(context).inflate(LayoutRes.common_layout_view_error, this, true)

    val binding: CommonLayoutViewErrorBinding

    init {
        binding = CommonLayoutViewErrorBinding.bind(view)
        if (isInEditMode) {
        }
    }


    /**
     * Overwrites the description; ViewStateController passes either the throwable message, msg or
     * the fallback text.
     */
    fun updateErrMsg(string: String) {
        binding.tvErrDesc.text = string
    }

    /**
     * A null onRetry still installs a click listener that does nothing, and each call replaces the
     * previous listener.
     */
    fun setupRetry(onRetry: (() -> Unit)?) {
        binding.tvRetry.setOnClickListener {
            onRetry?.invoke()
        }
    }

}
