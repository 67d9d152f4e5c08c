/*
 * Turns the chart library's many gesture callbacks into one caller-supplied action that runs when
 * a touch gesture ends. Gesture start, long press and single tap are only logged, and double tap,
 * fling, scale and translate do nothing, so the caller hears nothing while a drag or pinch is in
 * progress.
 */
package cool.dingstock.running.ui.workout

import android.view.MotionEvent

import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener

import cool.dingstock.running.utils.Log

class SimpleChartGestureListener(
    val endAction: () -> Unit
) : OnChartGestureListener {

    companion object {
        const val TAG = "SimpleChartGestureListener"
    }


    override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        Log.d(TAG, "onChartGestureEnd")
        // Runs after every gesture whatever lastPerformedGesture was, so the caller can react once
        // per finished drag or pinch rather than on each movement.
        endAction.invoke()
    }

    override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        Log.d(TAG, "onChartGestureStart")
    }


    override fun onChartDoubleTapped(me: MotionEvent?) {
    }

    override fun onChartLongPressed(me: MotionEvent?) {
        Log.d(TAG, "onChartLongPressed")
    }

    override fun onChartFling(
        me1: MotionEvent?,
        me2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ) {
    }

    override fun onChartSingleTapped(me: MotionEvent?) {
        Log.d(TAG, "onChartSingleTapped")
    }

    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
    }

    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
    }

}
