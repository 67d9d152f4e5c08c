/*
 * Loads and pages workout records for one screen from a shared `repository`, posting results to
 * LiveData and switching the page between success and error states. A selected period type and an
 * optional date range act as filters for every request. `updateDateRange` stores a new range and
 * calls `refresh`, which resets paging and loads the chart plus either the first week page or the
 * grouped list. Later week pages come through `loadMoreWeekList`, which keeps `currentPage` and
 * `loadMoreEnd` in step with each result.
 */
package cool.dingstock.running.ui.record

import android.util.SparseLongArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.running.common.base.vm.BaseStateViewModel
import cool.dingstock.running.common.state.EViewState
import cool.dingstock.running.data.model.run.WorkoutChartData
import cool.dingstock.running.data.model.run.WorkoutGroupData
import cool.dingstock.running.data.model.run.WorkoutItemData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RecordViewModel : BaseStateViewModel() {

    val chartData = MutableLiveData<WorkoutChartData>()

    val workoutGroupData = MutableLiveData<List<WorkoutGroupData>>()

    val workoutItemList = MutableLiveData<List<WorkoutItemData>>()

    /**
     * A later week page, or null when its request failed.
     */
    val weekLoadMoreList = MutableLiveData<List<WorkoutItemData>?>()

    private var periodType = PeriodType.all

    fun fetchChartData() {
        viewModelScope.launch {
            // For any period other than `all`, `year` carries the range start and `month` the
            // range end as epoch milliseconds. Both are null while no range has been set.
            val year = if (periodType == PeriodType.all) null else dateRange?.start?.time
            val month = if (periodType == PeriodType.all) null else dateRange?.end?.time
            repository.workoutChart(0, periodType = periodType.name, startDate = year, endDate = month)
                .catch { }
                .collectLatest {
                    chartData.postValue(it)
                }
        }
    }

    fun fetchGroupData() {
        viewModelScope.launch {
            val year = if (periodType == PeriodType.all) null else dateRange?.start?.time
            val month = if (periodType == PeriodType.all) null else dateRange?.end?.time
            repository.workoutListGroup(0, periodType = periodType.name, startDate = year, endDate = month)
                .catch {
                    // The retry reloads both the groups and the chart, because a refresh from a
                    // failed page needs the chart too.
                    changePageState(EViewState.Error(throwable = it) {
                        fetchGroupData()
                        fetchChartData()
                    })
                }
                .collectLatest {
                    changePageState(EViewState.Success)
                    workoutGroupData.postValue(it)
                }
        }
    }

    fun deleteWorkout(data: WorkoutItemData) =  repository.deleteWorkout(data.id)

    /**
     *
     * 周数据 分页
     */
    private var currentPage = 0

    fun loadMoreWeekList() {
        // The counter moves before the request; if that page fails, the catch in `loadWeekList`
        // steps it back.
        currentPage++
        loadWeekList(currentPage)
    }

    /**
     * Set when a later page comes back empty and cleared only by a page 0 request. While it is
     * set, further load-more calls post an empty list without making a request.
     */
    internal var loadMoreEnd = false

    /**
     * Keyed by `PeriodType` ordinal, it records the last range start set for each period type.
     */
    var cacheStartTime = SparseLongArray()

    fun loadWeekList(page: Int) {
        if (page == 0) {
            loadMoreEnd = false
        } else {
            if (loadMoreEnd) {
                weekLoadMoreList.postValue(emptyList())
                return
            }
        }

        viewModelScope.launch {
            // Unlike the chart and group requests, the week list sends the range even for the
            // `all` period.
            val year = dateRange?.start?.time
            val month = dateRange?.end?.time
            repository.workoutListPage(page = page, periodType = periodType.name, startDate = year, endDate = month)
                .catch {
                    // Only a first-page failure switches the page to the error state. Its retry
                    // reloads page 0 and the chart. A failure on a later page steps the page
                    // counter back and posts null, so the observer marks the load as failed and a
                    // retry asks for the same page.
                    if (page == 0) {
                        changePageState(EViewState.Error(throwable = it) {
                            loadWeekList(0)
                            fetchChartData()
                        })
                    } else {
                        // The guard keeps a late failure from moving a counter that has changed
                        // since. For example, if a refresh reset it to 0, a failed page 2 leaves
                        // it at 0.
                        if (currentPage == page) currentPage--
                        weekLoadMoreList.postValue(null)
                    }
                }
                .collectLatest {
                    if (page == 0) {
                        changePageState(EViewState.Success)
                        workoutItemList.postValue(it)
                    } else {
                        if (it.isEmpty()) {
                            loadMoreEnd = true
                        }
                        weekLoadMoreList.postValue(it)
                    }
                }
        }
    }

    /**
     * Only builds the repository flow; the caller collects it, and no LiveData or page state is
     * touched.
     */
    fun loadGroupData(start: Long?, end: Long?) =
        repository.workoutList(0, periodType = periodType.name, startDate = start, endDate = end)

    /**
     *
     * 全局的数据条件
     */
    // 时间条件
    private var dateRange: DateUtils.DataRange? = null

    fun getDateRange() = dateRange

    fun updateDateRange(dateRange: DateUtils.DataRange) {
        this.dateRange = dateRange
        cacheStartTime.put(periodType.ordinal, dateRange.start.time)
        refresh()
    }

    fun getPeriodType() = periodType

    /**
     * This triggers no reload; new data arrives only after `updateDateRange` or `refresh`.
     */
    fun updatePeriodType(type: PeriodType) {
        periodType = type
    }

    fun refresh() {
        // Only the week branch clears `loadMoreEnd`, through `loadWeekList(0)`.
        currentPage = 0

        if (periodType == PeriodType.week) {
            loadWeekList(0)
        } else {
            fetchGroupData()
        }
        fetchChartData()
    }

}
