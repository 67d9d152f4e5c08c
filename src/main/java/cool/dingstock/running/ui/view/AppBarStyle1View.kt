/*
 * An app bar built on a ConstraintLayout whose status-bar spacer takes the height of the
 * status-bar inset and whose background view callers can fade. The constructor reads the AppBar
 * XML attributes into fields, then shows the title and makes the back area close the hosting
 * activity. The title and subtitle can be changed later through the setup methods.
 */
package cool.dingstock.running.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

import cool.dingstock.running.databinding.ViewAppBarFullBinding

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import app.resources.DrawableResources
import app.resources.LayoutRes
import app.resources.Styleable
import app.resources.ColorRes

class AppBarStyle1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val view = LayoutInflater.from(context).inflate(LayoutRes.view_app_bar_full, this, true)
    val binding = ViewAppBarFullBinding.bind(view)

    private var ivLeftRes: Int = 0
    private var ivRightRes: Int = 0
    private var tvRightColor: Int = 0
    private var titleStr: String = ""
    private var rightStr: String = ""
    private var showBottomDivider: Boolean = false
    private var showIconLeft: Boolean = false
    private var isImmersion: Boolean = true
    private val defaultRightColor = context.getColor(ColorRes.color_theme_color)

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            Styleable.AppBar, 0, 0
        ).apply {

            try {
                // Attributes not set in XML fall back to these defaults: the back drawable on the
                // left, -1 for no right icon, the theme colour for the right text and empty
                // strings for both texts.
                ivLeftRes = getResourceId(Styleable.AppBar_appbar_iv_left, DrawableResources.svg_back)
                ivRightRes = getResourceId(Styleable.AppBar_appbar_iv_right, -1)
                rightStr = getString(Styleable.AppBar_appbar_tv_right) ?: ""
                tvRightColor = getColor(Styleable.AppBar_appbar_tv_right_color, defaultRightColor)
                titleStr = getString(Styleable.AppBar_appbar_tv_title) ?: ""
                showBottomDivider = getBoolean(Styleable.AppBar_appbar_show_divider, false)
                showIconLeft = getBoolean(Styleable.AppBar_appbar_iv_left_visible, true)
                isImmersion = getBoolean(Styleable.AppBar_appbar_is_immersion, true)
            } finally {
                // recycle() sits in finally so the TypedArray is returned even if a read throws.
                recycle()
            }
        }
        setupView(binding)
        setupBackListener()
    }

    /**
     * The cast needs the view's context to be an AppCompatActivity; any other context makes a back
     * tap throw ClassCastException.
     */
    private fun onFinish() {
        (context as AppCompatActivity).finish()
    }

    private fun setupBackListener() {
        binding.layoutBack.setOnClickListener {
            onFinish()
        }
    }

    private fun setupView(b: ViewAppBarFullBinding) {
        b.tvTitle.text = titleStr
    }

    /**
     * Only bgView's alpha changes, so the title and icons stay opaque; 0f hides the background and
     * 1f shows it fully.
     */
    fun changeAlpha(alpha: Float) {
        binding.bgView.alpha = alpha
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each time the callback runs, the status-bar spacer's height is set from inset.top. The
        // insets are passed back unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.statusBar) { v, insets ->
            val inset = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.updateLayoutParams {
                this.height = inset.top
            }
            insets
        }
    }

    fun setupSubTitle(subTitle: String) {
        // Once set, the subtitle stays visible, because nothing in this class hides it again.
        binding.tvSubtitle.text = subTitle
        binding.tvSubtitle.visibility = View.VISIBLE
    }

    fun setupTitle(title: String) {
        // titleStr is kept in step with the text that is shown.
        titleStr = title
        binding.tvTitle.text = title
    }
}
