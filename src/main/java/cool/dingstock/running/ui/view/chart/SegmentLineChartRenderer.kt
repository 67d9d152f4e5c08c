/*
 * Draws a line data set as straight pieces colored by height band. Each edge between neighboring
 * entries is split where it crosses a threshold. Each piece takes the color of the band that holds
 * its midpoint. Pieces are collected in value space, then converted to pixels and drawn. Only
 * linear drawing is overridden.
 */
package cool.dingstock.running.ui.view.chart

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.max
import kotlin.math.min

class SegmentLineChartRenderer @JvmOverloads constructor(
    chart: LineDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : LineChartRenderer(chart, animator, viewPortHandler) {

    /**
     * These band edges must stay in ascending order. segmentColors needs one more entry than this
     * list: five colors for these four thresholds.
     */
    var segmentThresholds: List<Float> = listOf(50f, 80f, 100f, 120f)
    var segmentColors: List<Int> = listOf(
        Color.parseColor("#00EAE3"),//分段颜色
        Color.parseColor("#BCFF00"),
        Color.parseColor("#FF5580"),
        Color.parseColor("#DE61FF"),
        Color.parseColor("#7E7AFF"),
    )


    /**
     * Takes the color at the index of the first threshold above the value, or the last color when
     * no threshold is above it. With the defaults, 30 gives index 0 and the first color. 90 gives
     * index 2, since 100 is the first threshold above it, and the third color. 130 gives -1 and
     * the fifth color.
     */
    private fun getColorForValue(value: Float): Int {
        val index = segmentThresholds.indexOfFirst { value < it }
        return when {
            index == 0 -> segmentColors.first()
            index > 0 -> segmentColors[index]
            else -> segmentColors.last()
        }
    }

    /**
     * Returns the thresholds that lie within the closed range between the two values, in either
     * order. For 40 and 90 with the defaults, this gives 50 and 80.
     */
    private fun getEffectiveThresholds(y1: Float, y2: Float): List<Float> {
        val min = min(y1, y2)
        val max = max(y1, y2)
        return segmentThresholds.filter { it in min..max || it == min || it == max }.distinct()
    }

    override fun drawLinear(c: Canvas, dataSet: ILineDataSet) {
        if (dataSet.entryCount < 2) return

        val trans = mChart.getTransformer(dataSet.axisDependency)
        // Y values are scaled by the animation phase before the threshold tests, so bands are
        // judged against the animated height.
        val phaseY = mAnimator.phaseY

        mRenderPaint.style = Paint.Style.STROKE
        mXBounds.set(mChart, dataSet)

        val lineSegments = mutableListOf<LineSegment>()

        // Pairs each visible entry with the one before it, from the second visible index through
        // the last.
        for (j in mXBounds.min + 1..mXBounds.range + mXBounds.min) {
            (dataSet.getEntryForIndex(j - 1))?.let { prev ->
                (dataSet.getEntryForIndex(j))?.let { cur ->
                    val (startX, startY) = prev.x to prev.y * phaseY
                    val (endX, endY) = cur.x to cur.y * phaseY


                    // 判断本段路径是否上升
                    val isIncrease = endY > startY

                    // 水平线段无需按阈值插值，避免除以零
                    val effectiveY = if (startY == endY) {
                        emptyList()
                    } else getEffectiveThresholds(startY, endY).run {
                        if (isIncrease) {
                            this.sorted()
                        } else {
                            this.sortedDescending()
                        }
                    }

                    val intermediatePoints = mutableListOf<Pair<Float, Float>>().apply {
                        add(startX to startY)
                        effectiveY.forEach { intermediateY ->
                            val intermediateX = startX + (intermediateY - startY) / (endY - startY) * (endX - startX)
                            add(intermediateX to intermediateY)
                        }
                        add(endX to endY)
                    }

                    // Each consecutive pair of points becomes one piece. In the example above, the
                    // midpoints are 45, 65 and 85, so the pieces take the first, second and third
                    // colors.
                    for (i in 0 until intermediatePoints.size - 1) {
                        var (x1, y1) = intermediatePoints[i]
                        var (x2, y2) = intermediatePoints[i + 1]
                        if ((isIncrease && y2 < y1) || (!isIncrease && y2 > y1)) {
                            y2 = y1
                        }
                        val midY = (y1 + y2) / 2
                        val color = getColorForValue(midY)
                        lineSegments.add(LineSegment(color, floatArrayOf(x1, y1, x2, y2)))
                    }
                }
            }
        }

        for (segment in lineSegments) {
            val pts = segment.points
            // Converts this piece's four values to pixels in place, so the same array feeds
            // drawLines as a single line.
            trans.pointValuesToPixel(pts)

            mRenderPaint.color = segment.color
            c.drawLines(pts, 0, pts.size, mRenderPaint)
        }
    }

    data class LineSegment(val color: Int, val points: FloatArray)
}
