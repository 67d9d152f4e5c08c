/*
 * Draws a horizontal bar chart of zone shares: each row shows the zone name, a rounded bar scaled
 * to the zone's proportion and its percentage text. setData colours or retypes the given zones,
 * then stores them and asks for layout and redraw. onMeasure derives the height from the row
 * count, and onDraw lays out every row from the same barHeight and rowGap. The dp and sp helpers
 * scale by the application's display density, and truncate the result.
 */
package cool.dingstock.running.ui.workout.view.heart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import cool.dingstock.running.base.DCLib
import cool.dingstock.running.data.model.run.detail.DetailHeartZone
import cool.dingstock.running.data.model.run.detail.ZoneType
import cool.dingstock.running.ui.record.GraphMetricEntity
import cool.dingstock.running.ui.workout.EnumHeartZone

/**
 * Multiplies by the screen density and truncates toward zero, so at density 2.75 the value 16
 * becomes 44 pixels.
 */
fun Int.dpToPx(): Int =
    (this * DCLib.application.resources.displayMetrics.density).toInt()

fun Int.spToPx(): Int =
    (this * DCLib.application.resources.displayMetrics.scaledDensity).toInt()

/**
 * Zone bars: one row per zone, its name, a bar as long as its share and the percentage.
 * Pace zones take their colour by name, heart zones by position.
 */
class DrcZoneChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    // Mutable because setupBarHeight can replace it; both the measured height and the row layout
    // in onDraw read it.
    private var barHeight = 16.dpToPx()
    private val rowGap = 8.dpToPx()
    private val labelWidth = 80.dpToPx()
    private val textWidth = 48.dpToPx()
    private var zones: List<DetailHeartZone> = emptyList()
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 12.spToPx().toFloat()
    }
    private val rect = RectF()

    // Requests a new layout because onMeasure derives the view height from barHeight.
    fun setupBarHeight(dp: Int) {
        barHeight = dp.dpToPx()
        requestLayout()
    }

    // Mutates the caller's zone objects in place. With the PaceZone metric each zone is only
    // retyped to Pace. Otherwise each zone gets an EnumHeartZone colour by position, wrapping with
    // a modulo, so index 0 takes the first entry and colours repeat once the entries run out.
    fun setData(list: List<DetailHeartZone>, metric: GraphMetricEntity? = null) {
        list.forEachIndexed { index, zone ->
            if (metric == GraphMetricEntity.PaceZone) {
                zone.type = ZoneType.Pace
            } else {
                zone.heartZoneColor = EnumHeartZone.entries[index % EnumHeartZone.entries.size].color
            }
        }
        zones = list
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Every row, including the last, adds a trailing gap, so 5 zones with 16dp bars and 8dp
        // gaps ask for 120dp; resolveSize then fits this to the parent's height constraint.
        val height = zones.size * (barHeight + rowGap)
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        // The bar gets the width left after the fixed label column on the left and the percentage
        // column; it is clamped at 0 so a narrow view draws no negative bars.
        val barSpace = (width - labelWidth - textWidth).coerceAtLeast(0)
        // Centres the text baseline in the bar row; ascent is negative, so subtracting ascent and
        // descent and halving gives the baseline's offset from the row top.
        val textOffset = (barHeight - textPaint.ascent() - textPaint.descent()) / 2
        zones.forEachIndexed { index, zone ->
            val top = (index * (barHeight + rowGap)).toFloat()
            canvas.drawText(zone.getName(), 0f, top + textOffset, textPaint)
            barPaint.color = zone.getColor()
            // The proportion is clamped to 0..1 so a bar never runs past barSpace.
            val length = barSpace * zone.proportion.coerceIn(0f, 1f)
            rect.set(labelWidth.toFloat(), top, labelWidth + length, top + barHeight)
            // The corner radius is a quarter of the bar height.
            canvas.drawRoundRect(rect, barHeight / 4f, barHeight / 4f, barPaint)
            // The percentage follows the end of the bar with a 4dp gap, so it moves with the bar
            // length.
            canvas.drawText(zone.getPercentage(), labelWidth + length + 4.dpToPx(), top + textOffset, textPaint)
        }
    }
}
