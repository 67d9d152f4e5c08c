/*
 * Shows the most recent workout as a widget card. The layout is inflated into this view at
 * construction. setupData unwraps latestData from WrapWidgetData and fills distance, calories,
 * paces, stride frequency, ascent and duration. updateColorStyle switches between the light and
 * dark look, using the LIGHT constant from WidgetMonthView, so both views must agree on that
 * value.
 */
package cool.dingstock.running.ui.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.data.model.WorkoutDetailEntity
import cool.dingstock.running.data.model.WrapWidgetData
import cool.dingstock.running.data.model.formatDistance
import cool.dingstock.running.helper.RunDataFormatHelper
import cool.dingstock.running.databinding.ViewLayoutWidgetLatestBinding
import cool.dingstock.running.utils.getCompatColor
import cool.dingstock.running.utils.span.SpanUtils
import app.resources.ColorRes
import app.resources.DrawableResources
import app.resources.FontResources
import app.resources.LayoutRes

class WidgetLatestView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    DrcWidgetView(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot set to true returns this view as the root, so view is this
     * layout itself. It must be initialized before binding, which looks its children up in it.
     */
    private val view: View = LayoutInflater.from(context).inflate(LayoutRes.view_layout_widget_latest, this, true)

    private val binding: ViewLayoutWidgetLatestBinding = ViewLayoutWidgetLatestBinding.bind(view)

    override fun setupData(data: WrapWidgetData) {
        super.setupData(data)
        setupData(data.latestData)
    }

    /**
     * Only LIGHT recolors text; any other value just swaps in the dark background and leaves text
     * colors as they were, so going from light back to dark keeps the light text colors.
     */
    override fun updateColorStyle(style: Int) {
        if (style == WidgetMonthView.LIGHT) {
            val thirdColor = context.getCompatColor(ColorRes.text_1F1F1F_a65)
            val secondColor = context.getCompatColor(ColorRes.text_1F1F1F_a90)

            setBackground(context.getDrawable(DrawableResources.shape_widget_light))

            val tvTitle: TextView = binding.tvTitle
            tvTitle.setTextColor(context.getCompatColor(ColorRes.text_1F1F1F_a65))

            val tvDistance: TextView = binding.tvDistance
            tvDistance.setTextColor(context.getCompatColor(ColorRes.text_1F1F1F))

            listOf(binding.tvKcal, binding.tvAvgStrideFrequency, binding.tvAscent, binding.tvAvgPace, binding.tvDuration, binding.tvPace).forEach {
                it.setTextColor(secondColor)
            }
            listOf(
                binding.tvKcalTitle,
                binding.tvAvgStrideFrequencyTitle,
                binding.tvAscentTitle,
                binding.tvAvgPaceTitle,
                binding.tvDurationTitle,
                binding.tvPaceTitle,
            ).forEach { it.setTextColor(thirdColor) }
            invalidate()
        } else {
            setBackground(context.getDrawable(DrawableResources.shape_widget_dark))
        }
    }

    /**
     * A null entity returns early and leaves whatever the views showed before.
     */
    fun setupData(data: WorkoutDetailEntity?) {
        if (data == null) {
            return
        }
        val summary = data.summary // 6个
        binding.tvTitle.text = data.getDate()
        binding.tvDistance.typeface = context.resources.getFont(FontResources.montserrat_bold_italic)
        // The distance number and the km suffix both get the same 10dp size.
        SpanUtils.with(binding.tvDistance)
            .append(formatDistance(summary.totalDistance))
            .setFontSize(10.dpToPx(context), false)
            .append("km")
            .setFontSize(10.dpToPx(context), false)
            .create()

        binding.tvKcal.text = summary.caloriesStr
        binding.tvPace.text = summary.paceAvgStr
        binding.tvAvgStrideFrequency.text = summary.avgStrideFrequencyStr()
        binding.tvAscent.text = summary.ascentStr
        // Average pace always shows a dash; tvPace gets the summary's paceAvgStr instead.
        binding.tvAvgPace.text = "-"
        // A null totalDuration is shown as a zero duration.
        binding.tvDuration.text = RunDataFormatHelper.formatDuration(summary.totalDuration ?: 0)
    }
}
