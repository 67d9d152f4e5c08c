/*
 * Holds the run tab's chosen period and date range, and loads heatmap data for them into a state
 * flow. updateDateRange stores the range, caches its start time under the period's ordinal, then
 * calls refresh. refresh launches a fetch in viewModelScope, and each result is pushed into
 * heatmapResult. Gear lists and widget data come straight from the repository.
 */
package cool.dingstock.running.ui.tabs.run

import android.util.SparseLongArray
import androidx.lifecycle.viewModelScope
import cool.dingstock.running.common.base.vm.BaseViewModel
import cool.dingstock.running.data.model.WrapWidgetData
import cool.dingstock.running.data.model.gear.GearEntity
import cool.dingstock.running.data.model.map.HeatmapEntity
import cool.dingstock.running.ui.record.DateUtils
import cool.dingstock.running.ui.record.PeriodType
import cool.dingstock.running.ui.widget.WidgetType
import cool.dingstock.running.utils.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RunViewModel : BaseViewModel() {

    var periodType = PeriodType.week
    var dateRange: DateUtils.DataRange? = null
        private set

    // 缓存时间
    var cacheStartTime = SparseLongArray()
    var cacheEndTime = SparseLongArray()

    val userGears: Flow<List<GearEntity>>
        get() {
            // Each read of this property calls the repository again and returns a new flow.
            return repository.getUserGears(0, false)
        }

    suspend fun loadWidgetData(types: List<WidgetType>): Map<String, WrapWidgetData> {
        return repository.loadWidgetDatas(types)
    }

    /**
     * Stays null until the first heatmap arrives; as a StateFlow, it keeps only the latest value.
     */
    val heatmapResult: MutableStateFlow<HeatmapEntity?> = MutableStateFlow(null)


    fun refresh() {
        viewModelScope.launch {
            // For PeriodType.all both bounds are null, so the fetch is unbounded; otherwise they
            // come from dateRange and are still null before any range is set.
            val startTime = if (periodType != PeriodType.all) dateRange?.start?.time else null
            val endTime = if (periodType != PeriodType.all) dateRange?.end?.time else null
            // catch logs upstream errors and ends the flow quietly, so heatmapResult keeps its
            // previous value.
            repository.fetchHeatmap(startTime, endTime).catch {
                Log.d("RunViewModel", it.message ?: "")
            }.collectLatest {
                Log.d("RunViewModel", "获取热力图数据成功")
                // 获取热力图数据
                heatmapResult.tryEmit(it)
            }
        }
    }

    fun updateDateRange(dateRange: DateUtils.DataRange) {
        this.dateRange = dateRange
        // 更新缓存
        this.cacheStartTime.put(this.periodType.ordinal, dateRange.start.time)
        refresh()
    }

    var isFirstLoadHeatMap = true

    /**
     * This only records the period and does not refetch; the next refresh or updateDateRange uses
     * it.
     */
    fun updatePeriodType(type: PeriodType) {
        this.periodType = type
        if (this.isFirstLoadHeatMap) {
            this.isFirstLoadHeatMap = false
        }
    }
}
