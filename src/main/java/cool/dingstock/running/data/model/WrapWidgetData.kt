/*
 * Bundles a widget type with optional weekly data and latest-workout data.
 */
package cool.dingstock.running.data.model

import cool.dingstock.running.ui.widget.WidgetType

data class WrapWidgetData(
    val type: WidgetType,
    val weekData: WeekWidgetEntity?,
    val latestData: WorkoutDetailEntity?,
)
