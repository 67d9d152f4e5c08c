/*
 * Returns true exactly for the three Light entries, matching their isLight flags.
 */
@file:JvmName("WidgetTypeKt")

package cool.dingstock.running.ui.widget

fun WidgetType.isLight() = this == WidgetType.MonthLight || this == WidgetType.LatestLight || this == WidgetType.WeekLight
