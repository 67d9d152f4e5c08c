/*
 * Calendar helpers that turn timestamps into day starts and into DataRange periods for weeks,
 * months and years, working in the default time zone. Weeks start on Monday unless a caller passes
 * another Calendar day constant. getWeekRangeOfDate anchors the current and previous week for
 * getThisWeekOrLastWeek and niceDateShow. getWeekRange and getWeeksUntilDate list a year's weeks
 * from the first start day on or after Jan 1. DataRange renders itself through niceDateShow, so
 * its text depends on today's date.
 */
package cool.dingstock.running.ui.record

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    /**
     * Monday; the default week start, and the fixed one in DataRange text and getWeekIndexOfYear.
     */
    private val DEFAULT_FIRST_DAY_OF_WEEK = Calendar.MONDAY
    //获取该月每一天的开始时间戳
    fun getStartTimestampOfMonth(date: Long): List<Long> {
        // Moves to day 1 at 00:00:00.000, then adds one day per entry: a February in a leap year
        // yields 29 midnights.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        val days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val datelist = mutableListOf<Long>()
        for (i in 0 until days) {
            datelist.add(calendar.timeInMillis)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        return datelist
    }

    //根据毫秒数获取天的开始, yyyy-MM-dd 00:00:00
    fun getStart(date: Long): Long {
        // Any instant of a day maps to that day's local midnight.
        val calendar = Calendar.getInstance()
        calendar.time = Date(date)
        calendar.set(
            Calendar.HOUR_OF_DAY,
            0
        ) //设置小时为0 采用24小时制
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time.time
    }

    //根据月份的第一天获取这个月有多少天
    fun getDaysOfMonth(startDate: Long): Int {
        // Any instant in the month works, not only its first day.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = startDate
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /**
     * Returns the current week, the one before it, or null for anything older or later.
     */
    fun getThisWeekOrLastWeek(date: Date, startDayOfWeek: Int = DEFAULT_FIRST_DAY_OF_WEEK) : DataRange? {
        val currentWeek = getWeekRangeOfDate(Date(), startDayOfWeek)
        // Week ends are day starts, so the date is cut to its midnight before comparing with end.
        // Any time on the last day then matches, such as a Sunday evening in a Monday-start week.
        if (!date.before(currentWeek.start) && !Date(getStart(date.time)).after(currentWeek.end) ) {
            //本周
            return currentWeek
        }

        val calendar = Calendar.getInstance()
        calendar.time = currentWeek.start
        // Goes back seven days from this week's start, then forward six for its end.
        calendar.add(Calendar.DAY_OF_MONTH, -7)
        val start = calendar.time
        calendar.add(Calendar.DAY_OF_MONTH, 6)
        val end = calendar.time
        val lastWeek = DataRange(start, end)
        if (!date.before(lastWeek.start) && !Date(getStart(date.time)).after(lastWeek.end)) {
            return lastWeek
        }
        return null
    }

    /**
     * Only the start date is compared. Anything from this week's start on, future dates included,
     * gets the this-week label, and anything from last week's start gets the last-week label.
     * Older dates get MM.dd text, alone when isShortName is set or as a start-end span.
     */
    fun niceDateShow(date: Date, end: Date, startDayOfWeek: Int = DEFAULT_FIRST_DAY_OF_WEEK, isShortName: Boolean = false): String {
        val currentWeek = getWeekRangeOfDate(Date(), startDayOfWeek)
        if (date.time >= currentWeek.start.time) {
            return "本周"
        }

        val calendar = Calendar.getInstance()
        calendar.time = currentWeek.start
        calendar.add(Calendar.DAY_OF_MONTH, -7)
        val start = calendar.time
        calendar.add(Calendar.DAY_OF_MONTH, 6)
        val endDate = calendar.time
        val lastWeek = DataRange(start, endDate)
        if (date.time >= lastWeek.start.time) {
            return "上周"
        }

        return if (isShortName) {
            toSimpleString(date)
        } else {
            "${toSimpleString(date)}-${toSimpleString(end)}"
        }
    }

    private fun toSimpleString(date: Date): String {
        // Zero-padded month and day, e.g. 03.07.
        val formatter = SimpleDateFormat("MM.dd", Locale.getDefault())
        return formatter.format(date)
    }

    /**
     * Steps back at most six days to the start day. Hour, minute and second are zeroed, and the
     * end is the last day's start rather than its final instant.
     */
    private fun getWeekRangeOfDate(date: Date, startDayOfWeek: Int) : DataRange {
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = date
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0

        // 根据用户设置的起始日获取当前周的开始日期
        calendar.firstDayOfWeek = startDayOfWeek
        while (calendar[Calendar.DAY_OF_WEEK] != startDayOfWeek) {
            calendar.add(Calendar.DAY_OF_MONTH, -1)
        }

        // 获取当前周的开始日期
        val currentWeekStart: Date = calendar.time
        calendar.add(Calendar.DAY_OF_MONTH, 6)
        val currentWeekEnd: Date = calendar.time
        return DataRange(currentWeekStart, currentWeekEnd)
    }

    /**
     * toString and shortTitle pass start moved 3600000 ms later to niceDateShow, with Monday as
     * week start; shortTitle drops the end for older ranges.
     */
    class DataRange(var start: Date, var end: Date) {
        override fun toString() : String {
            return niceDateShow(Date(start.time + 3600000), end)
        }

        fun shortTitle(): String {
            return niceDateShow(Date(start.time + 3600000), end, DEFAULT_FIRST_DAY_OF_WEEK, true)
        }
    }

    /**
     * Runs from Jan 1 00:00 of the timestamp's year up to the timestamp itself.
     */
    fun getYearRange(timestamp: Long): DataRange {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        val year = calendar.get(Calendar.YEAR)

        val firstDay = Calendar.getInstance()
        firstDay.clear()
        firstDay.set(Calendar.YEAR, year)
        firstDay.set(Calendar.MONTH, 0)
        firstDay.set(Calendar.DAY_OF_MONTH, 1)
        val firstDayOf = firstDay.timeInMillis
        return DataRange(Date(firstDayOf), Date(timestamp))
    }

    /**
     * clear() zeroes every field, so end needs its time set to the last millisecond explicitly; a
     * non-numeric string throws NumberFormatException.
     */
    fun getYearRange(yearStr: String): DataRange {
        val year = yearStr.toInt()
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, 0)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val start = calendar.time

        // 获取该年的结束日期
        val endCalendar = Calendar.getInstance()
        endCalendar.clear()
        endCalendar.set(Calendar.YEAR, year)
        endCalendar.set(Calendar.MONTH, 11)
        endCalendar.set(Calendar.DAY_OF_MONTH, 31)
        endCalendar.set(Calendar.HOUR_OF_DAY, 23)
        endCalendar.set(Calendar.MINUTE, 59)
        endCalendar.set(Calendar.SECOND, 59)
        endCalendar.set(Calendar.MILLISECOND, 999)
        val end = endCalendar.time
        return DataRange(start, end)
    }


    fun getMonthRangesOfYear(timestamp: Long): List<DataRange> {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        val year = calendar.get(Calendar.YEAR)

        val cal = Calendar.getInstance()
        val currentMonth: Int
        // The current year lists months only through the present one, e.g. four ranges in April;
        // other years list all twelve.
        if (year == cal.get(Calendar.YEAR)) {
            currentMonth = cal.get(Calendar.MONTH)
        } else {
            currentMonth = 11
        }

        val lastmills = mutableListOf<DataRange>()
        for (i in 0..currentMonth) {
            val temp = Calendar.getInstance()
            val cal_ = Calendar.getInstance()
            cal_.clear()
            cal_[Calendar.YEAR] = year
            cal_[Calendar.MONTH] = i
            cal_[Calendar.DAY_OF_MONTH] = 1
            cal_[Calendar.HOUR_OF_DAY] = 0
            cal_[Calendar.MINUTE] = 0
            cal_[Calendar.SECOND] = 0
            cal_[Calendar.MILLISECOND] = 0
            val toMill = cal_.timeInMillis
            temp.timeInMillis = toMill
            temp.add(Calendar.MONTH, 1)
            temp.add(Calendar.MILLISECOND, -1) //-1ms 为上个月最后1毫秒
            val nextLastmills = temp.timeInMillis
            // Each range spans a whole month, e.g. a leap-year February ends on the 29th at
            // 23:59:59.999.
            lastmills.add(DataRange(Date(toMill), Date(nextLastmills)))
        }
        return lastmills
    }

    /**
     * Returns the day before the start day in Calendar numbering (Sunday 1 to Saturday 7). Monday
     * gives Sunday, Sunday gives Saturday, and later days give start - 1, e.g. Wednesday (4) gives
     * Tuesday (3).
     */
    private fun getEndDayOfWeek(startDayOfWeek: Int): Int {
        return when (startDayOfWeek) {
            Calendar.MONDAY -> Calendar.SUNDAY
            Calendar.SUNDAY -> Calendar.SATURDAY
            else -> {
                val endDay = startDayOfWeek + 6
                if (endDay <= 7) endDay else startDayOfWeek - 1
            }
        }
    }

    /**
     * For the current year the list ends with the week holding date. Other years end with the week
     * holding Dec 31, which can reach into the next year. January days before the first start day
     * are left out.
     */
    fun getWeekRange(date: Date, startDayOfWeek: Int = DEFAULT_FIRST_DAY_OF_WEEK) : List<DataRange> {
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = date
        val year = calendar.get(Calendar.YEAR)
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)

        val today_ = Calendar.getInstance()
        //全年开始日期
        today_.clear()
        today_.set(Calendar.YEAR, year)
        today_.set(Calendar.MONTH, 0)
        today_.set(Calendar.DAY_OF_MONTH, 1)
        val yearFirstDay = today_.time

        //全年结束日期
        today_.clear()
        today_.set(Calendar.YEAR, year)
        today_.set(Calendar.MONTH, Calendar.DECEMBER)
        today_.set(Calendar.DAY_OF_MONTH, 31)
        val yearLastDay = today_.time

        val cal = Calendar.getInstance()
        if (year == currentYear) {
            //今年
            cal.time = date
        } else {
            //显示整年，结束日期为年终
            cal.time = yearLastDay
        }
        cal.firstDayOfWeek = startDayOfWeek

        //完整周期的最后一天
        val endDate: Date

        // 找到完整周期最后一天
        while (cal[Calendar.DAY_OF_WEEK] != getEndDayOfWeek(startDayOfWeek)) {
            // Moves forward at most six days.
            cal.add(Calendar.DAY_OF_MONTH, 1)
        }

        // 获取该周期的结束日期
        endDate = cal.time

        // 第一个完整周
        cal.time = yearFirstDay
        cal.firstDayOfWeek = startDayOfWeek

        // 找到第一个完整周期的第一天
        while (cal[Calendar.DAY_OF_WEEK] != startDayOfWeek) {
            // If no start day falls before endDate the list is empty, e.g. when date lies in early
            // January before the first full week has ended.
            cal.add(Calendar.DAY_OF_MONTH, 1)
            if (cal.time.after(endDate)) {
                return mutableListOf()
            }
        }

        // 将所有完整的周期保存到一个列表中
        var weekEnd: Date
        val cycles: MutableList<DataRange> = mutableListOf()

        while (!cal.time.after(endDate)) {
            val cycleStart = cal.time
            cal.add(Calendar.DAY_OF_MONTH, 6)
            weekEnd = cal.time
            if (weekEnd.after(endDate)) {
                weekEnd = endDate
            }
            cycles.add(DataRange(cycleStart, weekEnd))
            // -6 then +7 leaves the cursor on the next start day.
            cal.add(Calendar.DAY_OF_MONTH, -6)
            cal.add(Calendar.DAY_OF_MONTH, 7)
        }
        // 将所有完整周期的列表返回
        return cycles
    }

    /**
     * 获取指定日期所在年份从第一个完整周开始的周周期
     */
    fun getWeeksUntilDate(date: Date, startDayOfWeek: Int = DEFAULT_FIRST_DAY_OF_WEEK) : List<DataRange> {
        // Here the current year runs to the week-end day on or after Dec 31 rather than to date.
        // Other years stop at Dec 31 00:00, so their last range is capped: a Monday-start year
        // ending on a Wednesday ends with a Monday-to-Wednesday range.
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = date

        val year = calendar.get(Calendar.YEAR)
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)

        val today_ = Calendar.getInstance()
        //全年开始日期
        today_.clear()
        today_.set(Calendar.YEAR, year)
        today_.set(Calendar.MONTH, 0)
        today_.set(Calendar.DAY_OF_MONTH, 1)
        val yearFirstDay = today_.time

        //全年结束日期
        today_.clear()
        today_.set(Calendar.YEAR, year)
        today_.set(Calendar.MONTH, Calendar.DECEMBER)
        today_.set(Calendar.DAY_OF_MONTH, 31)
        val yearLastDay = today_.time

        //完整周期的最后一天
        val endDate: Date
        val cal = Calendar.getInstance()
        if (year == currentYear) {
            //今年
            cal.time = yearLastDay
            cal.firstDayOfWeek = startDayOfWeek

            // 找到完整周期最后一天
            while (cal[Calendar.DAY_OF_WEEK] != getEndDayOfWeek(startDayOfWeek)) {
                cal.add(Calendar.DAY_OF_MONTH, 1)
            }

            // 获取该周期的结束日期
            endDate = cal.time
        } else {
            //显示整年，结束日期为年终
            cal.time = yearLastDay
            endDate = cal.time
        }

        //本年第一个完整周
        cal.time = yearFirstDay
        cal.firstDayOfWeek = startDayOfWeek

        // 找到第一个完整周期的第一天
        while (cal[Calendar.DAY_OF_WEEK] != startDayOfWeek) {
            cal.add(Calendar.DAY_OF_MONTH, 1)
            if (cal.time.after(endDate)) {
                return mutableListOf()
            }
        }

        // 将所有完整的周期保存到一个列表中
        var weekEnd: Date
        val cycles: MutableList<DataRange> = mutableListOf()

        while (!cal.time.after(endDate)) {
            val cycleStart = cal.time
            cal.add(Calendar.DAY_OF_MONTH, 6)
            weekEnd = cal.time
            if (weekEnd.after(endDate)) {
                weekEnd = endDate
            }
            cycles.add(DataRange(cycleStart, weekEnd))
            cal.add(Calendar.DAY_OF_MONTH, -6)
            cal.add(Calendar.DAY_OF_MONTH, 7)
        }
        // 将所有完整周期的列表返回
        return cycles
    }

    /**
     * The year is read in the Asia/Shanghai zone, but weeks are listed in the default zone from
     * now with that year. For the current year, only weeks through the present one are searched.
     */
    fun getWeekIndexOfYear(lng: Long) : Int {
        val cal_ = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"))
        cal_.timeInMillis = lng
        cal_.firstDayOfWeek = DEFAULT_FIRST_DAY_OF_WEEK
        cal_.minimalDaysInFirstWeek = 4
        val year = cal_[Calendar.YEAR]

        val datePick = Calendar.getInstance()
        datePick.time = Date(System.currentTimeMillis())
        datePick[Calendar.YEAR] = year

        val pickedDate = Date(datePick.time.time)
        var index = 0
        // Needs an exact millisecond match with a week start at local midnight; any other value,
        // such as a mid-week time, leaves index at 0.
        getWeekRange(pickedDate).forEachIndexed { i, it ->
            if (it.start.time == lng) {
                index = i
            }
        }
        return index
    }
}
