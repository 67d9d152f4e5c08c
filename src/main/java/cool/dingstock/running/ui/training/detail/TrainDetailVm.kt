/*
 * Holds one training's id and uses it to load, delete, export and schedule that training through
 * the repository. setupId has to run first, because id starts empty and every repository call here
 * reads it. Loaded details are posted to result, and errors from loading or scheduling are caught
 * and shown as a short toast.
 */
package cool.dingstock.running.ui.training.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cool.dingstock.running.common.ToastUtil
import cool.dingstock.running.common.base.vm.BaseViewModel
import cool.dingstock.running.data.model.schdule.VendorTrainableEntity
import cool.dingstock.running.data.model.train.TrainDetailEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TrainDetailVm : BaseViewModel() {
    /**
     * The setter is private, so only setupId changes the id.
     */
    var id: String = ""
        private set
    val result = MutableLiveData<TrainDetailEntity>()
    val vendors = MutableLiveData<MutableList<VendorTrainableEntity>>()

    /**
     * Returns the repository's result unchanged, so handling it and any error is left to the
     * caller.
     */
    fun deleteTraining() = repository.deleteTrain(id)

    /**
     * 导出训练计划
     * @param source 平台
     */
    fun exportTrain(source: String) = repository.trainingExport(id, source)

    /**
     * 获取可训练平台列表
     */
    fun getVendorTrainable(): Flow<List<VendorTrainableEntity>> {
        return repository.scheduleVendor()
    }

    /**
     * 训练
     */
    fun scheduleDevices(entity: VendorTrainableEntity) {
        viewModelScope.launch {

            // Only the vendor id comes from the argument; the other three values are fixed.
            repository.scheduleDevices(
                    ",", entity.id, "0", "0"
            ).catch {
                        // Placed before collectLatest, this catch handles errors from the upstream
                        // flow and stops it after showing the message.
                        ToastUtil.shortMsg(it.localizedMessage)
                    }.collectLatest {

                    }
        }
    }

    fun refreshData() {
        viewModelScope.launch {
            repository.loadTrainingDetail(id).catch {
                ToastUtil.shortMsg(it.localizedMessage)
            }.collectLatest {
                // postValue hands the value to the main thread, and if several are posted before
                // it runs, only the last one is kept.
                result.postValue(it)
            }
        }
    }

    fun setupId(id: String) {
        this.id = id
    }
}
