/*
 * Shows the current week's runs as totals plus a heat map. setupData takes weekData from
 * WrapWidgetData. A null week falls back to mock heat-map data and zero placeholders. Otherwise it
 * builds a seven-day distance map and fills pace, a duration with its unit label and a styled
 * distance. updateColorStyle switches between the light and dark look, and updateData feeds the
 * heat map directly.
 */
package cool.dingstock.running.ui.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.data.model.WeekWidgetEntity
import cool.dingstock.running.data.model.WrapWidgetData
import cool.dingstock.running.databinding.ViewLayoutWidgetWeekBinding
import cool.dingstock.running.ui.widget.WidgetHelper
import cool.dingstock.running.utils.getCompatColor
import cool.dingstock.running.utils.span.SpanUtils
import app.resources.ColorRes
import app.resources.DrawableResources
import app.resources.FontResources
import app.resources.LayoutRes

class WidgetWeekView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    DrcWidgetView(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated into this view during construction, and binding must come after it
     * because it binds to the returned root.
     */
    private val view: View = LayoutInflater.from(context).inflate(LayoutRes.view_layout_widget_week, this, true)

    private val binding: ViewLayoutWidgetWeekBinding = ViewLayoutWidgetWeekBinding.bind(view)

    override fun setupData(data: WrapWidgetData) {
        super.setupData(data)
        setupData(data.weekData)
    }

    /**
     * Only LIGHT changes text colors and the heat map style; other values set just the dark
     * background. Unlike the month view, this requests no invalidate.
     */
    override fun updateColorStyle(style: Int) {
        if (style == WidgetMonthView.LIGHT) {
            setBackground(context.getDrawable(DrawableResources.shape_widget_light))
            binding.tvTitle.setTextColor(context.getCompatColor(ColorRes.text_1F1F1F))
            binding.tvDistance.setTextColor(context.getCompatColor(ColorRes.text_1F1F1F))
            binding.tvTitle.setTextColor(context.getCompatColor(ColorRes.text_1F1F1F))
            binding.tvPace.setTextColor(context.getCompatColor(ColorRes.text_1F1F1F_a90))
            binding.tvDuration.setTextColor(context.getCompatColor(ColorRes.text_1F1F1F_a90))
            binding.tvTitlePace.setTextColor(context.getCompatColor(ColorRes.text_1F1F1F_a65))
            binding.tvTitleDuration.setTextColor(context.getCompatColor(ColorRes.text_1F1F1F_a65))
            binding.heatMapWeek.updateLightStyle()
        } else {
            setBackground(context.getDrawable(DrawableResources.shape_widget_dark))
        }
    }

    fun updateData(lng: Long, data: Map<Long, Float>) {
        binding.heatMapWeek.updateData(lng, data)
    }

    fun setupData(data: WeekWidgetEntity?) {
        if (data == null) {
            WidgetHelper.mockData().let {
                binding.heatMapWeek.updateData(it.first, it.second)
            }
            // The placeholders are set as plain text, without the bold italic font or the km span
            // used for real data.
            binding.tvPace.text = "0.00"
            binding.tvDuration.text = "0"
            binding.tvDistance.text = "0.0"
            return
        }
        val floatMap = mutableMapOf<Long, Float>()
        // One entry per day of the week, starting at startDate
        for (i in 0..6) {
            // 86400000 ms is one day, so the keys run from startDate to startDate + 518400000. The
            // Int product stays in range before it widens to Long. A day missing from
            // rundaysDistance, or a null map, gives 0f.
            val lng = data.startDate + 86400000 * i
            floatMap[lng] = data.rundaysDistance?.get(lng) ?: 0f
        }
        binding.heatMapWeek.updateData(data.startDate, floatMap)
        binding.tvPace.text = data.getAvagPace()
        // Above 3600, the duration goes through niceDuration with the hour label. Otherwise it is
        // divided by 60 and shown with one decimal and the minute label, so 1800 gives 30.0 and
        // exactly 3600 gives 60.0.
        if (data.duration > 3600) {
            binding.tvDuration.text = data.niceDuration()
            binding.tvTitleDuration.text = "小时"
        } else {
            val value = (data.duration / 60f)
            binding.tvDuration.text = "%.1f".format(value)
            binding.tvTitleDuration.text = "分钟"
        }
        binding.tvDistance.typeface = context.resources.getFont(FontResources.montserrat_bold_italic)
        SpanUtils.with(binding.tvDistance)
            .append(data.getTotalDistance())
            .setFontSize(45.dpToPx(context), false)
            .append("km")
            .setFontSize(18.dpToPx(context), false)
            .create()
    }
}
