package cool.dingstock.running.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import cool.dingstock.running.databinding.ViewAppLargeTitleBarBinding

import f4.e1_2
import f4.i2_2

import app.resources2.LayoutRes
import app.resources2.Styleable

/**
 * Large title bar whose title view is padded on all four sides from window insets.
 */
class AppLargeTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val view = LayoutInflater.from(context).inflate(LayoutRes.view_app_large_title_bar, this, true)
    val binding = ViewAppLargeTitleBarBinding.bind(view)

    private var titleStr: String = ""

    init {

        context.theme.obtainStyledAttributes(
            attrs,
            Styleable.AppLargeTitleBar, 0, 0
        ).apply {

            try {
                // A missing attribute leaves the title empty.
                titleStr = getString(Styleable.AppLargeTitleBar_appbar_title) ?: ""
            } finally {
                recycle()
            }
        }
        setupView(binding)
    }

    private fun setupView(b: ViewAppLargeTitleBarBinding) {
        b.tvTitle.text = titleStr
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        e1_2.F0(binding.tvTitle) { v, insets ->
            val inset = insets.f(i2_2.n_2.f())
            // setPadding replaces the padding rather than adding to it, so any padding the layout
            // gave tvTitle is lost once this runs.
            v.setPadding(inset.a, inset.b, inset.c, inset.d)
            insets
        }
    }

    fun setupTitle(title: String) {
        binding.tvTitle.text = title
    }
}
