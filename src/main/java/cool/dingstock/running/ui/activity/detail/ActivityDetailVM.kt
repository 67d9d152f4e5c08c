/*
 * Loads one activity's detail and submits a join request through the inherited repository, running
 * both in viewModelScope so they stop when the view model is cleared. Loading progress is reported
 * as page state, and the join outcome as dialog state.
 */
package cool.dingstock.running.ui.activity.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.running.common.base.vm.BaseStateViewModel
import cool.dingstock.running.common.state.DialogState
import cool.dingstock.running.common.state.EViewState
import cool.dingstock.running.data.model.activity.ActivityDetailEntity
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

class ActivityDetailVM : BaseStateViewModel() {

    val id = "rBUEFLhwAr"

    /**
     * Filled with postValue, so it can be set from any thread, and observers see only the latest
     * entity.
     */
    val result = MutableLiveData<ActivityDetailEntity>()

    fun fetchDetail(activityId: String) {
        viewModelScope.launch {
            repository.fetchActivityDetail(activityId)
                .onStart {
                    // onStart runs before the repository flow is collected, so Loading appears
                    // before any network or database work begins.
                    changePageState(EViewState.Loading())
                }
                .catch {
                    // Only upstream failures reach here; the page switches to Error while result
                    // keeps whatever entity it last held.
                    changePageState(EViewState.Error())
                }
                .collectLatest {
                    // Success is set before the value is posted, so the page leaves Loading even
                    // if no observer is attached yet.
                    changePageState(EViewState.Success)
                    result.postValue(it)
                }
        }
    }

    fun joinActivity(
        activityId: String,
        name: String,
        mobile: String,
    ) {
        viewModelScope.launch {
            repository.joinActivity(activityId, name, mobile)
                .catch {
                    // The throwable is passed into the dialog state so the UI can show why joining
                    // failed.
                    changeDialogState(DialogState.Error(it))
                }
                .collectLatest {
                    // Each emission counts as success; the emitted value itself is not used.
                    changeDialogState(DialogState.Success())
                }
        }
    }

}
