/*
 * The init block reads the tuning attributes. onTouchEvent and zoom share two values: downY is
 * where the pull started, and pulled is the current pull distance. While the view is at the top,
 * moves feed a scaled distance into zoom, which clamps it and scales the head from its top centre.
 * On release an animator drives pulled back to 0 through zoom again.
 */
package cool.dingstock.running.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.widget.NestedScrollView
import app.resources.Styleable

/**
 * A scroll container whose head view grows when the content is pulled down at the top, and
 * springs back on release. The head is the view named by headViewId, else the content's first child.
 */
class HeadZoomLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private var headViewId = View.NO_ID
    private var maxZoomRatio = 2f
    /**
     * 300dp converted to px, which is the pull at which the head reaches maxZoomRatio.
     */
    private var maxDragDistance = 300f * resources.displayMetrics.density
    private var dragAccelerationRatio = 0.5f
    private var maxRecoverTime = 300L
    private var useDecelerateInterpolator = true
    private var zoomEnable = true

    /**
     * -1 means no pull has been anchored yet.
     */
    private var downY = -1f
    /**
     * The clamped pull distance. A value above 0 means the head is currently enlarged.
     */
    private var pulled = 0f

    init {
        context.obtainStyledAttributes(attrs, Styleable.HeadZoomLayout, defStyleAttr, 0).apply {
            headViewId = getResourceId(Styleable.HeadZoomLayout_headViewId, View.NO_ID)
            maxZoomRatio = getFloat(Styleable.HeadZoomLayout_maxZoomRatio, maxZoomRatio)
            maxDragDistance = getDimension(Styleable.HeadZoomLayout_maxDragDistance, maxDragDistance)
            dragAccelerationRatio = getFloat(Styleable.HeadZoomLayout_dragAccelerationRatio, dragAccelerationRatio)
            maxRecoverTime = getInt(Styleable.HeadZoomLayout_maxRecoverTime, maxRecoverTime.toInt()).toLong()
            useDecelerateInterpolator = getBoolean(Styleable.HeadZoomLayout_useDecelerateInterpolator, true)
            zoomEnable = getBoolean(Styleable.HeadZoomLayout_zoomEnable, true)
            recycle()
        }
    }

    /**
     * findViewById searches the whole subtree. Without an id, the head is the first child of the
     * content view.
     */
    private fun headView(): View? =
        if (headViewId != View.NO_ID) findViewById(headViewId) else (getChildAt(0) as? ViewGroup)?.getChildAt(0)

    private fun zoom(distance: Float) {
        val head = headView() ?: return
        pulled = distance.coerceIn(0f, maxDragDistance)
        // For example, with ratio 2 and maxDragDistance 900, a pull of 450 gives a scale of 1.5.
        val scale = 1f + (maxZoomRatio - 1f) * pulled / maxDragDistance
        head.pivotX = head.width / 2f
        // With the pivot at the top centre, the head grows downward and sideways while its top
        // edge stays put.
        head.pivotY = 0f
        head.scaleX = scale
        head.scaleY = scale
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!zoomEnable) return super.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                if (scrollY == 0) {
                    // The anchor is the first move seen at the top, not ACTION_DOWN, so a fling
                    // that reaches the top mid-gesture starts counting from there.
                    if (downY < 0) downY = ev.y
                    // For example, a finger 200px below the anchor with a ratio of 0.5 gives a
                    // distance of 100.
                    val distance = (ev.y - downY) * dragAccelerationRatio
                    if (distance > 0) {
                        zoom(distance)
                        // The move is consumed so the content doesn't scroll while zooming. A
                        // non-positive distance falls through to normal scrolling.
                        return true
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                downY = -1f
                if (pulled > 0) {
                    ValueAnimator.ofFloat(pulled, 0f).apply {
                        // The duration scales with the pull. For example, 450 of 900 with a 300ms
                        // maximum gives 150ms.
                        duration = (maxRecoverTime * pulled / maxDragDistance).toLong()
                        interpolator = if (useDecelerateInterpolator) DecelerateInterpolator() else LinearInterpolator()
                        // Each frame rewrites pulled, which ends at 0.
                        addUpdateListener { zoom(it.animatedValue as Float) }
                    }.start()
                    // The release is consumed when a spring-back was started.
                    return true
                }
            }
        }
        return super.onTouchEvent(ev)
    }
}
