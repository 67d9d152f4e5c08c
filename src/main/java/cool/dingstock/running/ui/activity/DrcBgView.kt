/*
 * Inflates a background layout into this ConstraintLayout and sizes its top image area from the
 * screen width and its blur image to the screen height once, at construction. scrollWith makes it
 * follow a NestedScrollView by shifting itself upward. setupBitmap passes an image source and the
 * three image views to BlurImageHelper together with a height limit.
 */
package cool.dingstock.running.ui.activity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle

import app.resources.LayoutRes
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.databinding.DrcViewBgBinding
import cool.dingstock.running.utils.ScreenUtils

import kotlin.math.abs
import kotlin.math.min

class DrcBgView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) :
        ConstraintLayout(context, attrs, defStyle) {

    /**
     * attachToRoot is true, so the returned view is this layout itself, and binding it reads the
     * children just added.
     */
    private val view  = LayoutInflater.from(context).inflate(LayoutRes.drc_view_bg, this, true)

    private val binding = DrcViewBgBinding.bind(view).apply {
        layoutTopImage.updateLayoutParams<ViewGroup.LayoutParams> {
            // Example: a 1080-pixel-wide screen gives a top image area 1440 pixels tall.
            height = (ScreenUtils.getScreenWidth(context) * 1.3333334f).toInt()
        }
        ivBlur.updateLayoutParams<ViewGroup.LayoutParams> {
            height = ScreenUtils.getScreenHeight(context)
        }
    }

    private fun updateBottomHeight() {
        post {
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateBottomHeight()
    }

    fun scrollWith(scrollView: NestedScrollView) {
        // This replaces any scroll listener already set on the scroll view, so only the latest
        // caller's handling runs.
        scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (abs(scrollY) < 500.dpToPx(context)) {
                translationY = -scrollY.toFloat()
            }
        }
    }

    fun setupBitmap(url: Any, lifecycle: Lifecycle, height: Int) {
        // Example: on a 1080 x 2400 screen this is 1440 + 2400 = 3840 pixels.
        val displayHeight = ScreenUtils.getScreenWidth(context) * 1.3333334f + ScreenUtils.getScreenHeight(context)
        // A positive height is capped at displayHeight (5000 becomes 3840, 2000 stays 2000), while
        // zero or a negative value uses displayHeight itself.
        BlurImageHelper().updateImages(context, url, binding.ivOrigin, binding.ibBlurTop, binding.ivBlur, (if (height > 0) {
            min(height, displayHeight.toInt())
        } else {
            displayHeight.toInt()
        }))
    }
}
