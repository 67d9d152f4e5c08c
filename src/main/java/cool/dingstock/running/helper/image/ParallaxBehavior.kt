/*
 * Gives an ImageView in a CoordinatorLayout a stretch and parallax response to vertical nested
 * scrolls from a NestedScrollView. onStartNestedScroll records the image height once as
 * initialHeight and accepts the scroll only when its axes are exactly vertical. While the scroll
 * view sits at the top and the user pulls down, onNestedPreScroll and onNestedScroll raise the
 * image's layout height, consume the pull and set isOverScrolling. Other pre-scroll deltas shift
 * the image with translationY instead and clear the flag. onStopNestedScroll puts the height back
 * to initialHeight if the flag is still set.
 */
package cool.dingstock.running.helper.image

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView

import kotlin.math.abs

class ParallaxBehavior(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<ImageView>(context, attrs) {

    /**
     * Multiplies dy into translationY, so a dy of 100 moves the image up 70 px.
     */
    private val parallaxFactor = 0.7f // 视差效果的程度
    /**
     * Stays zero until the first onStartNestedScroll reads the child's height; it is both the base
     * for every stretch and the height restored on stop.
     */
    private var initialHeight = 0
    /**
     * Both stretch paths set it, and the parallax branch and onStopNestedScroll clear it; only a
     * set flag makes the stop restore the height.
     */
    private var isOverScrolling = false
    /**
     * Share of the pulled distance that becomes extra height, so dy -40 adds 20 before the ratio
     * to initialHeight is taken.
     */
    private val overScrollScaleFactor = 0.5f // 过度拉伸时的缩放因子


    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ImageView,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)


         // Scrolls from any other kind of target leave the image untouched.
         if (target is NestedScrollView) {
           val isAtTop = target.scrollY == 0
            // At the top a dy of 0 matches here but changes nothing; a positive dy or a scrolled
            // list goes to the parallax branch.
            if (isAtTop && dy <= 0) {

                if (isAtTop && dy < 0) {
                    isOverScrolling = true

                    // 向下拉伸（仅在顶部时）
                    val overScrollAmount = abs(dy).toFloat() * overScrollScaleFactor
                    // Each event adds its share to the current height. For example, dy = -40 with
                    // initialHeight 400 gives 20 / 400, so scale 1.05 and 20 more pixels of height.
                    val scaleFactor = 1 + (overScrollAmount / initialHeight)

                    // 直接设置高度
                    val newHeight = (maxOf(child.layoutParams.height, initialHeight) + initialHeight * (scaleFactor - 1)).toInt()
                    // Reassigning layoutParams makes the view lay out again with the new height.
                    val params = child.layoutParams
                    params.height = newHeight
                    child.layoutParams = params

                    // 消费这次的滚动距离
                    consumed[1] = dy
                }
            } else {
                // translationY is never reset in this class, so the offsets add up: three events
                // of dy 30 move the image up 63 px.
                isOverScrolling = false

                // 向上滚动时应用视差效果
                child.translationY = child.translationY - (dy * parallaxFactor)
            }
        }
    }

    /**
     * Returning false for any other axes value keeps the later nested-scroll callbacks from
     * reaching this behavior.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ImageView,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // 保存原始高度
        if (initialHeight == 0) {
            // Later scroll starts keep this first value, even if the image is still stretched
            // then.
            initialHeight = child.height
        }

        // 确保我们监听垂直滚动
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ImageView,
        target: View,
        type: Int
    ) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type)

        // 如果正在过度拉伸，则在停止滚动时恢复原始高度
        if (isOverScrolling) {
            // Only the height is restored; any translationY from parallax stays.
            val params = child.layoutParams
            params.height = initialHeight
            child.layoutParams = params
            isOverScrolling = false
        }
    }

    // 处理嵌套滚动产生的过度滚动
    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ImageView,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
      ) {
          super.onNestedScroll(
              coordinatorLayout,
              child,
              target,
              dxConsumed,
              dyConsumed,
              dxUnconsumed,
              dyUnconsumed,
              type,
              consumed
          )

                        // 检测是在顶部并且还在拉伸
          if (target is NestedScrollView && target.scrollY == 0 && dyUnconsumed < 0) {
              // Runs when the scroll view reports a downward scroll it could not use while at the
              // top.
              isOverScrolling = true

              // 计算拉伸量 - 与上面相同的方法
              val overScrollAmount = abs(dyUnconsumed).toFloat() * overScrollScaleFactor
              // Unlike the pre-scroll path, the height is built from initialHeight alone, so each
              // event replaces it: dyUnconsumed -40 with initialHeight 400 gives 420.
              val scaleFactor = 1 + (overScrollAmount / initialHeight)

              // 直接设置高度
              val newHeight = (initialHeight * scaleFactor).toInt()
              val params = child.layoutParams
              params.height = newHeight
              child.layoutParams = params

              // 消费未消费的滚动距离，防止列表滚动
              consumed[1] = dyUnconsumed
        }
    }

}
