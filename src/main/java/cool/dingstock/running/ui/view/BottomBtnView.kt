/*
 * A bottom button bar whose label comes from the app_btn_text attribute or from updateBtnText,
 * with a spacer below it sized to the navigation bar. On attach, the spacer height is set either
 * at once from DisplayUtils or in each navigation-bar insets callback. viewHollow's
 * setHollowArea() is then called.
 */
package cool.dingstock.running.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

import cool.dingstock.running.databinding.LayoutViewCommonBottomBtnBinding
import cool.dingstock.running.utils.DisplayUtils
import cool.dingstock.running.utils.RomUtils

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import kotlin.math.max

import app.resources.LayoutRes
import app.resources.Styleable

class BottomBtnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val view = LayoutInflater.from(context)
        .inflate(LayoutRes.layout_view_common_bottom_btn, this, true)
    val binding = LayoutViewCommonBottomBtnBinding.bind(view)

    private var btnTitle: String = ""

    private val bgPaint: Paint by lazy {
        Paint().apply {
            color = Color.RED
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    init {

        context.theme.obtainStyledAttributes(
            attrs,
            Styleable.BottomBtnView, 0, 0
        ).apply {

            try {
                // A missing attribute leaves btnTitle empty.
                btnTitle = getString(Styleable.BottomBtnView_app_btn_text) ?: ""

            } finally {
                recycle()
            }
        }
        setupView()
    }

    private fun setupView() {
        // An empty title keeps whatever text the layout gave tvBtn.
        if (btnTitle.isNotEmpty()) {
            binding.tvBtn.text = btnTitle
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // When checkIsHuaweiRom() is true, the height comes only from DisplayUtils. Otherwise the
        // larger of that value and inset.bottom is used; for example, 0 and 48 give 48.
        if (RomUtils.checkIsHuaweiRom()) {
            binding.navigationBar.updateLayoutParams {
                this.height = DisplayUtils.getNavigationBarHeight(context)
            }
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(binding.navigationBar) { v, insets ->
                val inset = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                v.updateLayoutParams {
                    this.height = max(DisplayUtils.getNavigationBarHeight(context), inset.bottom)
                }
                // The listener returns the insets it received without consuming them.
                insets
            }
        }
        // setHollowArea() runs on every attach, after the spacer height has been set or its
        // listener has been registered.
        binding.viewHollow.setHollowArea()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    fun updateBtnText(text: String) {
        // Unlike setupView, this writes the text even when it is empty, so an empty string clears
        // the label.
        btnTitle = text
        binding.tvBtn.text = btnTitle
    }
}
