/*
 * Backs one gear's detail screen: loadDetail and addGear collect repository flows in
 * viewModelScope and post results to the result and addResult LiveData, while updateGear and
 * deleteUserGear return the repository Flow for the caller to collect. updateGearData edits
 * whatever entity loadDetail last posted.
 */
package cool.dingstock.running.ui.gear

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.running.common.base.vm.BaseStateViewModel
import cool.dingstock.running.data.model.gear.GearEntity
import cool.dingstock.running.data.repository.addGear
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 鞋具详情页面的VM
 */
class GearDetailVM : BaseStateViewModel() {

    // 获取详情的结果
    val result = MutableLiveData<GearEntity>()

    // 事件｜添加鞋子
    val addResult = MutableLiveData<Boolean>()

    fun getInitMile() {

    }

    // 添加鞋子
    fun addGear(id: String, nickname: String, initialMileage: Float, targetMileage: Float) {
        viewModelScope.launch {
            // An error from the add flow posts false, and each value it emits posts true.
            repository.addGear(id, nickname, initialMileage, targetMileage).catch {
                // 添加失败
                addResult.postValue(false)
            }.collectLatest {
                addResult.postValue(true)
            }
        }
    }

    // 更新鞋子信息（含退役状态）
    fun updateGear(gearId: String, nickname: String, initialMileage: Float, targetMileage: Float, retired: Boolean) : Flow<String?> {
        return repository.updateGear(gearId, nickname, initialMileage, targetMileage, retired)
    }

    // 删除鞋子
    fun deleteUserGear(gearId: String) : Flow<String?> {
        return repository.deleteGear(gearId)
    }

    // 更新数据
    fun updateGearData(toString: String, initMileage: Float, targetMileage: Float) {
        // Fields change in place on the current value without a new set, so observers get no
        // callback; if nothing is loaded yet, these are no-ops.
        result.value?.nickName = toString
        result.value?.initialMileage = initMileage
        result.value?.targetMileage = targetMileage
    }

    // 事件｜删除鞋子
    val deleteEvent = MutableLiveData<Boolean>()

    // 拉取鞋子详情
    fun loadDetail(id: String) {
        viewModelScope.launch {
            // Errors are dropped, so result keeps its previous value.
            repository.getGearDetail(id).catch {
            }.collectLatest {
                result.postValue(it)
            }
        }
    }
}
