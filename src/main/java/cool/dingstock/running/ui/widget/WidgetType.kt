/*
 * Six widget kinds, each a layout key with a dark or light flag.
 */
package cool.dingstock.running.ui.widget

enum class WidgetType(var isLight: Boolean, var type: String) {
    WeekLight(true, "week"),
    WeekDark(false, "week"),
    MonthLight(true, "month"),
    MonthDark(false, "month"),
    LatestLight(true, "latest"),
    LatestDark(false, "latest"),
}
