/*
 * Draws one row per pace zone: its name on the left, a bar whose length is the zone's proportion
 * of the free width, and its duration just after the bar. setupData swaps in the zones and asks
 * for a new measure, because the height depends on how many zones there are.
 */
package cool.dingstock.running.ui.workout.view.pace

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import cool.dingstock.running.data.model.WorkoutDetailEntity
import cool.dingstock.running.data.model.run.detail.WorkoutDetailPaceZoneEntity

/**
 * Pace zones of a workout: one row per zone, its name, a bar as long as its share in the zone's
 * colour and the time spent in it.
 */
class PaceZoneSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val barHeight = 16 * density
    private val rowGap = 8 * density
    private val labelWidth = 64 * density
    private val textWidth = 56 * density
    private var zones: List<WorkoutDetailPaceZoneEntity> = emptyList()
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 12 * resources.displayMetrics.scaledDensity
    }
    private val rect = RectF()

    fun setupData(data: WorkoutDetailEntity) {
        zones = data.paceZone ?: emptyList()
        // With no zones, including a null list, the view is hidden.
        visibility = if (zones.isEmpty()) GONE else VISIBLE
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Each row takes a bar plus a gap, so at density 2 three zones ask for 3 × (32 + 16) = 144
        // px.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            resolveSize((zones.size * (barHeight + rowGap)).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        // The width left for bars after the 64dp label column and the 56dp kept for the duration
        // text; it is never negative.
        val barSpace = (width - labelWidth - textWidth).coerceAtLeast(0f)
        // The baseline that centres the text on the bar, since ascent is negative.
        val textOffset = (barHeight - textPaint.ascent() - textPaint.descent()) / 2
        zones.forEachIndexed { index, zone ->
            val top = index * (barHeight + rowGap)
            canvas.drawText(zone.getName(), 0f, top + textOffset, textPaint)
            barPaint.color = zone.color
            // The proportion is clamped to 0..1, so a bar never runs past barSpace.
            val length = barSpace * zone.proportion.coerceIn(0f, 1f)
            rect.set(labelWidth, top, labelWidth + length, top + barHeight)
            canvas.drawRoundRect(rect, barHeight / 4, barHeight / 4, barPaint)
            canvas.drawText(zone.duration, labelWidth + length + 4 * density, top + textOffset, textPaint)
        }
    }
}
