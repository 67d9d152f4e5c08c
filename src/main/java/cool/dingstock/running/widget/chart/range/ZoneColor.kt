package cool.dingstock.running.widget.chart.range

/**
 * 区间颜色
 */
data class ZoneColor(val min: Float, val max: Float, val color: Int)
