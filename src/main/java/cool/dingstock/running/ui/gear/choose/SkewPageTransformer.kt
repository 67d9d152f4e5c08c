/*
 * Tilts the cover image of each ViewPager2 page according to its scroll position and fades it
 * slightly away from the center. The centered page rests at -20 degrees. Pages on either side ease
 * toward 0 degrees as they move one page away, except that left pages jump to -45 degrees once
 * they are 0.99 of a page or more off center.
 */
package cool.dingstock.running.ui.gear.choose

import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class SkewPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        // 定义最大旋转角度
        val maxRotationAngle = MAX_ROTATION_ANGLE // 最大旋转角度

        // 获取该页面的 ImageView
        val imageView = view.findViewById<ImageView>(app.resources.ViewIds.iv_shoes_cover) ?: return

        // 计算旋转角度
        val rotationAngle = when {
            position == 0f -> -maxRotationAngle // 当前页面保持基础倾斜角度
            // Left side: position -0.5 gives -(-10 + 20) = -10 degrees. The right-hand branch
            // below works the other way, where 0.5 gives -10 and 1 gives 0.
            position < 0 -> if (position > -0.99) {
                // 向右移动，逐渐倾斜
                -1 * ((position * maxRotationAngle + maxRotationAngle))  // 逐渐倾斜
            } else {
                -1 * 90 / 2f  // 接近完全移出时固定为 -45 度
            }
            else -> -maxRotationAngle + (maxRotationAngle * position) // 在右边部分
        }

        // 应用旋转效果
        applyRotationEffect(imageView, rotationAngle, position)
    }

    private fun applyRotationEffect(view: View, rotationAngle: Float, position: Float) {
        view.rotation = rotationAngle
        // 设置旋转中心
        view.pivotX = view.width / 2f
        view.pivotY = view.height / 2f

        // Alpha is 1 at the center and 0.8 one page away, and it keeps falling beyond that, so
        // position 2 gives 0.6.
        val alpha = 0.8f + (1 - abs(position)) * 0.2f
        view.alpha = alpha
    }

    companion object {
        private const val MAX_ROTATION_ANGLE = 20f // 最大旋转角度
    }
}
