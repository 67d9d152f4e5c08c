/*
 * Supplies paged course items to the list base class, and in viewModelScope coroutines loads
 * schedule progress into a LiveData and starts a schedule.
 */
package cool.dingstock.running.ui.tabs.run.course

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.running.common.base.vm.BaseListViewModel
import cool.dingstock.running.data.model.schdule.ScheduleProgressEntity
import cool.dingstock.running.data.model.train.ScheduleListItemData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RunScheduleVM : BaseListViewModel<ScheduleListItemData>() {

    /**
     * The page number goes unchanged to fetchCourse, and the flow is returned without being
     * collected here.
     */
    override suspend fun fetch(page: Int): Flow<List<ScheduleListItemData>> {
        return repository.fetchCourse(page)
    }

    private val scheduleProgressResult = MutableLiveData<ScheduleProgressEntity?>()
    fun getScheduleProgressResult(): MutableLiveData<ScheduleProgressEntity?> = scheduleProgressResult

    fun fetchProgress() {
        viewModelScope.launch {
            repository.scheduleProgress()
                .catch {
                    //ignore
                }
                .collectLatest {
                    // If the flow fails, catch drops the error and nothing is posted, so observers
                    // keep the previous value.
                    scheduleProgressResult.postValue(it)
                }
        }
    }

    fun startSchedule(entity: ScheduleProgressEntity){
        viewModelScope.launch {
            // Only the id and startDate are sent, and results and errors are both dropped, so
            // callers get no signal of success or failure.
            repository.startSchedule(entity.id,entity.startDate)
                .catch {
                    //ignore
                }
                .collectLatest {
                    //ignore
                }
        }
    }
}
