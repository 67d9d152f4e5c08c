/*
 * Names the time span the record chart and list are grouped by.
 */
package cool.dingstock.running.ui.record

enum class PeriodType{
    week,
    month,
    year,
    all
}
