/*
 * Shapes workout data for the record chart: it pads sparse points out to a full week, month or
 * year, tallies run days into day or month buckets, and picks axis labels. Buckets are keyed by
 * the millis of a local day start or month start, taken from getStartOfDay and getStartOfMonth.
 * Input times and keys must be normalized the same way, or lookups miss.
 */
package cool.dingstock.running.ui.record

import cool.dingstock.running.data.model.formatTime
import cool.dingstock.running.data.model.run.WorkoutChartPoint
import cool.dingstock.running.helper.RunDataFormatHelper
import java.util.Calendar

object RecordDataUtil {

    /**
     * Returns one point per bucket of the period that holds range.start. It reuses the source
     * point where one exists and adds a zero point where none does; source points outside the
     * period are dropped.
     */
    fun completedData(
        source: List<WorkoutChartPoint>,
        range: DateUtils.DataRange?,
        type: PeriodType
    ): List<WorkoutChartPoint> {
        // Without a range there is nothing to pad against, so the source is returned as is.
        if (range == null) {
            return source
        }
        val data = mutableListOf<WorkoutChartPoint>()
        // Week and month plot one point per day, year and all one per month. If two points fall in
        // one bucket, the later one in the list wins.
        val map = source.associateBy {
            if (type == PeriodType.week || type == PeriodType.month) {
                getStartOfDay(it.time)
            } else {
                getStartOfMonth(it.time)
            }
        }

        val calendar = Calendar.getInstance()
        calendar.time = range.start
        when (type) {
            PeriodType.week -> {
                for (i in 0 until 7) {
                    // The lookup key is the raw calendar time, so a point is found only if
                    // range.start is a local midnight.
                    val item = map[calendar.time.time]
                        ?: WorkoutChartPoint(
                            time = calendar.time.time,
                            value = 0.0
                        )
                    data.add(item)
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                }

            }
            PeriodType.month -> {
                // Walks from day 1 until the month rolls over, so a 30-day month yields 30 points.
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                val currentMonth = calendar.get(Calendar.MONTH)
                while (calendar.get(Calendar.MONTH) == currentMonth) {
                    val timeOfDay = getStartOfDay(calendar.timeInMillis)
                    val item = map[timeOfDay]
                        ?: WorkoutChartPoint(
                            time = timeOfDay,
                            value = 0.0
                        )
                    data.add(item)
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                }
            }
            else -> {
                // Year and all both yield the twelve months of range.start's year, starting in
                // January.
                calendar.set(Calendar.MONTH, Calendar.JANUARY)
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                for (i in 0 until 12) {
                    val timeOfMonth = getStartOfMonth(calendar.timeInMillis)
                    val item = map[timeOfMonth]
                        ?: WorkoutChartPoint(
                            time = timeOfMonth,
                            value = 0.0
                        )
                    data.add(item)
                    calendar.add(Calendar.MONTH, 1)
                }
            }
        }
        return data
    }

    /**
     * Builds one value per bucket. Each run day adds its distance from rundaysDistance, looked up
     * by the raw timestamp, or 1 when none is given, so without distances the values are run
     * counts. Runs outside the buckets are ignored. Example: two runs on one day, one with 3.5 and
     * one with no distance, give 4.5 for that day.
     */
    fun completedRunCountMap(
        start: Long,
        rundays: List<Long>,
        advanceType: PeriodType,
        rundaysDistance: Map<Long, Float>
    ): Map<Long, Float> {
        val map = mutableMapOf<Long, Float>()
        when (advanceType) {
            // Week adds no buckets, so the map comes back empty.
            PeriodType.week -> {

            }
            PeriodType.month -> {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = start
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                // Month gets seven day buckets, starting at the day of start.
                for (i in 0 until 7) {
                    val time = getStartOfDay(calendar.timeInMillis)
                    map[time] = 0f
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                }
                rundays.forEach {
                    val day = getStartOfDay(it)
                    if (map.containsKey(day)) {
                        map[day] = (map[day] ?: 0f) + (rundaysDistance[it] ?: 1f)
                    }
                }
            }
            PeriodType.year -> {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = start
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                val currentMonth = calendar.get(Calendar.MONTH)
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                // Year gets one bucket for each day of the month that contains start.
                while (calendar.get(Calendar.MONTH) == currentMonth) {
                    val timeOfDay = getStartOfDay(calendar.timeInMillis)
                    map[timeOfDay] = 0f
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                }

                rundays.forEach {
                    val day = getStartOfDay(it)
                    if (map.containsKey(day)) {
                        map[day] = (map[day] ?: 0f) + (rundaysDistance[it] ?: 1f)
                    }
                }
            }
            PeriodType.all -> {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = start
                calendar.set(Calendar.MONTH, 0)
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)

                // All gets the twelve month buckets of start's year, and runs are counted per
                // month.
                for (i in 0 until 12) {
                    val time = getStartOfMonth(calendar.timeInMillis)
                    map[time] = 0f
                    calendar.add(Calendar.MONTH, 1)
                }

                rundays.forEach {
                    val day = getStartOfMonth(it)
                    if (map.containsKey(day)) {
                        map[day] = (map[day] ?: 0f) + (rundaysDistance[it] ?: 1f)
                    }
                }
            }
        }
        return map
    }

    /**
     * Drops the time of day in the default time zone used by Calendar.getInstance; every day key
     * here comes from this method.
     */
    fun getStartOfDay(timeMillis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * Works like getStartOfDay but also moves to day 1, which gives the month key.
     */
    fun getStartOfMonth(timeMillis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * Label for a point's time on the x axis: day of month for month, the year for all, and the
     * month number for year.
     */
    fun getXAxis(l: Long, periodType: PeriodType): String {

        return when (periodType) {
            PeriodType.week -> {
                RunDataFormatHelper.formatTimeToWeek(l)
            }
            PeriodType.month -> {
                l.formatTime("dd")
            }
            PeriodType.all -> {
                l.formatTime("yyyy")
            }
            else -> {
                l.formatTime("MM")
            }
        }
    }

    /**
     * Lets the metric format its own axis value.
     */
    fun getYAxis(
        f: Float,
        graphMetricEntity: GraphMetricEntity
    ): String {
        return graphMetricEntity.getAxisValue(f)
    }
}
