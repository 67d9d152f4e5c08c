/*
 * Passes max heart rate updates, given as a type and a value, straight to the repository inherited
 * from BaseStateViewModel. It returns that Flow of UserEntity unchanged for the caller to collect.
 */
package cool.dingstock.running.ui.setting.hrsetting

import cool.dingstock.running.common.base.vm.BaseStateViewModel
import cool.dingstock.running.data.model.UserEntity

import kotlinx.coroutines.flow.Flow

class HRSettingVM : BaseStateViewModel() {


    fun updateUserMaxHR(currentType: String, currentValue: Int): Flow<UserEntity> =
        repository.updateUserMaxHR(currentType, currentValue)


}
