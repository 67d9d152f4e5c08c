/*
 * Holds the in-run screen's lock and screen-on flags as LiveData and passes workout uploads on to
 * the repository.
 */
package cool.dingstock.running.ui.inrun

import androidx.lifecycle.MutableLiveData
import cool.dingstock.running.common.ToastUtil
import cool.dingstock.running.common.base.vm.BaseStateViewModel
import cool.dingstock.running.data.model.run.inrun.InRunUploadData
import kotlinx.coroutines.flow.Flow

class RunningViewModel : BaseStateViewModel() {

    val inRunLockLiveData = MutableLiveData<Boolean>()

    var screenOnLiveData = MutableLiveData<Boolean>()


    fun changeInRunLock() {
        // An unset lock counts as unlocked, so the first call locks. The toast is chosen from this
        // value, because postValue only applies the new one later.
        val lock = inRunLockLiveData.value ?: false
        inRunLockLiveData.postValue(!lock)
        if (!lock) {
            ToastUtil.shortMsg("界面已锁定")
        } else {
            ToastUtil.shortMsg("界面已取消锁定")
        }
    }

    suspend fun uploadWorkout(uploadData: InRunUploadData?): Flow<String> {
        return repository.createWorkout(uploadData!!)
    }
}
