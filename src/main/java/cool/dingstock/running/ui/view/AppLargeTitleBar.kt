/*
 * A large-title bar built on a ConstraintLayout that shows the appbar_title attribute and, once
 * attached, pads the title by the status-bar insets; setupTitle replaces the text afterward.
 */
package cool.dingstock.running.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import cool.dingstock.running.databinding.ViewAppLargeTitleBarBinding

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import app.resources.LayoutRes
import app.resources.Styleable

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
                // A missing appbar_title gives an empty title.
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
        ViewCompat.setOnApplyWindowInsetsListener(binding.tvTitle) { v, insets ->
            val inset = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // All four sides take the status-bar insets and replace any padding tvTitle had; for
            // example, a top inset of 80 px with zero sides gives padding (0, 80, 0, 0).
            v.setPadding(inset.left, inset.top, inset.right, inset.bottom)
            insets
        }
    }

    fun setupTitle(title: String) {
        // Only the shown text changes; titleStr is not updated.
        binding.tvTitle.text = title
    }
}
