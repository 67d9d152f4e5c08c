/*
 * Summarises the runs of one period and, at construction, precomputes per-period run-day maps and
 * the title strings that getTitle reads. Both maps are filled inside init, so their declarations
 * must stay above the init block; otherwise init would write into fields that are not yet
 * initialised.
 */
package cool.dingstock.running.data.model.run

import android.annotation.SuppressLint
import cool.dingstock.running.data.model.formatTime
import cool.dingstock.running.ui.record.PeriodType
import cool.dingstock.running.ui.record.RecordDataUtil
import java.util.HashMap

data class WorkoutGroupData(
    val distance: Double,
    val duration: Long?,
    var count: Int,
    val startDate: Long,
    val endDate: Long,
    val activeDate: List<Long>?,
    val rundaysDistance: Map<Long, Float>?
) {
    val runDaysDetail: MutableMap<String, Map<Long, Float>> = HashMap()
    val titleArray: MutableMap<PeriodType, String> = mutableMapOf()

    init {
        initRunDaysDetail()
    }

    /**
     * "week" is left as an empty map. Month, year and all come from
     * RecordDataUtil.completedRunCountMap, with null activeDate or rundaysDistance replaced by
     * empty collections.
     */
    private fun initRunDaysDetail() {
        runDaysDetail["week"] = HashMap()
        runDaysDetail["month"] = HashMap()
        runDaysDetail["year"] = HashMap()
        runDaysDetail["all"] = HashMap()
        runDaysDetail["month"] = RecordDataUtil.completedRunCountMap(
            startDate, activeDate ?: mutableListOf(), PeriodType.month,
            rundaysDistance ?: mapOf()
        )
        runDaysDetail["year"] = RecordDataUtil.completedRunCountMap(
            startDate, activeDate ?: mutableListOf(), PeriodType.year,
            rundaysDistance ?: mapOf()
        )
        runDaysDetail["all"] = RecordDataUtil.completedRunCountMap(
            startDate, activeDate ?: mutableListOf(), PeriodType.all,
            rundaysDistance ?: mapOf()
        )
        //时间标题
        titleArray[PeriodType.all] = formatTime(startDate, "yyyy")
        titleArray[PeriodType.year] = formatTime(startDate, "MM月")
        titleArray[PeriodType.month] =
            "${formatTime(startDate, "MM.dd")}-${formatTime(endDate, "MM.dd")}"
    }

    fun getTitle(advanceType: PeriodType): String {
        return titleArray[advanceType] ?: ""
    }

    /**
     * duration -> s
     */
    @SuppressLint("DefaultLocale")
    fun getTotalDuration(): String {
        if (duration == null || duration == 0L) return "--"
        // Duration is in seconds. Only values strictly above 3600 switch to hours: 5400 gives
        // "1.50小时", 3600 gives "60.00分钟" and 90 gives "1.50分钟".
        if (duration > 3600L) {
            return String.format("%.2f小时", duration / 3600f)
        }
        return String.format("%.2f分钟", duration / 60f)
    }
}
