/*
 * Shows a weekly running summary card with a heat map, inflating its layout at construction.
 * setupData takes weekData from WrapWidgetData and fills pace, total distance, duration, run count
 * and title, then hands the daily distances to the heat map. updateColorStyle picks the light or
 * dark background and text colors. updateData lets callers feed the heat map directly, as
 * WidgetView does with mock data.
 */
package cool.dingstock.running.ui.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.data.model.WeekWidgetEntity
import cool.dingstock.running.data.model.WrapWidgetData
import cool.dingstock.running.databinding.ViewLayoutWidgetMonthBinding
import cool.dingstock.running.utils.getCompatColor
import cool.dingstock.running.utils.span.SpanUtils
import app.resources.ColorRes
import app.resources.DrawableResources
import app.resources.FontResources
import app.resources.LayoutRes

class WidgetMonthView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    DrcWidgetView(context, attrs, defStyleAttr) {


    /**
     * LIGHT is the style value all widget views compare against. DARK is never checked, since any
     * value other than LIGHT takes the dark path.
     */
    companion object {
        const val LIGHT = 1
        const val DARK = 2
    }

    private val view: View = LayoutInflater.from(context).inflate(LayoutRes.view_layout_widget_month, this, true)

    private val binding: ViewLayoutWidgetMonthBinding = ViewLayoutWidgetMonthBinding.bind(view)

    /**
     * This runs after view and binding are initialized because it is declared after them;
     * setupView has an empty body.
     */
    init {
        setupView()
    }

    override fun setupData(data: WrapWidgetData) {
        super.setupData(data)
        setupData(data.weekData)
    }

    override fun updateColorStyle(style: Int) {
        // This compares against the literal 1, which equals LIGHT. Any other value only sets the
        // dark background and leaves text colors unchanged.
        if (style == 1) {
            // 浅色
            setBackground(context.getDrawable(DrawableResources.shape_widget_light))
            binding.tvTitle.setTextColor(context.getCompatColor(ColorRes.text_1F1F1F))
            binding.tvDistance.setTextColor(context.getCompatColor(ColorRes.text_1F1F1F))
            binding.tvTitle.setTextColor(context.getCompatColor(ColorRes.text_1F1F1F))
            binding.tvPace.setTextColor(context.getCompatColor(ColorRes.text_1F1F1F_a90))
            binding.tvTimes.setTextColor(context.getCompatColor(ColorRes.text_1F1F1F_a90))
            binding.tvDuration.setTextColor(context.getCompatColor(ColorRes.text_1F1F1F_a90))
            binding.tvTitlePace.setTextColor(context.getCompatColor(ColorRes.text_1F1F1F_a65))
            binding.tvTitleTimes.setTextColor(context.getCompatColor(ColorRes.text_1F1F1F_a65))
            binding.tvTitleDuration.setTextColor(context.getCompatColor(ColorRes.text_1F1F1F_a65))
            // The heat map gets its own light styling, and invalidate then requests a redraw.
            binding.heatMapWeek.setupLightStyle()
            invalidate()
        } else {
            setBackground(context.getDrawable(DrawableResources.shape_widget_dark))
        }
    }

    /**
     * Passes the start date and the per-day distance map straight to the heat map, leaving the
     * text fields untouched.
     */
    fun updateData(date: Long, data: Map<Long, Float>) {
        binding.heatMapWeek.updateData(date, data)
    }

    private fun setupView() {

    }

    fun setupData(data: WeekWidgetEntity?) {
        // A null entity returns early, leaving the previous contents in place.
        if (data == null) return
        binding.tvPace.text = data.getAvagPace()
        binding.tvDistance.typeface = context.resources.getFont(FontResources.montserrat_bold_italic)
        // The distance number is drawn at 45dp and the km suffix at 18dp.
        SpanUtils.with(binding.tvDistance)
            .append(data.getTotalDistance())
            .setFontSize(45.dpToPx(context), false)
            .append("km")
            .setFontSize(18.dpToPx(context), false)
            .create()
        binding.tvDuration.text = data.niceDuration()
        binding.tvTimes.text = data.count.toString()
        binding.tvTitle.text = data.getTitle()

        // The heat map gets the entity's rundaysDistance as is, with no per-day filling.
        binding.heatMapWeek.updateData(data.startDate, data.rundaysDistance ?: emptyMap())
    }
}
