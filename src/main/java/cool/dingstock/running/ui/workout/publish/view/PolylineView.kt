/*
 * Decodes an encoded polyline string into coordinates and draws them as one stroked route scaled
 * to fit the view. setupPolyline decodes the string and passes the points to drawLine, which
 * stores them and computes their lat/lng bounding box. onDraw then projects every point with
 * latLngToScreen, using those bounds and the current view size. Paint color and stroke width can
 * be changed at any time, and each change triggers a redraw.
 */
package cool.dingstock.running.ui.workout.publish.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import cool.dingstock.running.data.model.run.DrcLatLng
import cool.dingstock.running.utils.PolylineUtils
import cool.dingstock.running.utils.getCompatColor
import app.resources.ColorRes
import kotlin.math.min

class PolylineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {
    private var pathPoints: List<DrcLatLng> = emptyList()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getCompatColor(ColorRes.color_ffffff_a75)
        strokeWidth = 5f
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    private val path = Path()
    /**
     * Bounds are only meaningful after calculateBounds has run on a non-empty list; every reader
     * checks for an empty pathPoints first.
     */
    private var minLat = Double.MAX_VALUE
    private var maxLat = Double.MIN_VALUE
    private var minLng = Double.MAX_VALUE
    private var maxLng = Double.MIN_VALUE

    private fun calculateBounds() {
        if (pathPoints.isEmpty()) return
        minLat = pathPoints.minOf { it.latitude }
        maxLat = pathPoints.maxOf { it.latitude }
        minLng = pathPoints.minOf { it.longitude }
        maxLng = pathPoints.maxOf { it.longitude }
    }

    private fun drawLine(lngs: List<DrcLatLng>) {
        // The points are stored before calculateBounds runs, because calculateBounds reads
        // pathPoints rather than its argument.
        pathPoints = lngs
        if (lngs.isNotEmpty()) {
            calculateBounds()
        }
        invalidate()
    }

    // Maps a coordinate into the padded view area, keeping the aspect ratio and centering the route
    private fun latLngToScreen(latLng: DrcLatLng): Pair<Float, Float> {
        if (pathPoints.isEmpty() || width <= 0 || height <= 0) {
            return 0f to 0f
        }

        val padding = 20f
        val drawWidth = width - padding * 2
        val drawHeight = height - padding * 2

        if (drawWidth <= 0f || drawHeight <= 0f) {
            return padding to padding
        }

        val latRange = maxLat - minLat
        val lngRange = maxLng - minLng

        // A single point or a purely vertical or horizontal route gives a zero range, and the
        // 0.001 fallback avoids dividing by zero.
        val safeLatRange = if (latRange <= 0) 0.001 else latRange
        val safeLngRange = if (lngRange <= 0) 0.001 else lngRange

        val scaleX = drawWidth / safeLngRange
        val scaleY = drawHeight / safeLatRange

        // Taking the smaller scale fits the whole route on both axes. For example, a 200x100 view
        // has a 160x60 draw area; with a lng range of 0.02 and a lat range of 0.01, the scales are
        // 8000 and 6000, so 6000 is used.
        val baseScale = min(scaleX, scaleY)

        // The first term centers the leftover space. In that example, the route is 120 px wide, so
        // it is offset by 20 to give x from 40 to 160.
        val x = (drawWidth - (safeLngRange * baseScale).toFloat()) / 2 + padding + ((latLng.longitude - minLng) * baseScale).toFloat()
        // Latitude is subtracted from maxLat because screen y grows downward, so north ends up at
        // the top.
        val y = (drawHeight - (safeLatRange * baseScale).toFloat()) / 2 + padding + ((maxLat - latLng.latitude) * baseScale).toFloat()

        val clampedX = x.coerceIn(padding, width - padding)
        val clampedY = y.coerceIn(padding, height - padding)

        return clampedX to clampedY
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (pathPoints.isEmpty() || width == 0 || height == 0) {
            return
        }

        // The Path object is reused across draws, so it must be reset, or earlier routes would
        // accumulate.
        path.reset()
        pathPoints.forEachIndexed { index, point ->
            val (x, y) = latLngToScreen(point)
            if (index == 0) {
                path.moveTo(x, y)
            } else {
                path.lineTo(x, y)
            }
        }

        canvas.drawPath(path, paint)
    }

    fun setPathColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setPathWidth(width: Float) {
        paint.strokeWidth = width
        invalidate()
    }

    fun setupPolyline(polyline: String?) {
        if (polyline.isNullOrEmpty()) {
            // Only the list is cleared; the old bounds stay, but they are never read while the
            // list is empty.
            pathPoints = emptyList()
            invalidate()
        } else {
            val coordinateList = PolylineUtils.decode(polyline)
            val latngs = coordinateList.map { DrcLatLng(it.latitude, it.longitude) }
            drawLine(latngs)
        }
    }
}
