/*
 * Builds a layered background from an inflated layout. At construction it sizes the top block, a
 * translated layer, a gradient strip and a solid fill as fixed multiples of the screen size.
 * setupBgColor paints the gradient strip and the solid fill with one colour and re-applies the
 * mask visibility. hideMask latches that mask off for good, and setupBitmap loads an image URL
 * into the background image view.
 */
package cool.dingstock.running.ui.activity.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import app.resources.LayoutRes

import cool.dingstock.running.common.extension.load
import cool.dingstock.running.databinding.DrcViewColorBgBinding
import cool.dingstock.running.utils.createGradientDrawable
import cool.dingstock.running.utils.ScreenUtils

class DrcColorBgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    private val binding: DrcViewColorBgBinding
    private val view: View = LayoutInflater.from(context).inflate(LayoutRes.drc_view_color_bg, this, true)
    private var hideMask = false

    init {
        binding = DrcViewColorBgBinding.bind(view).apply {
            layoutTopBg.updateLayoutParams {
                // Height is 4/3 of the screen width, so a 1080 px wide screen gives 1440 px.
                height = (ScreenUtils.getScreenWidth(context) * (4f / 3f)).toInt()
            }
            bgViewTranslate.updateLayoutParams {
                // Heights are 35/39 and 17/39 of the screen width, so 1080 px gives about 969 px
                // and 470 px.
                height = (ScreenUtils.getScreenWidth(context) * (35f / 39f)).toInt()
            }
            bgViewGradient.updateLayoutParams {
                height = (ScreenUtils.getScreenWidth(context) * (17f / 39f)).toInt()
            }
            bgViewPure.updateLayoutParams {
                // Twice the screen height, so a 2400 px tall screen gives a 4800 px solid layer.
                height = ScreenUtils.getScreenHeight(context) * 2
            }


        }
    }

    fun updatePureContentHeight(target: Int) {

    }
    fun hideMask() {
        hideMask = true
        binding.viewMask.isVisible = false
    }
    fun setupBgColor(color: String = "") {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for anything else. The colour is parsed before setBackground
        // runs, so a failed parse changes neither layer.
        try {
            // The stops keep the first quarter transparent, fade into the colour between 25% and
            // 85%, then stay solid to the bottom.
            binding.bgViewGradient.setBackground(
                createGradientDrawable(
                    context = context,
                    gradientColors = intArrayOf(
                        Color.TRANSPARENT,
                        Color.TRANSPARENT,
                        Color.parseColor(color),
                        Color.parseColor(color)
                    ),
                    gradientPositions = floatArrayOf(0.0f, 0.25f, 0.85f, 1.0f) // 百分比位置列表
                )
            )
            binding.bgViewPure.setBackgroundColor(Color.parseColor(color))
        } catch (e: Exception) {
            // invalid color string: keep the current backgrounds
        }
        // This is outside the try, so it applies even when the colour fails to parse. Once
        // hideMask() has been called, the mask stays hidden.
        binding.viewMask.isVisible = !hideMask
    }
    fun setupBitmap(imageUrl: String) {
        binding.drcBg.load(imageUrl)
    }

}
