/*
 * Backs a schedule detail screen by loading one schedule's detail from the repository into
 * LiveData and reporting through startEvent whether device scheduling or starting a run succeeded.
 * The detail load and startSchedule both send scheduleId, so call updateId before them or the
 * preset value is used. Each failure shows a toast instead of being rethrown.
 */
package cool.dingstock.running.ui.schedule

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.running.common.ToastUtil
import cool.dingstock.running.common.base.vm.BaseStateViewModel
import cool.dingstock.running.data.event.RunScheduleEvent
import cool.dingstock.running.data.model.schdule.ScheduleDetailEntity
import cool.dingstock.running.data.model.schdule.VendorTrainableEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class ScheduleDetailVm : BaseStateViewModel() {
    /**
     * Preset default until updateId replaces it.
     */
    private var scheduleId = "hL10bOCPVV"
    val result = MutableLiveData<ScheduleDetailEntity>()

    val vendors = MutableLiveData<MutableList<VendorTrainableEntity>>()

    /**
     * Both scheduleDevices and startSchedule post here, so an observer cannot tell which call
     * produced the value.
     */
    val startEvent = MutableLiveData<Boolean>()

    fun refreshData() {
        viewModelScope.launch {
            repository.scheduleDetail(scheduleId)
                .catch {
                    // On failure nothing is posted, so observers keep the previous detail.
                    ToastUtil.shortMsg(it.localizedMessage)
                }.collectLatest {
                    result.postValue(it)
                }
        }
    }

    /**
     * The flow is returned uncollected, so the caller collects it in its own scope.
     */
    fun getVendorTrainable(): Flow<List<VendorTrainableEntity>> {
        return repository.scheduleVendor()
    }

    fun scheduleDevices(trainingScheduleJoinId: String, scheduleWeek: String, scheduleDay: String) {
        viewModelScope.launch {
            repository.scheduleDevices(trainingScheduleJoinId, "app", scheduleWeek, scheduleDay)
                .catch {
                    startEvent.postValue(false)
                    ToastUtil.shortMsg(it.localizedMessage)
                }.collectLatest {
                    startEvent.postValue(true)
                    // The event is broadcast through the default EventBus only on success.
                    EventBus.getDefault().post(RunScheduleEvent(true))
                }
        }
    }

    fun startSchedule(venderId: String) {
        viewModelScope.launch {
            repository.startSchedule(
                scheduleId, System.currentTimeMillis()
            ).catch {
                ToastUtil.shortMsg(it.localizedMessage)
                startEvent.postValue(false)
            }.collectLatest {
                startEvent.postValue(true)
            }
        }
    }


    fun updateId(id: String) {
        scheduleId = id
    }

    fun getScheduleId(): String {
        return scheduleId
    }
}
