/*
 * A NestedScrollView that never intercepts ACTION_MOVE, so drags inside it stay with the child
 * that received them. Down, up, cancel and other actions still pass to super so the scroll view
 * keeps its own touch state. On up and cancel it also ends any touch nested scroll. A
 * VelocityTracker is obtained on the first down, cleared on later downs, and recycled when the
 * view leaves the window.
 */
package cool.dingstock.running.ui.workout.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView

class ScrollContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private var mAdjustVelocityTracker: VelocityTracker? = null
    /**
     * Created lazily by initOrResetVelocityTracker and set back to null in onDetachedFromWindow.
     */
    private var mVelocityTracker: VelocityTracker? = null

    var onVerticalScrollChangeListener: OnScrollChangeListener? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.actionMasked) {
            // The tracker is reset before recording so velocity never mixes two gestures.
            MotionEvent.ACTION_DOWN -> {
                initOrResetVelocityTracker()
                mVelocityTracker?.addMovement(ev)
                super.onInterceptTouchEvent(ev)
            }

            MotionEvent.ACTION_UP -> {
                // Ends the touch-type nested scroll when the finger lifts, before super handles
                // the event.
                stopNestedScroll(ViewCompat.TYPE_TOUCH)
                super.onInterceptTouchEvent(ev)
            }

            MotionEvent.ACTION_CANCEL -> {
                stopNestedScroll(ViewCompat.TYPE_TOUCH)
                super.onInterceptTouchEvent(ev)
            }

            // moves are never intercepted, so children keep handling the drag
            MotionEvent.ACTION_MOVE -> {
                false
            }

            else -> {
                super.onInterceptTouchEvent(ev)
            }
        }
    }

    /**
     * Declared public, which lets code outside the class call it; the body only delegates to
     * super.
     */
    public override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
    }

    private fun initOrResetVelocityTracker() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain()
        } else {
            mVelocityTracker?.clear()
        }
    }

    /**
     * Recycling and then nulling means the next ACTION_DOWN after reattach obtains a fresh
     * tracker.
     */
    override fun onDetachedFromWindow() {
        mVelocityTracker?.recycle()
        mVelocityTracker = null
        super.onDetachedFromWindow()
    }

    /**
     * Declared as a fun interface, so a Kotlin lambda can be assigned to
     * onVerticalScrollChangeListener.
     */
    fun interface OnScrollChangeListener {
        fun onScrollChange(v: View, scrollY: Int, oldScrollY: Int, scrollState: Int)
    }
}
